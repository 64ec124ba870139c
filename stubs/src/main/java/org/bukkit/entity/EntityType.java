// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.entity;

import java.util.function.Supplier;

import org.bukkit.Location;

/** The mob types the plug-in spawns, each made as its own class. */
public enum EntityType {
	VILLAGER(Villager::new), ZOMBIE(Zombie::new), SKELETON(Skeleton::new), BLAZE(Blaze::new), SHEEP(Sheep::new);

	private final Supplier<Entity> maker;

	EntityType(Supplier<Entity> maker) {
		this.maker = maker;
	}

	public Entity create(Location location) {
		Entity e = maker.get();
		e.spawn(this, location);
		return e;
	}
}
