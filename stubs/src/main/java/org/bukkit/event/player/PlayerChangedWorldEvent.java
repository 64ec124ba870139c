// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
	private final World from;

	public PlayerChangedWorldEvent(Player player, World from) {
		super(player);
		this.from = from;
	}

	public World getFrom() {
		return from;
	}
}
