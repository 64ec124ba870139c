// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/** Handles a client command packet: PERFORM_RESPAWN respawns the player. */
	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN)
			player.respawn();
	}
}
