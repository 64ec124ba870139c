// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An entity as a plain object: where it is, its name, health, effects and equipment. */
public class Entity {
	private EntityType type;
	protected Location location;
	private String customName;
	private boolean customNameVisible;
	protected double health = 20, maxHealth = 20;
	protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final EntityEquipment equipment = new EntityEquipment();
	/** The skeleton type or zombie profession, where one was set. */
	protected String variant;

	void spawn(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	/** TYPE (VARIANT) "NAME" (name visible) at WORLD X Y Z, health, effects and equipment. */
	@Override
	public String toString() {
		return type + (variant == null ? "" : " (" + variant + ")")
				+ (customName == null ? "" : " \"" + customName + "\"" + (customNameVisible ? " (name visible)" : ""))
				+ " at " + location + ", health " + health + "/" + maxHealth
				+ (effects.isEmpty() ? "" : ", effects " + effects.values()) + equipment;
	}
}
