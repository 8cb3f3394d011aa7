// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three colours are defined here, where Bukkit defines many more.
	 */
	DARK_AQUA('3'), RED('c'), WHITE('f');
	private final char code;
	ChatColor(char code){ this.code = code; }
	public String toString(){ return "\u00a7"+code; }
}
