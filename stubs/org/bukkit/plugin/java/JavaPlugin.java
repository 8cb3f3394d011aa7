// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private final Server server = new Server();
	/**
	 * Prints only the message to standard output, without the plugin-name prefix Bukkit's logger
	 * adds.
	 */
	private final Logger logger = new Logger(getName(), null){
		public void log(LogRecord record){ System.out.println(record.getMessage()); }
	};
	private final FileConfiguration config = new FileConfiguration();
	{ config.load(new File("plugins/"+getName(), "config.yml")); }
	public Server getServer(){ return server; }
	public Logger getLogger(){ return logger; }
	public String getName(){ return (String) Server.description.get("name"); }
	public FileConfiguration getConfig(){ return config; }
	public void saveConfig(){ config.save(); }
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }
}
