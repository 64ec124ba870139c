/*
 * Dispatches the subcommands of one plugin command, but only for players standing in the single
 * configured world. The subcommands are help, reload, version, setting and teleporting to four
 * spawn points, join and leave, kill/death stats, the kits menu, named shop villagers and a
 * default kit. Message texts and settings are read from the plugin's main config on every call.
 * Spawn points, villager names and kit contents are read from the static configs of the data
 * classes, which reload refreshes together. Delayed steps run on the server scheduler in ticks and
 * use the final player and locations captured when the command ran.
 */
package Commands;

import Datas.DefaultKitData;
import Datas.KitsData;
import Datas.KitsMenuData;
import Datas.SpawnLocData;
import Datas.StatsData;
import Datas.VillagerTradesData;

import Listeners.OpenKitsInv;
import Listeners.StatsListener;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each subcommand is a separate if block matched on argument count and a case-insensitive first
 * word. The names differ, so at most one block acts on a call, and unknown input produces no
 * output at all.
 */
public class SkyPvPCMD implements CommandExecutor {

	/**
	 * Plugin instance, used to read the main config and as the owner of every task this class
	 * schedules.
	 */
	private Main_2 pl;
	
	public SkyPvPCMD(Main_2 main) {
		this.pl = main;
	}
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text; problems are reported
	 * only through the configured messages.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		
		
		
		// Every message is read up front and each '&' is turned into '§', the Minecraft formatting
		// prefix, so "&cHi" shows as red "Hi". Because this runs before any subcommand, a reload
		// answers with the ConfigsReloaded text as it was before reloading.
		String noPlayer = pl.getConfig().getString("Messages.NoPlayer").replace("&", "§");
		String noPerm = pl.getConfig().getString("Messages.NoPermissions").replace("&", "§");
		String notInWorld = pl.getConfig().getString("Messages.NotInWorld").replace("&", "§");
		String KitsAreDisabled = pl.getConfig().getString("Messages.KitsAreDisabled").replace("&", "§");
		String SpawnTeleport = pl.getConfig().getString("Messages.SpawnTeleport").replace("&", "§");
		String SpawnTeleported = pl.getConfig().getString("Messages.SpawnTeleported").replace("&", "§");
		String SpawnTeleportCacled = pl.getConfig().getString("Messages.SpawnTeleportCancled").replace("&", "§");
		String SpawnSet = pl.getConfig().getString("Messages.SpawnSet").replace("&", "§");
		String Reloaded = pl.getConfig().getString("Messages.ConfigsReloaded").replace("&", "§");
		// Name of the only world where any subcommand works, compared case-insensitively with the
		// player's current world name.
		String world = pl.getConfig().getString("Config.EnabledWorld");
		// Seconds the player must stand still before the spawn teleport; multiplied by 20 below to
		// get ticks.
		int Time = pl.getConfig().getInt("Config.TeleportToSpawnTime");
		
