// Part of the server stand-in: the console of the stand-in Minecraft 1.10 server, which loads the plug-ins
// and lets a person act as players. It is not a game: no terrain, physics, AI or network.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws InterruptedException {
		run(new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out);
	}

	/**
	 * Starts the server in the working folder: enables each plugins/*.jar, then runs each line of the input on
	 * the main thread, with a tick after each line and every 50 ms while none comes, until stop or the end of the input; then disables them.
	 */
	public static void run(Reader input, PrintStream out) throws InterruptedException {
		Bukkit.reset(out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		// Plugins are loaded and enabled one at a time in file-name order, unlike a Bukkit server,
		// which loads every plugin first and orders them by the dependencies each plugin.yml
		// declares.
		Arrays.sort(jars = jars == null ? new File[0] : jars);
		for (File jar : jars) {
			try {
				JavaPlugin plugin = JavaPlugin.load(jar);
				plugin.onEnable();
				Bukkit.print("Enabled " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			} catch (Throwable t) {
				Bukkit.printError("Could not load " + jar, t);
			}
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(input)) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (IOException e) {
				Bukkit.printError("The console cannot read its input", e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			if (line != null && !execute(line.trim()))
				break;
			// A tick follows every line as well as every idle 50 ms wait, so many lines at once
			// make ticks come faster than a real server's steady 20 per second.
			Bukkit.getScheduler().tick();
		}
		for (JavaPlugin plugin : Bukkit.plugins)
			plugin.onDisable();
	}

	/** Runs one console line; false for stop. */
	private static boolean execute(String line) throws InterruptedException {
		String[] a = line.split(" +");
		try {
			switch (a[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "join":
				// Joining calls no PlayerJoinEvent, unlike a Bukkit server, which fires it for
				// every player who joins.
				Bukkit.players.put(a[1].toLowerCase(), new CraftPlayer(a[1]));
				Bukkit.print(a[1] + " joined the game");
				break;
			case "quit":
				PlayerQuitEvent quit = call(new PlayerQuitEvent(player(a[1]), a[1] + " left the game"));
				Bukkit.players.remove(a[1].toLowerCase());
				if (quit.getQuitMessage() != null)
					Bukkit.broadcastMessage(quit.getQuitMessage());
				break;
			case "tp":
				player(a[1]).teleport(new Location(Bukkit.world(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
				break;
			case "perm":
				player(a[1]).addPermission(a[2]);
				break;
			case "gamemode":
				player(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
				break;
			case "cmd":
				player(a[1]).performCommand(line.substring(line.indexOf('/') + 1));
				break;
			case "hit":
				if (!call(new EntityDamageByEntityEvent(player(a[2]), player(a[1]), DamageCause.ENTITY_ATTACK)).isCancelled())
					player(a[1]).damage(1, player(a[2]));
				break;
			case "void":
				if (!call(new EntityDamageEvent(player(a[1]), DamageCause.VOID)).isCancelled())
					player(a[1]).damage(1000);
				break;
			case "kill":
				player(a[1]).die(a.length > 2 ? player(a[2]) : null);
				break;
			case "setblock":
				String[] type = a[5].split(":");
				Bukkit.world(a[1]).getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]))
						.setTypeIdAndData(Material.valueOf(type[0].toUpperCase()).getId(), type.length > 1 ? Byte.parseByte(type[1]) : 0, true);
				break;
			case "break":
				Block block = player(a[1]).getWorld().getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
				if (!call(new BlockBreakEvent(block, player(a[1]))).isCancelled())
					block.setType(Material.AIR);
				break;
			case "click":
				if (player(a[1]).getOpenInventory() == null)
					throw new IllegalArgumentException(a[1] + " has no inventory open");
				InventoryClickEvent click = call(new InventoryClickEvent(player(a[1]), player(a[1]).getOpenInventory(), Integer.parseInt(a[2])));
				if (!click.isCancelled() && click.getCurrentItem() != null) {
					Bukkit.print(a[1] + " took " + click.getCurrentItem() + " from slot " + a[2]);
					click.getInventory().setItem(click.getSlot(), null);
				}
				break;
			case "look":
				Bukkit.print(player(a[1]).look());
				break;
			case "entities":
				World world = Bukkit.getWorld(a[1]);
				if (world == null)
					throw new IllegalArgumentException("no world " + a[1]);
				for (Entity e : world.getEntities())
					Bukkit.print(e.toString());
				break;
			case "wait":
				for (int tick = Integer.parseInt(a[1]); tick > 0; tick--) {
					Thread.sleep(50);
					Bukkit.getScheduler().tick();
				}
				break;
			default:
				if (line.startsWith("/"))
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
				else
					Bukkit.print("Unknown line; the verbs: join quit tp perm gamemode cmd /LINE hit void kill setblock break click look entities wait stop");
			}
		} catch (RuntimeException e) {
			Bukkit.print("error: " + e);
		}
		return true;
	}

	private static Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if (p == null)
			throw new IllegalArgumentException("no player " + name);
		return p;
	}

	private static <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}
}
