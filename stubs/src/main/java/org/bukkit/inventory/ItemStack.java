// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

/** A stack of a material, or of a bare number id (which it prints as the number). */
public class ItemStack {
	private final Material material;
	private final int id, amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type, type.getId(), amount, damage);
	}

	public ItemStack(int type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this(null, type, amount, damage);
	}

	private ItemStack(Material material, int id, int amount, short damage) {
		this.material = material;
		this.id = id;
		this.amount = amount;
		this.durability = damage;
	}

	/** Air, or the id 0: an empty slot. */
	public boolean isEmpty() {
		return id == 0;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (meta == null)
			meta = material == Material.POTION || material == Material.TIPPED_ARROW ? new PotionMeta() : new ItemMeta();
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	/** The stack and its meta, as look prints it. */
	public String describe() {
		return this + (meta == null ? "" : meta.toString());
	}

	/** MATERIAL[:DATA] xAMOUNT */
	@Override
	public String toString() {
		return (material != null ? material.name() : String.valueOf(id)) + (durability == 0 ? "" : ":" + durability) + " x" + amount;
	}
}
