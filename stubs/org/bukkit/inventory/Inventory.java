// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Exposes only its type, unlike Bukkit's much larger Inventory interface.
 */
public record Inventory(InventoryType getType) {
}
