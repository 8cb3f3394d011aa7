// Bukkit stand-in: the server and its console.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final Map<String,Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager(){ return pluginManager; }

	/**
	 * Bukkit's Server is an interface without main; this main loads the plugin named in plugin.yml
	 * and turns console lines like "a open WORKBENCH 1 0 0" into events, grants and commands.
	 */
	public static void main(String[] args) throws Exception {
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		var events = plugin.getServer().getPluginManager();
		var players = new HashMap<String,Player>();
		var in = new Scanner(System.in);
		plugin.onEnable();
		String line;
		while(in.hasNextLine() && !(line = in.nextLine()).equals("stop")){
			String[] word = line.split(" ");
			var player = players.computeIfAbsent(word[0], Player::new);
			if(word[1].equals("open")){
				player.target = new Block(Integer.parseInt(word[3]), Integer.parseInt(word[4]), Integer.parseInt(word[5]));
				var open = new InventoryOpenEvent(player, new Inventory(InventoryType.valueOf(word[2])));
				events.callEvent(open);
				System.out.println(word[0]+(open.isCancelled() ? " is kept out" : " opens "+word[2]));
			}else if(word[1].equals("close"))
				events.callEvent(new InventoryCloseEvent(player));
			else if(word[1].equals("grant"))
				player.permissions.add(word[2]);
			else if(((Map<?,?>) description.get("commands")).containsKey(word[1]))
				plugin.onCommand(player, new Command(), word[1], Arrays.copyOfRange(word, 2, word.length));
			else
				System.out.println("Unknown command: "+word[1]);
		}
		plugin.onDisable();
	}
}
