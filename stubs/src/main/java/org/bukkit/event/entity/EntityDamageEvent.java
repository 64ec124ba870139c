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

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}
}
