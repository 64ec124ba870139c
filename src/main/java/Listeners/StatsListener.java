package Listeners;

import Datas.StatsData;

import java.util.UUID;

import org.bukkit.event.Listener;

//The kills and deaths of each player in the stats file (when MySQL isn't used)
public class StatsListener implements Listener {
	
	public static int getKills(UUID uuid) {
		return StatsData.cfg.getInt(uuid + ".Kills");
	}
	
	public static int getDeaths(UUID uuid) {
		return StatsData.cfg.getInt(uuid + ".Deaths");
	}
	
	public static void addKills(UUID uuid, int kills) {
		StatsData.cfg.set(uuid + ".Kills", getKills(uuid) + kills);
		StatsData.saveFile();
	}
	
	public static void addDeaths(UUID uuid, int deaths) {
		StatsData.cfg.set(uuid + ".Deaths", getDeaths(uuid) + deaths);
		StatsData.saveFile();
	}
}
