// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
	private final Player player;
	private final List<ItemStack> drops;
	private String deathMessage;

	public PlayerDeathEvent(Player player, List<ItemStack> drops) {
		this.player = player;
		this.drops = drops;
		this.deathMessage = player.getName() + " died";
	}

	public Player getEntity() {
		return player;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String message) {
		deathMessage = message;
	}
}
