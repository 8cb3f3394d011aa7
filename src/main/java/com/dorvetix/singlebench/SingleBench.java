/*
 * Keeps at most one player at a time on a block type whose allow flag is off, with the flags kept
 * in the plugin config under SB.Allow. On enable it writes default flags, caches the SB.Allow key
 * names in switches and each flag in enabled, then registers SingleBenchListener, which reads
 * enabled and fills using. The singlebench command lets holders of singlebench.set flip one flag,
 * updating the config file and the in-memory map together. The static maps are shared with the
 * listener, so loadConfiguration must run before any inventory event reads enabled.
 */
package com.dorvetix.singlebench;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class SingleBench extends JavaPlugin {
	
	/**
	 * Coloured "[SB] " tag put before every message the command sends.
	 */
	public static String prefix = ChatColor.DARK_AQUA+"["+ChatColor.RED+"SB"+ChatColor.DARK_AQUA+"] "+ChatColor.WHITE;
	
	/**
	 * Maps a locked block to the name of the player who holds it; filled and cleared by the
	 * listener.
	 */
	public static Map<Block,String> using = new HashMap<Block,String>();
	
	/**
	 * Key name to allow flag: true lets many players share a block of that type, false locks it to
	 * one player.
	 */
	public static Map<String,Boolean> enabled = new HashMap<String,Boolean>();
	
	public static Set<String> switches;
	
	public void loadConfiguration(){
		getConfig().addDefault("SB.Allow.CraftingTable",false);
		getConfig().addDefault("SB.Allow.Furnace",true);
		getConfig().addDefault("SB.Allow.Dispenser",true);
		getConfig().addDefault("SB.Allow.Dropper",true);
		getConfig().addDefault("SB.Allow.Hopper",true);
		getConfig().addDefault("SB.Allow.EnchatnmentTable",true);
		getConfig().addDefault("SB.Allow.Chest",true);
		getConfig().addDefault("SB.Allow.EnderChest",true);
		getConfig().addDefault("SB.Allow.Anvil",true);
		getConfig().addDefault("SB.Allow.Beacon",true);
		// copyDefaults writes any missing SB.Allow key into the config and saveConfig persists it,
		// so a fresh install ends up with all ten keys on disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
		
	public void onEnable(){
        try {
            // A failure here is only logged, so the plugin still enables without stats.
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
        	getLogger().info("Error Submitting stats!");
        }
        
		getServer().getPluginManager().registerEvents(new SingleBenchListener(), this);
				
		loadConfiguration();
		
		// Key names are later matched case-sensitively against the first command argument.
		switches = getConfig().getConfigurationSection("SB.Allow").getKeys(false);
		
		// Cache the allow flag of every configured block type
		Map<String,Object> allowValues = getConfig().getConfigurationSection("SB.Allow").getValues(true);
		for(int x=0;x<allowValues.size();x++)
			enabled.put((String) allowValues.keySet().toArray()[x], getConfig().getBoolean("SB.Allow."+allowValues.keySet().toArray()[x]));
		
		getLogger().info("SingleBench by Aldren Loaded!");
	}	
	
	public void onDisable(){
		getLogger().info("SingleBench by Aldren Unloaded!");
	}
	
	/**
	 * Always returns true, so Bukkit never shows its own usage text. For example, "/singlebench
	 * Furnace deny" sets both the config and the cached flag to false, after which furnaces lock
	 * to one user.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
		if(sender.hasPermission("singlebench.set")){
			if(args.length>0){
				if(switches.contains(args[0])){
					if(args.length>1 && args[1].equalsIgnoreCase("allow")){
						getConfig().set("SB.Allow."+args[0], true);
						enabled.put(args[0],true);
						saveConfig();
					}else if(args.length>1 && args[1].equalsIgnoreCase("deny")){
						getConfig().set("SB.Allow."+args[0], false);
						enabled.put(args[0], false);
						saveConfig();
					}else
						sender.sendMessage(prefix+"You have to use Allow or Deny");
				}else{
					supported(sender);
				}
			}else
				sender.sendMessage(prefix+"Usage: /singlebench Block Allow/Deny");
		}else
			sender.sendMessage(prefix+"You don't have permission to change block permissions!");
		return true;
	}
	
	/**
	 * Joins the key names with ", ", giving for example "Furnace, Chest".
	 */
	public void supported(CommandSender sender){
		int count = 0;
		String message = "";
		for(String name : switches){
			if(count>0)
				message += ", ";
			message += name;
			count++;
		}
		sender.sendMessage(prefix+"Supported blocks: "+message);
	}

}
