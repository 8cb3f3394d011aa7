// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent {
	private final Player player;
	private final Inventory inventory;
	private boolean cancelled;
	/**
	 * Bukkit's constructor takes an InventoryView; this stub takes the player and inventory
	 * directly.
	 */
	public InventoryOpenEvent(Player player, Inventory inventory){ this.player = player; this.inventory = inventory; }
	public Player getPlayer(){ return player; }
	public Inventory getInventory(){ return inventory; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
