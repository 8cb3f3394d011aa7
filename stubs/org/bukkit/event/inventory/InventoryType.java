// Bukkit stand-in.
package org.bukkit.event.inventory;

public enum InventoryType {
	/**
	 * Holds only some of Bukkit's inventory types.
	 */
	WORKBENCH, FURNACE, DISPENSER, DROPPER, HOPPER, ENCHANTING, CHEST, ENDER_CHEST, ANVIL, BEACON
}
