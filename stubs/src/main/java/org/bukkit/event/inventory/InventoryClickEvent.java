// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the inventory that a player has open. */
public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * Reads this inventory at the slot, where Bukkit reads the view's raw slot.
	 */
	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
