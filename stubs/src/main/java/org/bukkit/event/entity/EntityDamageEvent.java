// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		ENTITY_ATTACK, VOID
	}

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}
}
