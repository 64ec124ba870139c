// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location respawnLocation;

	public PlayerRespawnEvent(Player player, Location respawnLocation) {
		super(player);
		this.respawnLocation = respawnLocation;
	}

	public Location getRespawnLocation() {
		return respawnLocation;
	}

	/**
	 * Takes null here; Bukkit rejects a null location.
	 */
	public void setRespawnLocation(Location location) {
		respawnLocation = location;
	}
}
