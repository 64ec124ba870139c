// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit;

import java.util.Objects;

public class Location implements Cloneable {
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location))
			return false;
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch);
	}

	/** WORLD X Y Z, whole numbers without a fraction. */
	@Override
	public String toString() {
		// Unlike Bukkit's Location, whose toString names each field and includes yaw and pitch,
		// this prints bare values without yaw or pitch.
		return (world == null ? "null" : world.getName()) + " " + number(x) + " " + number(y) + " " + number(z);
	}

	private static String number(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}
}
