// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause) {
		super(damagee, cause);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
