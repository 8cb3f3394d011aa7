/*
 * Enforces the single-user locks whenever a player opens or closes an inventory. On open, the
 * block the player is looking at is the lock key. If another player holds it and the opener lacks
 * singlebench.override, the open is cancelled. Otherwise, for ten inventory types whose flag in
 * SingleBench.enabled is false, the block is recorded as held by the opener. Closing an inventory
 * releases a lock held under the player's name.
 */
package com.dorvetix.singlebench;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class SingleBenchListener implements Listener {

	@EventHandler(priority=EventPriority.HIGH)
	public void onOpen(InventoryOpenEvent evt){
		// The lock follows the block in the player's line of sight within 50 blocks, not the
		// opened inventory itself.
		Block tb = evt.getPlayer().getTargetBlock(null, 50);
		
		// An override player skips this check and reaches the branch below, where put replaces the
		// current holder's name with their own.
		if(SingleBench.using.containsKey(tb) && !evt.getPlayer().hasPermission("singlebench.override")){
			evt.getPlayer().sendMessage("This block is already in use by "+SingleBench.using.get(tb));
			
			evt.setCancelled(true);
		}else{
			InventoryType mt = evt.getInventory().getType(); 		
			// Example: after "Furnace deny" the flag is false, so !false is true and the furnace
			// is locked.
			if(mt.equals(InventoryType.WORKBENCH)){
				if(!SingleBench.enabled.get("CraftingTable"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.FURNACE)){
				if(!SingleBench.enabled.get("Furnace"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.DISPENSER)){
				if(!SingleBench.enabled.get("Dispenser"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.DROPPER)){
				if(!SingleBench.enabled.get("Dropper"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.HOPPER)){
				if(!SingleBench.enabled.get("Hopper"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.ENCHANTING)){
				if(!SingleBench.enabled.get("EnchatnmentTable"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.CHEST)){
				if(!SingleBench.enabled.get("Chest"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.ENDER_CHEST)){
				if(!SingleBench.enabled.get("EnderChest"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.ANVIL)){
				if(!SingleBench.enabled.get("Anvil"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}else if(mt.equals(InventoryType.BEACON)){
				if(!SingleBench.enabled.get("Beacon"))
					SingleBench.using.put(tb, evt.getPlayer().getName());
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onClose(InventoryCloseEvent evt){
		// Releases the closing player's own lock.
		SingleBench.using.values().remove(evt.getPlayer().getName());
	}
	
}
