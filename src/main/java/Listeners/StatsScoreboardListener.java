/*
 * Shows a player a sidebar with his kills and deaths, read from the MySQL stats when
 * Config.UseMySQL is true and from the stats file otherwise. The plugin is kept in a static field
 * set by the constructor, so updateScoreboard needs an instance to have been made first, which
 * Main_2 does on enable.
 */
package Listeners;

import Main.Main_2;

import MySQL_Database.SQL_Stats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class StatsScoreboardListener implements Listener {
	
	private static Main_2 pl;

	public StatsScoreboardListener(Main_2 main) {
		pl = main;
	}
	
	//Showing the player a sidebar with his kills and deaths
	public static void updateScoreboard(Player p) {
		int kills;
		int deaths;
		if(pl.getConfig().getBoolean("Config.UseMySQL")) {
			kills = SQL_Stats.getKills(p.getUniqueId().toString());
			deaths = SQL_Stats.getDeaths(p.getUniqueId().toString());
		} else {
			kills = StatsListener.getKills(p.getUniqueId());
			deaths = StatsListener.getDeaths(p.getUniqueId());
		}
		// A new board is made on each call, since the counts sit in the entry texts and an old
		// board would keep the stale entries.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("SkyPvP", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§8[§3SkyPvP§8]");
		obj.getScore("§7Kills: §e" + kills).setScore(2);
		obj.getScore("§7Deaths: §e" + deaths).setScore(1);
		p.setScoreboard(board);
	}
}
