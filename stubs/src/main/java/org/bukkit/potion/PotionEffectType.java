// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Bukkit has more types, such as NIGHT_VISION.
	 */
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
	DAMAGE_RESISTANCE, INVISIBILITY, BLINDNESS, HUNGER, WEAKNESS, POISON, WITHER, HEALTH_BOOST, ABSORPTION
}
