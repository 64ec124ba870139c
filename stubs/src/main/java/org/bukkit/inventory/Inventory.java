// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each item into the first empty slot. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add)
			for (int i = 0; i < items.length; i++)
				if (items[i] == null || items[i].isEmpty()) {
					items[i] = item;
					break;
				}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** Empties the inventory and gives what it held. */
	public List<ItemStack> takeAll() {
		List<ItemStack> taken = new ArrayList<>();
		for (ItemStack item : items)
			if (item != null && !item.isEmpty())
				taken.add(item);
		clear();
		return taken;
	}

	/** A line for each slot that holds something. */
	public String list(String indent) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null && !items[i].isEmpty())
				s.append("\n").append(indent).append("slot ").append(i).append(": ").append(items[i].describe());
		return s.toString();
	}
}
