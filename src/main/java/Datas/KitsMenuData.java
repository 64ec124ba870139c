/*
 * Fills plugins/SkyPvP/Menu.yml with defaults for a kits inventory: a title, a size of 18 and one
 * entry at item index 0. LoadMenu registers the defaults, turns on copying and saves, leaving keys
 * already in the file untouched.
 */
package Datas;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class KitsMenuData implements Listener {
	public static File file = new File("plugins/SkyPvP", "Menu.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Callers must use this capitalized name; the sibling data classes spell it saveFile.
	 */
	public static void SaveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void LoadMenu() {
		
		// The & sequences are stored exactly as written; nothing here translates them.
		cfg.addDefault("AllKits.Inventory.Name", "&8[&3SkyPvP&8] &5Kits");
		cfg.addDefault("AllKits.Inventory.Size", 18);
		cfg.addDefault("AllKits.Inventory.Items.0.Name", "&eKit1");
		cfg.addDefault("AllKits.Inventory.Items.0.ID", 272);
		cfg.addDefault("AllKits.Inventory.Items.0.SubID", 0);
		cfg.addDefault("AllKits.Inventory.Items.0.Amout", 1);

		cfg.options().copyDefaults(true);
		SaveFile();
	}
	/**
	 * Re-reads Menu.yml into the shared cfg; read or parse errors are printed and the method
	 * returns normally.
	 */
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
}
