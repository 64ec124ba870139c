// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	private String quitMessage;

	public PlayerQuitEvent(Player player, String quitMessage) {
		super(player);
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage() {
		return quitMessage;
	}

	public void setQuitMessage(String message) {
		quitMessage = message;
	}
}
