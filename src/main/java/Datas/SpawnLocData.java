/*
 * Holds the spawn locations as one static YAML configuration backed by plugins/SkyPvP/Spawns.yml
 * and read when the class is first used. saveFile writes the in-memory values back to the file,
 * and reload reads the file again; any I/O or YAML error is only printed as a stack trace.
 */
package Datas;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class SpawnLocData implements Listener {
	
	public static File file = new File("plugins/SkyPvP", "Spawns.yml");
	
	public static FileConfiguration cfg_locs_file = YamlConfiguration.loadConfiguration(file);
	public static void saveFile() {
		try {
			cfg_locs_file.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void reload() {
		try {
			cfg_locs_file.load(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}
