// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A world of blocks and entities as plain objects: no terrain, physics or AI. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		List<Player> here = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers())
			if (p.getWorld() == this)
				here.add(p);
		return here;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location l) {
		return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
	}

	/** Makes an entity of the type's own class at the location. */
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type.create(loc.clone());
		entities.add(e);
		Bukkit.print("spawned " + type + " at " + loc);
		return e;
	}

	public void dropItemNaturally(Location loc, ItemStack item) {
		Bukkit.print("dropped " + item + " at " + loc);
	}
}
