/*
 * Announces players leaving and keeps the stats scoreboard current when players quit or change
 * world. With Config.BungeeJoin off, a quit in the enabled world sends Messages.QuitMessage to
 * everyone in that world; with it on, the message is broadcast to the whole server. Scoreboard
 * refreshes run 2 ticks later instead of inside the quit event.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{
	private Main_2 pl;

	public QuitListener(Main_2 main) {
		pl = main;
	}
	
	//Sending the quitmessage and updating the scoreboard on the EnableWorld
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		String world = pl.getConfig().getString("Config.EnabledWorld");
		final Player p = e.getPlayer();
		// Built before any check, with [P] and & colour codes replaced, even when it ends up
		// unused.
		String QuitMessage = pl.getConfig().getString("Messages.QuitMessage").replace("[P]", p.getName()).replace("&", "§");
		// Outside Bungee mode, disabling messages leaves the default quit message in place and
		// also skips the scoreboard refresh, since both happen inside that block.
		if (!pl.getConfig().getBoolean("Config.BungeeJoin")) {
			if(p.getLocation().getWorld().getName().equalsIgnoreCase(world))
			 if (!pl.getConfig().getBoolean("Config.DisableJoin/QuitMessages")) {
					e.setQuitMessage(null);
					for (final Player all : p.getWorld().getPlayers()) {
						all.sendMessage(QuitMessage);
					if (pl.getConfig().getBoolean("Config.UseScoreboard"))
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@EventHandler
						public void run() {
							StatsScoreboardListener.updateScoreboard(all);
						}

					} , 2L);
					}
			} 
		} else {
			// In Bungee mode the default message is always suppressed, and every online player
			// gets a refresh when scoreboards are on.
			if (!pl.getConfig().getBoolean("Config.DisableJoin/QuitMessages")) {
				e.setQuitMessage(null);
				Bukkit.broadcastMessage(QuitMessage);
				if (pl.getConfig().getBoolean("Config.UseScoreboard")) {
					for(final Player all : Bukkit.getOnlinePlayers())  {
						Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
							@EventHandler
							public void run() {
								StatsScoreboardListener.updateScoreboard(all);
							}
						} , 2L);
					}
				}
			} else {
				e.setQuitMessage(null);
			}
				}
	}
	
	//Changing the world on the EnabledWorld (update the scoreboard)
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		String world = pl.getConfig().getString("Config.EnabledWorld");
		// getWorld here is the destination, so only players arriving in the enabled world get a
		// refresh.
		if(p.getWorld().getName().equalsIgnoreCase(world))
			StatsScoreboardListener.updateScoreboard(p);
	}

}
