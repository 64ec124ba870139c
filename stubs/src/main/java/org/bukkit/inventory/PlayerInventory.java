// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A player's 36 slots and its armour. */
public class PlayerInventory extends Inventory {
	private final EntityEquipment armour = new EntityEquipment();

	public PlayerInventory() {
		// Only the 36 storage slots take indexes here, with armour held apart, unlike Bukkit,
		// where the armour slots follow them.
		super("Inventory", 36);
	}

	public void setHelmet(ItemStack item) {
		armour.setHelmet(item);
	}

	public void setChestplate(ItemStack item) {
		armour.setChestplate(item);
	}

	public void setLeggings(ItemStack item) {
		armour.setLeggings(item);
	}

	public void setBoots(ItemStack item) {
		armour.setBoots(item);
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armour.worn, null);
	}

	@Override
	public List<ItemStack> takeAll() {
		List<ItemStack> worn = new ArrayList<>();
		for (ItemStack item : armour.worn)
			if (item != null && !item.isEmpty())
				worn.add(item);
		List<ItemStack> taken = super.takeAll();
		taken.addAll(worn);
		return taken;
	}

	@Override
	public String list(String indent) {
		String worn = armour.toString();
		return super.list(indent) + (worn.isEmpty() ? "" : "\n" + indent + "armour" + worn.substring(1));
	}
}
