// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory;

/** What a mob wears and holds: helmet, chestplate, leggings, boots, hand. */
public class EntityEquipment {
	private static final String[] PLACES = { "helmet", "chestplate", "leggings", "boots", "hand" };
	protected final ItemStack[] worn = new ItemStack[PLACES.length];

	public void setHelmet(ItemStack item) {
		worn[0] = item;
	}

	public void setChestplate(ItemStack item) {
		worn[1] = item;
	}

	public void setLeggings(ItemStack item) {
		worn[2] = item;
	}

	public void setBoots(ItemStack item) {
		worn[3] = item;
	}

	public void setItemInHand(ItemStack item) {
		worn[4] = item;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < worn.length; i++)
			if (worn[i] != null && !worn[i].isEmpty())
				s.append(", ").append(PLACES[i]).append(" ").append(worn[i].describe());
		return s.toString();
	}
}
