/*
 * Tracks player-versus-player hits in the configured enabled world and turns deaths there into
 * messages, killer rewards and stat updates. It also re-equips and relocates players when they
 * respawn. onDamage records each player's latest player attacker in lastHit.
 * onDeath(EntityDamageEvent) uses that record to credit a void fall to the attacker, so that
 * onDeath(PlayerDeathEvent) can then find a killer. The death handler forces an automatic respawn
 * through Respawn, and onRespawn then gives the default kit and one of four configured spawn
 * points.
 */
package Listeners;

import Datas.DefaultKitData;
import Datas.SpawnLocData;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.server.v1_10_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDeathListener implements Listener{
	
	/**
	 * Owning plugin; it supplies the config read by every handler and owns the tasks scheduled by
	 * Respawn.
	 */
	private Main_2 pl;

	public PlayerDeathListener(Main_2 main) {
		pl = main;
	}
	
	/**
	 * Maps each victim to the player who last hit them in the enabled world, and a newer hit
	 * overwrites the entry. Entries are removed when the victim dies, when a void fall is
	 * credited, and when either player quits, so a past attacker is not credited later.
	 */
	private HashMap<Player, Player> lastHit = new HashMap<Player, Player>();
	
	//Respawn-method (forces the respawn after the given delay in ticks)
	public void Respawn(final Player p, int time) {
		// The delay is in server ticks. The task builds a PERFORM_RESPAWN client command packet
		// and hands it to method a of the player's connection handle. Callers here pass 1, so this
		// runs after the death event has finished rather than inside it.
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			@EventHandler
			public void run() {
				((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
			}

		} , time);

	}
	
	//saving the player who fighting with another player (only in the EnableWorld)
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// Victim and attacker must both be players standing in the world named by
		// Config.EnabledWorld, compared case-insensitively. Projectile or pet damage has a
		// non-player damager and is not recorded.
		String world = pl.getConfig().getString("Config.EnabledWorld");
		Entity en = e.getEntity();
		Entity damager = e.getDamager();
		if(en instanceof Player && damager instanceof Player)
			if(en.getLocation().getWorld().getName().equalsIgnoreCase(world) && damager.getLocation().getWorld().getName().equalsIgnoreCase(world))
				lastHit.put((Player) en, (Player) damager);
	}
	
	//checking if the player has been hit by another player and has been shot into the void (only in the EnableWorld)
	@EventHandler
	public void onDeath(EntityDamageEvent e) {
		// Void damage alone names no killer. When a player in the enabled world takes VOID damage
		// and has a recorded attacker, 100 damage is dealt with that attacker as the source, which
		// is far above the default 20 health, so the death event sees that attacker as killer. The
		// entry is removed right after, so later void damage ticks do not repeat it.
		String world = pl.getConfig().getString("Config.EnabledWorld");
			if (e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				EntityDamageEvent.DamageCause cause = e.getCause();
					if (p.getLocation().getWorld().getName().equalsIgnoreCase(world))
						if (cause != null && cause == EntityDamageEvent.DamageCause.VOID)
							if (lastHit.containsKey(p) && lastHit.get(p) != null) {
								p.damage(100D, lastHit.get(p));
								lastHit.remove(p);
							}
			}
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// The victim's attacker record is cleared first, whatever world or branch follows.
		lastHit.remove(e.getEntity());
		String world = pl.getConfig().getString("Config.EnabledWorld");
		// The instanceof test also rejects a null killer, so deaths without a player killer go to
		// the last else branch.
		if(e.getEntity().getKiller() instanceof Player){
		Player p = e.getEntity();
		Player k = p.getKiller();
		// The else below binds to the DisableDeathMessages test, not to this world test, so when
		// either player is outside the enabled world nothing further runs for a kill.
		if(p.getLocation().getWorld().getName().equalsIgnoreCase(world) && k.getLocation().getWorld().getName().equalsIgnoreCase(world))
			if(!pl.getConfig().getBoolean("Config.DisableDeathMessages")){
				// Placeholders are filled and every & becomes the section sign used for colour
				// codes; for example '&c[P] was killed by [K]' becomes a red line with the victim
				// and killer names. The vanilla message is cleared and the text goes only to
				// players in the victim's world.
				String DeathMessage = pl.getConfig().getString("Messages.DeathMessage").replace("[P]", p.getName()).replace("[K]", k.getName()).replace("&", "§");
				 e.setDeathMessage(null);
				 for (Player all : p.getWorld().getPlayers()) {
				 all.sendMessage(DeathMessage);
				 }
				 if(pl.getConfig().getBoolean("Config.UseKillerHeal")){
					 // Regeneration at amplifier 3, which is level IV, for 120 ticks (about six
					 // seconds at 20 ticks per second), shown as an ambient effect.
					 k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 3, true));
					 } 
				 if(pl.getConfig().getBoolean("Config.UseKillerItemReward")){
					 int itemID = pl.getConfig().getInt("Config.KillerRewardItem");
					 // The reward is a single item built from a numeric material ID read from the
					 // config.
					 k.getInventory().addItem(new ItemStack(itemID));
					 }
				 // With drops disabled the victim leaves nothing on the ground; otherwise the
				 // event's default drop list stays.
				 if(!pl.getConfig().getBoolean("Config.DropItemsOnDeath"))
					 e.getDrops().clear();
				 // Stats go either to the StatsListener counters keyed by UUID or to SQL_Stats
				 // keyed by the UUID string, never both. The victim gets one death and the killer
				 // one kill.
				 if(!pl.getConfig().getBoolean("Config.UseMySQL")){
					 StatsListener.addDeaths(p.getUniqueId(), 1);
					 StatsListener.addKills(k.getUniqueId(), 1);
				 } else {
					 SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
					 SQL_Stats.addKills(k.getUniqueId().toString(), 1);
				 }
				 if(pl.getConfig().getBoolean("Config.UseScoreboard")){
					 StatsScoreboardListener.updateScoreboard(p);
					 StatsScoreboardListener.updateScoreboard(k);
				 }
				 if(pl.getConfig().getBoolean("Config.ShowKillParticles")){
					 k.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
					 k.playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 1);
				 }
				 // Skips the death screen; onRespawn then hands out the kit.
				 Respawn(p, 1);
	} else {
		// Messages disabled: the vanilla message is still cleared, and the same rewards, drop
		// rule, stats, scoreboard, particles and forced respawn apply as above, only without the
		// broadcast.
		e.setDeathMessage(null);
				 if(pl.getConfig().getBoolean("Config.UseKillerHeal")){
					 k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 3, true));
					 } 
				 if(pl.getConfig().getBoolean("Config.UseKillerItemReward")){
					 int itemID = pl.getConfig().getInt("Config.KillerRewardItem");
					 k.getInventory().addItem(new ItemStack(itemID));
					 }
				 if(!pl.getConfig().getBoolean("Config.DropItemsOnDeath"))
					 e.getDrops().clear();
				 if(!pl.getConfig().getBoolean("Config.UseMySQL")){
					 StatsListener.addDeaths(p.getUniqueId(), 1);
					 StatsListener.addKills(k.getUniqueId(), 1);
				 } else {
					 SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
					 SQL_Stats.addKills(k.getUniqueId().toString(), 1);
				 }
				 if(pl.getConfig().getBoolean("Config.UseScoreboard")){
					 StatsScoreboardListener.updateScoreboard(p);
					 StatsScoreboardListener.updateScoreboard(k);
				 }
				 if(pl.getConfig().getBoolean("Config.ShowKillParticles")){
					 k.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
					 k.playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 1);
				 }                
				 Respawn(p, 1);
	}
	} else {
		// Deaths without a player killer, such as falls or mobs, are handled only in the enabled
		// world. The same else pairing applies here, so the else below is the disabled-messages
		// case.
		Player p = e.getEntity();
		if(p.getLocation().getWorld().getName().equalsIgnoreCase(world))
			if(!pl.getConfig().getBoolean("Config.DisableDeathMessages")){
				// Messages.DieMessage fills only [P]; this branch gives no killer reward and no
				// kill stat.
				String DieMessage = pl.getConfig().getString("Messages.DieMessage").replace("[P]", p.getName()).replace("&", "§");
				 e.setDeathMessage(null);
				 for (Player all : p.getWorld().getPlayers()) {
				 all.sendMessage(DieMessage);
				 }
				 if(!pl.getConfig().getBoolean("Config.DropItemsOnDeath"))
					 e.getDrops().clear();
				 if(!pl.getConfig().getBoolean("Config.UseMySQL")){
					 StatsListener.addDeaths(p.getUniqueId(), 1);
				 } else {
					 SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
				 }
				 if(pl.getConfig().getBoolean("Config.UseScoreboard")){
					 StatsScoreboardListener.updateScoreboard(p);
				 }
				 Respawn(p, 1);
	} else {
		// Silent variant: the message is cleared, and the drop rule, death stat, scoreboard and
		// forced respawn still apply.
		e.setDeathMessage(null);
				 if(!pl.getConfig().getBoolean("Config.DropItemsOnDeath"))
					 e.getDrops().clear();
				 if(!pl.getConfig().getBoolean("Config.UseMySQL")){
					 StatsListener.addDeaths(p.getUniqueId(), 1);
				 } else {
					 SQL_Stats.addDeaths(p.getUniqueId().toString(), 1);
				 }
				 if(pl.getConfig().getBoolean("Config.UseScoreboard")){
					 StatsScoreboardListener.updateScoreboard(p);
				 }
				 Respawn(p, 1);
	}
		}
	}
	
	//forgetting the hits of a player who leaves
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Clears both directions: the quitter's own record and every entry naming them as
		// attacker. removeAll on the values view deletes all matching mappings from the map, not
		// just the first.
		lastHit.remove(e.getPlayer());
		lastHit.values().removeAll(Collections.singleton(e.getPlayer()));
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		// Applies only when the player's location at event time is in the enabled world; other
		// respawns keep their default location and inventory.
		String world = pl.getConfig().getString("Config.EnabledWorld");
				Player p = e.getPlayer();
				if(p.getLocation().getWorld().getName().equalsIgnoreCase(world)){
				// Four spawn points are read from the locations file under SkyPvP.Spawn_1 to
				// SkyPvP.Spawn_4, each with a world name, coordinates, yaw and pitch. All four are
				// built on every respawn, even though only one is used.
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
				// Armour pieces come from a bare item ID, giving one item with default data.
				ItemStack helmetItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Helmet.ID"));
				ItemStack chestplateItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Chestplate.ID"));
				ItemStack leggingsItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Leggings.ID"));
				ItemStack bootsItem = new ItemStack(DefaultKitData.cfg.getInt("DefaultKit.Items.Boots.ID"));
				// Hotbar slots 0 to 8 are each set from the ID, Amount and SubID under
				// DefaultKit.Items.<slot>, overwriting those slots. Other inventory slots are not
				// touched.
				p.getInventory().setItem(0, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.0.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.0.SubID")));
				p.getInventory().setItem(1, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.1.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.1.SubID")));
				p.getInventory().setItem(2, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.2.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.2.SubID")));
				p.getInventory().setItem(3, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.3.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.3.SubID")));
				p.getInventory().setItem(4, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.4.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.4.SubID")));
				p.getInventory().setItem(5, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.5.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.5.SubID")));
				p.getInventory().setItem(6, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.6.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.6.SubID")));
				p.getInventory().setItem(7, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.7.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.7.SubID")));
				p.getInventory().setItem(8, getItem(DefaultKitData.cfg.getInt("DefaultKit.Items.8.ID"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.Amount"), DefaultKitData.cfg.getInt("DefaultKit.Items.8.SubID")));
				p.getInventory().setHelmet(helmetItem);
				p.getInventory().setChestplate(chestplateItem);
				p.getInventory().setLeggings(leggingsItem);
				p.getInventory().setBoots(bootsItem);
				Random r = new Random();
				// nextInt(4) yields 0 to 3 with equal chance, so each spawn is picked about a
				// quarter of the time; for example, 2 selects Spawn_3. The player is both
				// teleported there and given it as the respawn location.
				int zufall = r.nextInt(4);
				switch (zufall) {
				case 0:
					p.teleport(Spawn1);
					e.setRespawnLocation(Spawn1);
					break;
				case 1:
					p.teleport(Spawn2);
					e.setRespawnLocation(Spawn2);
					break;
				case 2:
					p.teleport(Spawn3);
					e.setRespawnLocation(Spawn3);
					break;
				case 3:
					p.teleport(Spawn4);
					e.setRespawnLocation(Spawn4);
					break;
				}
			}
	}
	
	/**
	 * Builds a stack from a numeric material ID, count and data value. subID is narrowed to short,
	 * so values outside -32768 to 32767 wrap. The meta is read and written back unchanged.
	 */
	public static ItemStack getItem(int materialId, int amount, int subID) {
		ItemStack is = new ItemStack(materialId, amount, (short) subID);
		ItemMeta im = is.getItemMeta();
		is.setItemMeta(im);
		return is;
	}

}
