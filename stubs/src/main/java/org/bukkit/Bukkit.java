// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server itself: its worlds, players, plug-ins and commands, and what it prints. */
public final class Bukkit {
	public static final Map<String, World> worlds = new LinkedHashMap<>();
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	public static final List<JavaPlugin> plugins = new ArrayList<>();
	private static PrintStream out = System.out;
	private static BukkitScheduler scheduler;
	private static PluginManager pluginManager;

	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private Bukkit() {
	}

	/** Starts an empty server that prints to the given stream, with the world "world". */
	public static void reset(PrintStream output) {
		out = output;
		worlds.clear();
		players.clear();
		commands.clear();
		plugins.clear();
		scheduler = new BukkitScheduler();
		pluginManager = new PluginManager();
		world("world");
	}

	/** Prints one line, colour codes removed. */
	public static void print(String line) {
		out.println(line.replaceAll("§.", ""));
	}

	public static void printError(String what, Throwable t) {
		print(what);
		t.printStackTrace(out);
	}

	/** The world of that name, made if it is new. */
	public static World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public static World getWorld(String name) {
		return name == null ? null : worlds.get(name);
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/** As on an offline-mode server, the UUID comes from the name. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		if (online != null)
			return online;
		UUID id = offlineId(name);
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}

			public UUID getUniqueId() {
				return id;
			}
		};
	}

	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public static int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers())
			p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(title, size);
	}

	public static String getVersion() {
		return "server stand-in 1.10 (MC: 1.10)";
	}

	/** Runs a command line (without its slash) for the sender, as the server's command map does. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			printError("Exception executing command '" + line + "'", t);
			return false;
		}
	}
}