		// Console and other non-player senders only get the NoPlayer text on the console, because
		// every subcommand acts on a player.
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(noPlayer);
		}else{
			// Declared final so the anonymous scheduled tasks below can capture it.
			final Player p = (Player) sender;
			// The world gate covers every subcommand, help and reload included; outside that world
			// the player only gets NotInWorld.
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)) {
				
				// With no arguments the help list is shown.
				if(args.length == 0) {
					// Holders of SkyPvP.Admin see the admin commands followed by the player
					// commands; everyone else sees only the player commands.
					if(p.hasPermission("SkyPvP.Admin")){
						p.sendMessage("§8[§3SkyPvP§8] §eCommands");
						p.sendMessage("     §cFor Admins:");
						p.sendMessage("     §3/skypvp setspawn [1,2,3,4]");
						p.sendMessage("     §3/skypvp spawnvillager [weapons, bows, ironarmor, diamondarmor, food, potions, extras]");
						p.sendMessage("     §3/skypvp reload");
						p.sendMessage("     §3/skypvp version");
						p.sendMessage(" ");
						p.sendMessage("     §cFor Players:");
						p.sendMessage("     §3/skypvp spawn");
						p.sendMessage("     §3/skypvp join");
						p.sendMessage("     §3/skypvp leave");
						p.sendMessage("     §3/skypvp stats <Player>");
						p.sendMessage("     §3/skypvp kits");
						p.sendMessage("     §3/skypvp defaultkit");
						p.sendMessage("  ");
						p.sendMessage("  §3»§e» §3§lSky§r§3PvP §bby ExampleDev §e«§3«");
					} else {
						p.sendMessage("§8[§3SkyPvP§8] §eCommands");
						p.sendMessage("     §cFor Players:");
						p.sendMessage("     §3/skypvp spawn");
						p.sendMessage("     §3/skypvp join");
						p.sendMessage("     §3/skypvp leave");
						p.sendMessage("     §3/skypvp stats <Player>");
						p.sendMessage("     §3/skypvp kits");
						p.sendMessage("     §3/skypvp defaultkit");
					}
				}
				
				
				//Reload Commands
				if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
					// Reloads the main config, then each data holder's file, so later reads of
					// their static configs see what is on disk now.
					if(p.hasPermission("SkyPvP.Admin")){
						pl.reloadConfig();
						DefaultKitData.reload();
						KitsData.reload();
						KitsMenuData.reload();
						StatsData.reload();
						SpawnLocData.reload();
						VillagerTradesData.reload();
						p.sendMessage(Reloaded);
					}else {
						p.sendMessage(noPerm);
					}
				}
				
				
				//Version Commands
				if(args.length == 1 && args[0].equalsIgnoreCase("version")) {
					if(p.hasPermission("SkyPvP.Admin")){
						// The notice is sent at once, and the details follow from a task run 25
						// ticks later on the main thread.
						p.sendMessage("§7§oWait a Moment...");
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
							public void run() {
								p.sendMessage("");
								// Version and author list come from the plugin description, the
								// next line is fixed text, and the last asks the running server
								// for its version.
								p.sendMessage("§7Plugin Version: §9" + pl.getDescription().getVersion());
								p.sendMessage("§7Plugin Author: §9" + pl.getDescription().getAuthors());
								p.sendMessage("§7Plugin Bukkit/Spigot Version: §9git-Spigot-6016ac7-10c10b3 (MC: 1.10)");
								p.sendMessage("§7Server Bukkit/Spigot Version: §9" + Bukkit.getVersion());
							}
						}, 25);
					} else {
						p.sendMessage(noPerm);
					}
				}
				
				
				//SetSpawn Commands
				if(args.length == 2) {
					if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("1")) {
						if(p.hasPermission("SkyPvP.SetSpawn")){
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Exists", true);
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.World", p.getWorld().getName());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.X", p.getLocation().getX());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Y", p.getLocation().getY());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Z", p.getLocation().getZ());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Yaw", p.getLocation().getYaw());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_1.Pitch", p.getLocation().getPitch());
							// Writes the file at once, so the point survives a restart and is read
							// by spawn and join on the next call.
							SpawnLocData.saveFile();
							p.sendMessage(SpawnSet);
						} else {
							p.sendMessage(noPerm);
						}
					} else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("2")) {
						if(p.hasPermission("SkyPvP.SetSpawn")){
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Exists", true);
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.World", p.getWorld().getName());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.X", p.getLocation().getX());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Y", p.getLocation().getY());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Z", p.getLocation().getZ());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Yaw", p.getLocation().getYaw());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_2.Pitch", p.getLocation().getPitch());
							SpawnLocData.saveFile();
							p.sendMessage(SpawnSet);
						} else {
							p.sendMessage(noPerm);
						}
					} else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("3")) {
						if(p.hasPermission("SkyPvP.SetSpawn")){
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Exists", true);
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.World", p.getWorld().getName());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.X", p.getLocation().getX());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Y", p.getLocation().getY());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Z", p.getLocation().getZ());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Yaw", p.getLocation().getYaw());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_3.Pitch", p.getLocation().getPitch());
							SpawnLocData.saveFile();
							p.sendMessage(SpawnSet);
						} else {
							p.sendMessage(noPerm);
						}
					} else if(args[0].equalsIgnoreCase("setspawn") && args[1].equalsIgnoreCase("4")) {
						if(p.hasPermission("SkyPvP.SetSpawn")){
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Exists", true);
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.World", p.getWorld().getName());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.X", p.getLocation().getX());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Y", p.getLocation().getY());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Z", p.getLocation().getZ());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Yaw", p.getLocation().getYaw());
							SpawnLocData.cfg_locs_file.set("SkyPvP.Spawn_4.Pitch", p.getLocation().getPitch());
							SpawnLocData.saveFile();
							p.sendMessage(SpawnSet);
						} else {
							p.sendMessage(noPerm);
						}
					}
				}
				
				
				//Spawn Command
				if(args.length == 1 && args[0].equalsIgnoreCase("spawn")) {
					// All four points are rebuilt from the stored keys on every call, so a point
					// set with setspawn is used without a reload. Yaw and pitch are read as
					// doubles and cast back to float.
					String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
					double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
					double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
					double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
					float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
					float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
					final Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);
					String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
					double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
					double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
					double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
					float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
					float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
					final Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);
					String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
					double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
					double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
					double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
					float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
					float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
					final Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);
					String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
					double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
					double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
					double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
					float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
					float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
					final Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);
					
					// Position when the command ran, compared with the position when the delayed
					// task runs.
					final Location PlayerLoc = p.getLocation();
					
					// The countdown message is sent now, and the teleport or cancel message
					// follows when the task fires.
					p.sendMessage(SpawnTeleport);
					// Fires after Time * 20 ticks; for example, a TeleportToSpawnTime of 3 gives
					// 60 ticks.
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@EventHandler
						public void run() {
							Location PlayerLoc2 = p.getLocation();
							// Location.equals compares world, x, y, z, yaw and pitch, so turning
							// the head cancels the teleport just as walking does.
							if(PlayerLoc.equals(PlayerLoc2)){
								Random r = new Random();
								// nextInt(4) yields 0 to 3, one case per spawn point, so each
								// point is picked with a chance of one in four.
								int zufall = r.nextInt(4);
								switch (zufall) {
								case 0:
									p.teleport(Spawn1);
									p.sendMessage(SpawnTeleported);
									break;
								case 1:
									p.teleport(Spawn2);
									p.sendMessage(SpawnTeleported);
									break;
								case 2:
									p.teleport(Spawn3);
									p.sendMessage(SpawnTeleported);
									break;
								case 3:
									p.teleport(Spawn4);
									p.sendMessage(SpawnTeleported);
									break;
								}
								
							} else {
								p.sendMessage(SpawnTeleportCacled);
							}
						}
					}, Time * 20);				
				}
				
				
				//Join Command
				if(args.length == 1 && args[0].equalsIgnoreCase("join")) {
					// Builds the same four points as spawn, but the teleport happens at once, with
					// no standstill check and no teleport message.
					String w1 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_1.World");
					double x1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.X");
					double y1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Y");
					double z1 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Z");
					float yaw1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Yaw");
					float pitch1 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_1.Pitch");
					Location Spawn1 = new Location(Bukkit.getWorld(w1), x1, y1, z1, yaw1, pitch1);
					String w2 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_2.World");
					double x2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.X");
					double y2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Y");
					double z2 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Z");
					float yaw2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Yaw");
					float pitch2 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_2.Pitch");
					Location Spawn2 = new Location(Bukkit.getWorld(w2), x2, y2, z2, yaw2, pitch2);
					String w3 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_3.World");
					double x3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.X");
					double y3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Y");
					double z3 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Z");
					float yaw3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Yaw");
					float pitch3 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_3.Pitch");
					Location Spawn3 = new Location(Bukkit.getWorld(w3), x3, y3, z3, yaw3, pitch3);
					String w4 = SpawnLocData.cfg_locs_file.getString("SkyPvP.Spawn_4.World");
					double x4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.X");
					double y4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Y");
					double z4 = SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Z");
					float yaw4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Yaw");
					float pitch4 = (float) SpawnLocData.cfg_locs_file.getDouble("SkyPvP.Spawn_4.Pitch");
					Location Spawn4 = new Location(Bukkit.getWorld(w4), x4, y4, z4, yaw4, pitch4);
					
					
					Random r = new Random();
			    	int zufall = r.nextInt(4);
					switch (zufall) {
					case 0:
						p.teleport(Spawn1);
						break;
					case 1:
						p.teleport(Spawn2);
						break;
					case 2:
						p.teleport(Spawn3);
						break;
					case 3:
						p.teleport(Spawn4);
						break;
					}
					
					
					// The join message waits 5 ticks and is sent to the players in the player's
					// world at that moment. Because the teleport has already run, players at the
					// destination see it.
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@EventHandler
						public void run() {
							// When DisableJoin/QuitMessages is true nothing is sent; otherwise
							// every player in that world gets the message.
							if(pl.getConfig().getBoolean("Config.DisableJoin/QuitMessages") == true) {
								
							} else {
								
								for(Player all : p.getLocation().getWorld().getPlayers()) {
									String JoinMessage = pl.getConfig().getString("Messages.JoinMessage");
									// "[P]" becomes the joining player's name before colour codes
									// are converted, so a name cannot add '&' colours.
									JoinMessage = JoinMessage.replace("[P]", p.getName());
									JoinMessage = JoinMessage.replace("&", "§");
									all.sendMessage(JoinMessage);
								}
							}
							
						}
					}, 5L);
				}
					
				
				//Leave Command
				if(args.length == 1 && args[0].equalsIgnoreCase("leave")) {
					// The configured command is run as if the player had typed it.
					String perfCmd = pl.getConfig().getString("Config.ExecuteCommandAsLeaveCommand");
					p.performCommand(perfCmd);
					// The quit message is sent after that command. If the command moved the
					// player, getWorld already returns the new world, and its players receive the
					// message.
					if(pl.getConfig().getBoolean("Config.DisableJoin/QuitMessages") != true){
						
						for(Player all : p.getWorld().getPlayers()) {
							String QuitMsg = pl.getConfig().getString("Messages.QuitMessage");
							QuitMsg = QuitMsg.replace("[P]", p.getName());
							QuitMsg = QuitMsg.replace("&", "§");
							all.sendMessage(QuitMsg);
						}
					}
				}
				
				
				//Stats Command + MySQL
				if(args.length == 1) {
					// Stats for the sender. The header and footer get the sender's name in "[P]",
					// while the kills, deaths and K/D texts are prefixes that the numbers are
					// appended to.
					if(args[0].equalsIgnoreCase("stats")) {
						String header = pl.getConfig().getString("Messages.StatsMessage Header");
						header = header.replace("[P]", p.getName());
						header = header.replace("&", "§");
						String KillsMsg = pl.getConfig().getString("Messages.StatsMessage Kills");
						KillsMsg = KillsMsg.replace("&", "§");
						String DeatsMsg = pl.getConfig().getString("Messages.StatsMessage Deaths");
						DeatsMsg = DeatsMsg.replace("&", "§");
						String KDMsg = pl.getConfig().getString("Messages.StatsMessage K/D");
						KDMsg = KDMsg.replace("&", "§");
						String footer = pl.getConfig().getString("Messages.StatsMessage Footer");
						footer = footer.replace("[P]", p.getName());
						footer = footer.replace("&", "§");
						// When Config.UseMySQL is false, counts come from the listener's counters
						// keyed by UUID; when it is true, they come from the SQL store keyed by
						// the UUID string.
						if(pl.getConfig().getBoolean("Config.UseMySQL") == false){ 
							int kills = StatsListener.getKills(p.getUniqueId());
							int deaths = StatsListener.getDeaths(p.getUniqueId());
							// K/D is rounded to two decimals by scaling by 100, rounding and
							// scaling back. For example, 7 kills and 3 deaths give 2.333…, then
							// 233.33, then 233, then 2.33.
							double kd = (double)kills / deaths;
							kd = kd*100;
							kd = Math.round(kd);
							kd = kd / 100.0D;
							// With zero deaths the division gave a non-finite value, so this
							// branch prints 0 deaths and the kill count as a double instead; 5
							// kills shows a K/D of 5.0.
							if(deaths == 0) {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + "§e" + 0);
								p.sendMessage(KDMsg + (double)kills);
								p.sendMessage(footer);
							} else {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + deaths);
								p.sendMessage(KDMsg + kd);
								p.sendMessage(footer);
							}
						} else {
							// Same output as above, with the counts read from the SQL store.
							int kills = SQL_Stats.getKills(p.getUniqueId().toString());
							int deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
							double kd = (double)kills / deaths;
							kd = kd*100;
							kd = Math.round(kd);
							kd = kd / 100.0D;
							if(deaths == 0) {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + "§e" + 0);
								p.sendMessage(KDMsg + (double)kills);
								p.sendMessage(footer);
							} else {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + deaths);
								p.sendMessage(KDMsg + kd);
								p.sendMessage(footer);
							}
						}
						
					}
				} else if(args.length == 2) {
					// Stats for another player, named in the second argument; the branch shape
					// matches the sender's own stats.
					if(args[0].equalsIgnoreCase("stats")) {
						if(pl.getConfig().getBoolean("Config.UseMySQL") == false){
							// The target is looked up by name as an offline player, so players who
							// are not online can be queried. Its name fills "[P]" and its UUID
							// selects the counters.
							OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
							String header = pl.getConfig().getString("Messages.StatsMessage Header");
							header = header.replace("[P]", t.getName());
							header = header.replace("&", "§");
							String KillsMsg = pl.getConfig().getString("Messages.StatsMessage Kills");
							KillsMsg = KillsMsg.replace("&", "§");
							String DeatsMsg = pl.getConfig().getString("Messages.StatsMessage Deaths");
							DeatsMsg = DeatsMsg.replace("&", "§");
							String KDMsg = pl.getConfig().getString("Messages.StatsMessage K/D");
							KDMsg = KDMsg.replace("&", "§");
							String footer = pl.getConfig().getString("Messages.StatsMessage Footer");
							footer = footer.replace("[P]", t.getName());
							footer = footer.replace("&", "§");
							int kills = StatsListener.getKills(t.getUniqueId());
							int deaths = StatsListener.getDeaths(t.getUniqueId());
							double kd = (double)kills / deaths;
							kd = kd*100;
							kd = Math.round(kd);
							kd = kd / 100.0D;
							if(deaths == 0) {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + "§e" + 0);
								p.sendMessage(KDMsg + (double)kills);
								p.sendMessage(footer);
							} else {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + deaths);
								p.sendMessage(KDMsg + kd);
								p.sendMessage(footer);
							}
						} else {
							// Same lookup, with the target's counts read from the SQL store by
							// UUID string.
							OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
							String header = pl.getConfig().getString("Messages.StatsMessage Header");
							header = header.replace("[P]", t.getName());
							header = header.replace("&", "§");
							String KillsMsg = pl.getConfig().getString("Messages.StatsMessage Kills");
							KillsMsg = KillsMsg.replace("&", "§");
							String DeatsMsg = pl.getConfig().getString("Messages.StatsMessage Deaths");
							DeatsMsg = DeatsMsg.replace("&", "§");
							String KDMsg = pl.getConfig().getString("Messages.StatsMessage K/D");
							KDMsg = KDMsg.replace("&", "§");
							String footer = pl.getConfig().getString("Messages.StatsMessage Footer");
							footer = footer.replace("[P]", t.getName());
							footer = footer.replace("&", "§");
							int kills = SQL_Stats.getKills(t.getUniqueId().toString());
							int deaths = SQL_Stats.getDeaths(t.getUniqueId().toString());
							double kd = (double)kills / deaths;
							kd = kd*100;
							kd = Math.round(kd);
							kd = kd / 100.0D;
							if(deaths == 0) {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + "§e" + 0);
								p.sendMessage(KDMsg + (double)kills);
								p.sendMessage(footer);
							} else {
								p.sendMessage(header);
								p.sendMessage(KillsMsg + kills);
								p.sendMessage(DeatsMsg + deaths);
								p.sendMessage(KDMsg + kd);
								p.sendMessage(footer);
							}
						}
						
						
					}
				}
				
				
				//Kits Command
				if(args.length == 1 && args[0].equalsIgnoreCase("kits")) {
					// When Config.DisableKits is false, the kits inventory is opened through the
					// listener class; otherwise KitsAreDisabled is sent.
					if(pl.getConfig().getBoolean("Config.DisableKits") == false) {
						OpenKitsInv.openKits(p);
					} else {
						p.sendMessage(KitsAreDisabled);
					}
				}
				
				
				//spawnvillager Command
				if(args.length == 2 && args[0].equalsIgnoreCase("spawnvillager")) {
					// Each recognised second word spawns a villager at the sender's position,
					// named from Villagers.<Type>.Name in the trades config. Matching ignores
					// case, so "ironarmor" from the help text matches "IronArmor". The type checks
					// are separate ifs, but only one can match.
					if(args[1].equalsIgnoreCase("weapons")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.Weapons.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							// Adds a Slowness effect with the given duration and amplifier,
							// flagged as ambient with particles hidden.
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("bows")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.Bows.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("IronArmor")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.IronArmor.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("DiamondArmor")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.DiamondArmor.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("Food")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.Food.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("Potions")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.Potions.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
					if(args[1].equalsIgnoreCase("Extras")) {
						if(p.hasPermission("SkyPvP.SpawnShop")){
							String name = VillagerTradesData.cfg.getString("Villagers.Extras.Name").replace("&", "§");
							Location loc = p.getLocation();
							Villager v = (Villager)p.getWorld().spawnEntity(loc, EntityType.VILLAGER);
							v.setCustomName(name);
							v.setCustomNameVisible(true);
							v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
						} else {
							p.sendMessage(noPerm);
						}
					}
				}
				
				
				//DefaultKit Command
				if(args.length == 1 && args[0].equalsIgnoreCase("defaultkit")){
					// Each armor piece is built from a numeric item ID as a single item. They are
					// made before the inventory is cleared and are put on by the delayed task.
					ItemStack helmetItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Helmet.ID"));
					ItemStack chestplateItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Chestplate.ID"));
					ItemStack leggingsItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Leggings.ID"));
					ItemStack bootsItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Boots.ID"));
					
					
					// The main inventory and all four armor slots are emptied now; the new items
					// are placed by a task that runs 2 ticks later.
					p.getInventory().clear();
					p.getInventory().setHelmet(null);
					p.getInventory().setChestplate(null);
					p.getInventory().setLeggings(null);
					p.getInventory().setBoots(null);
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@EventHandler
						public void run() {
							// Hotbar slots 0 to 8 are each filled from DefaultKit.Items.<slot>,
							// using that entry's ID, Amount and SubID.
							p.getInventory().setItem(0, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.0.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.SubID")));
							p.getInventory().setItem(1, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.1.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.SubID")));
							p.getInventory().setItem(2, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.2.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.SubID")));
							p.getInventory().setItem(3, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.3.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.SubID")));
							p.getInventory().setItem(4, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.4.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.SubID")));
							p.getInventory().setItem(5, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.5.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.SubID")));
							p.getInventory().setItem(6, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.6.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.SubID")));
							p.getInventory().setItem(7, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.7.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.SubID")));
							p.getInventory().setItem(8, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.8.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.SubID")));
									
							// The armor built before the delay goes on last, after the hotbar is
							// filled.
							p.getInventory().setHelmet(helmetItem);
							p.getInventory().setChestplate(chestplateItem);
							p.getInventory().setLeggings(leggingsItem);
							p.getInventory().setBoots(bootsItem);
						}
					}, 2L);
				}
			} else {
				p.sendMessage(notInWorld);
			}
		}
				
		return true;
		
		
		
	}
	/**
	 * Builds a stack from a numeric material ID, an amount and a data value cast to short, so a
	 * subID of 2 gives data value 2, while 40000 wraps to -25536. The item meta is fetched and
	 * written back before the stack is returned.
	 */
	public static ItemStack getItem(int materialId, int amount, int subID)
	  {
	    ItemStack is = new ItemStack(materialId, amount, (short)subID);
	    ItemMeta im = is.getItemMeta();
	    is.setItemMeta(im);
	    return is;
	  }
}
