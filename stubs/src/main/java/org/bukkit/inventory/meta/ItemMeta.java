// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag f : itemFlags)
			flags.add(f);
	}

	/** " NAME", then the enchantments and flags, as look prints them. */
	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (enchants.isEmpty() ? "" : " " + enchants)
				+ (flags.isEmpty() ? "" : " " + flags);
	}
}
