// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player who joined on the console: it dies at health 0 and stays dead until it respawns. */
public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private Player killer;
	private boolean dead;

	public Player(String name) {
		this.name = name;
		location = new Location(Bukkit.world("world"), 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	/**
	 * The UUID always comes from the name, as on an offline-mode server, whereas an online-mode
	 * Bukkit server uses the account's UUID.
	 */
	public UUID getUniqueId() {
		return Bukkit.offlineId(name);
	}

	public void sendMessage(String message) {
		Bukkit.print("[" + name + "] " + message);
	}

	/**
	 * A held "*" grants every permission here, while Bukkit itself has no such wildcard, and
	 * operator status plays no part.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission.toLowerCase());
	}

	public void addPermission(String permission) {
		permissions.add(permission.toLowerCase());
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean performCommand(String line) {
		return Bukkit.dispatchCommand(this, line);
	}

	/**
	 * This always succeeds and fires no PlayerTeleportEvent, unlike Bukkit, where a cancelled
	 * teleport event makes teleport return false.
	 */
	public boolean teleport(Location to) {
		moveTo(to);
		Bukkit.print(name + " teleported to " + location);
		return true;
	}

	private void moveTo(Location to) {
		if (to.getWorld() == null)
			throw new IllegalArgumentException("location.world is null");
		World from = getWorld();
		location = to.clone();
		if (from != to.getWorld())
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
	}

	public Player getKiller() {
		return killer;
	}

	public void damage(double amount) {
		damage(amount, null);
	}

	public void damage(double amount, Entity source) {
		if (dead)
			return;
		health -= amount;
		if (health <= 0)
			die(source instanceof Player ? (Player) source : null);
	}

	/** Health 0: PlayerDeathEvent, then its death message to all and what is left of the drops falls at the place of death. */
	public void die(Player killer) {
		if (dead)
			return;
		dead = true;
		health = 0;
		this.killer = killer;
		Bukkit.print(name + " died");
		PlayerDeathEvent event = new PlayerDeathEvent(this, inventory.takeAll());
		Bukkit.getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null)
			Bukkit.broadcastMessage(event.getDeathMessage());
		for (ItemStack drop : event.getDrops())
			getWorld().dropItemNaturally(location, drop);
	}

	/** PlayerRespawnEvent, then the player is at the event's respawn location. */
	public void respawn() {
		if (!dead)
			return;
		PlayerRespawnEvent event = new PlayerRespawnEvent(this, new Location(Bukkit.world("world"), 0, 64, 0));
		Bukkit.getPluginManager().callEvent(event);
		dead = false;
		health = maxHealth;
		effects.clear();
		moveTo(event.getRespawnLocation());
		Bukkit.print(name + " respawned at " + location);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		Bukkit.print(name + " sees " + effect + " at " + loc);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.print(name + " opened \"" + inventory.getName() + "\"");
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * This fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory() {
		openInventory = null;
	}

	/** What look prints: place, health, game mode, effects, inventory, open inventory, sidebar. */
	public String look() {
		return name + " at " + location + ", health " + health + ", " + gameMode + (dead ? ", dead" : "")
				+ (effects.isEmpty() ? "" : "\n  effects " + effects.values()) + inventory.list("  ")
				+ (openInventory == null ? "" : "\n  open \"" + openInventory.getName() + "\"" + openInventory.list("    "))
				+ (scoreboard == null ? "" : scoreboard.sidebar("  "));
	}
}
