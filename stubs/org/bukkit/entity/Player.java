// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	public final HashSet<String> permissions = new HashSet<>();
	public Block target;
	public Player(String name){ this.name = name; }
	public String getName(){ return name; }
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	/**
	 * Ignores both arguments and returns the block set by the console.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int distance){ return target; }
	public void sendMessage(String message){ System.out.println("["+name+"] "+message); }
}
