// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
