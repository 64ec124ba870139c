// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.entity.Player;

/** The server's own player class, with the handle that the respawn packet goes through. */
public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name) {
		super(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
