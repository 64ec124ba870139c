/*
 * Sets up plugins/SkyPvP/Kits.yml with one default kit, Kit1, holding a permission string and a
 * list of item strings. It uses the same static load, save and reload pattern as DefaultKitData.
 */
package Datas;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class KitsData implements Listener {
	
	public static File file = new File("plugins/SkyPvP", "Kits.yml");
	
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void reload() {
		try {
			cfg.load(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static void LoadKits() {
		cfg.addDefault("AllKits.Kit1.Permissions", "SkyPvP.Kit1");
		
		// The list built here is passed only to addDefault, so it is written just when the file
		// has no AllKits.Kit1.Items key. Each entry packs its numbers into one string, such as
		// 272:0, 1, instead of using nested keys.
		List<String> slots = cfg.getStringList("AllKits.Kit1" + ".Items");
		slots.add("272:0, 1");
		slots.add("261:0, 1");
		slots.add("262:0, 16");
		slots.add("364:0, 16");
		
		slots.add("302:0, 1");
		slots.add("303:0, 1");
		slots.add("304:0, 1");
		slots.add("305:0, 1");
		cfg.addDefault("AllKits.Kit1.Items", slots);
		
		cfg.options().copyDefaults(true);
		saveFile();
	}
}
