// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world; the world keeps one object per place. */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		setTypeIdAndData(type.getId(), data, true);
	}

	public boolean setTypeId(int id) {
		return setTypeIdAndData(id, data, true);
	}

	public void setData(byte data) {
		setTypeIdAndData(type.getId(), data, true);
	}

	public boolean setTypeIdAndData(int id, byte data, boolean applyPhysics) {
		type = Material.getMaterial(id);
		this.data = type == Material.AIR ? 0 : data;
		Bukkit.print("block " + getLocation() + " is now " + type + (this.data == 0 ? "" : ":" + this.data));
		return true;
	}
}
