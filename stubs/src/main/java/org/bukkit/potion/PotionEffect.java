// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this(type, duration, amplifier, ambient, true);
	}

	/**
	 * Drops ambient and particles, which Bukkit keeps.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** TYPE AMPLIFIER DURATIONt */
	@Override
	public String toString() {
		return type + " " + amplifier + " " + duration + "t";
	}
}
