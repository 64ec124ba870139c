/*
 * Starts and stops the SkyPvP plug-in. On enable it saves the default config.yml if absent, loads
 * the kit, menu and trade data, writes the spawn and stats files, and connects to MySQL when
 * Config.UseMySQL is true. It then binds the skypvp command and registers the listeners; on
 * disable it closes the MySQL connection.
 */
package Main;

import Commands.SkyPvPCMD;

import Datas.DefaultKitData;
import Datas.KitsData;
import Datas.KitsMenuData;
import Datas.SpawnLocData;
import Datas.StatsData;
import Datas.VillagerTradesData;

import Listeners.LuckyBlocksListener;
import Listeners.OpenKitsInv;
import Listeners.PlayerDeathListener;
import Listeners.QuitListener;
import Listeners.StatsScoreboardListener;

import MySQL_Database.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		DefaultKitData.LoadDefaultKit();
		KitsData.LoadKits();
		KitsMenuData.LoadMenu();
		VillagerTradesData.LoadDefaultTrades();
		SpawnLocData.saveFile();
		StatsData.saveFile();
		if(getConfig().getBoolean("Config.UseMySQL")) {
			MySQL.connect(this);
		}
		
		getCommand("skypvp").setExecutor(new SkyPvPCMD(this));
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new LuckyBlocksListener(this), this);
		pm.registerEvents(new PlayerDeathListener(this), this);
		pm.registerEvents(new QuitListener(this), this);
		pm.registerEvents(new OpenKitsInv(this), this);
		// This also sets the plugin that StatsScoreboardListener.updateScoreboard reads through
		// its static field.
		pm.registerEvents(new StatsScoreboardListener(this), this);
	}
	
	@Override
	public void onDisable() {
		MySQL.close();
	}
}
