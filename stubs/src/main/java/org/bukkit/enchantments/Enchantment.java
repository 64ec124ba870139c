// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_FALL, PROTECTION_PROJECTILE, THORNS, DAMAGE_ALL, DAMAGE_UNDEAD, KNOCKBACK,
	FIRE_ASPECT, LOOT_BONUS_MOBS, DURABILITY, ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE, LUCK, LURE,
	MENDING
}
