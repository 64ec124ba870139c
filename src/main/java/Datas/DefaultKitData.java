/*
 * Keeps the default kit in plugins/SkyPvP/DefaultKit.yml as a shared static YAML configuration,
 * loaded once when the class is first used. LoadDefaultKit registers defaults for nine numbered
 * item slots and four armor keys, then saves them. Keys already in the file keep their values, and
 * only missing keys are filled in. reload re-reads the file into the same object and saveFile
 * writes it back; both report errors by printing them and then return normally.
 */
package Datas;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class DefaultKitData implements Listener {
	
	public static File file = new File("plugins/SkyPvP", "DefaultKit.yml");
	
	/**
	 * Declared after file because static fields are initialized in textual order; swapping the two
	 * would pass null here. loadConfiguration gives an empty configuration when the file does not
	 * exist yet.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * IOException is printed and swallowed, so a caller cannot tell whether the write succeeded.
	 */
	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the file into the cfg object that other classes reach through the static field; a
	 * missing or malformed file only prints a stack trace.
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
	public static void LoadDefaultKit() {
		cfg.addDefault("DefaultKit" + ".Items." + "0" + ".ID", Integer.valueOf(272));
		cfg.addDefault("DefaultKit" + ".Items." + "0" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "0" + ".Amount", Integer.valueOf(1));
		
		cfg.addDefault("DefaultKit" + ".Items." + "1" + ".ID", Integer.valueOf(261));
		cfg.addDefault("DefaultKit" + ".Items." + "1" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "1" + ".Amount", Integer.valueOf(1));

		cfg.addDefault("DefaultKit" + ".Items." + "2" + ".ID", Integer.valueOf(262));
		cfg.addDefault("DefaultKit" + ".Items." + "2" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "2" + ".Amount",Integer.valueOf(16));

		cfg.addDefault("DefaultKit" + ".Items." + "3" + ".ID", Integer.valueOf(364));
		cfg.addDefault("DefaultKit" + ".Items." + "3" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "3" + ".Amount",Integer.valueOf(16));
		
		// Slots 4 through 8 still get ID 0 entries, so a fresh file lists every slot index from 0
		// to 8.
		cfg.addDefault("DefaultKit" + ".Items." + "4" + ".ID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "4" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "4" + ".Amount",Integer.valueOf(1));
		
		cfg.addDefault("DefaultKit" + ".Items." + "5" + ".ID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "5" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "5" + ".Amount",Integer.valueOf(1));
		
		cfg.addDefault("DefaultKit" + ".Items." + "6" + ".ID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "6" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "6" + ".Amount",Integer.valueOf(1));
		
		cfg.addDefault("DefaultKit" + ".Items." + "7" + ".ID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "7" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "7" + ".Amount",Integer.valueOf(1));
		
		cfg.addDefault("DefaultKit" + ".Items." + "8" + ".ID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "8" + ".SubID", Integer.valueOf(0));
		cfg.addDefault("DefaultKit" + ".Items." + "8" + ".Amount",Integer.valueOf(1));
		
		// Armor entries are keyed by piece name rather than by number and carry only an ID, with
		// no SubID or Amount.
		cfg.addDefault("DefaultKit.Items.Helmet.ID", 302);
		cfg.addDefault("DefaultKit.Items.Chestplate.ID", 303);
		cfg.addDefault("DefaultKit.Items.Leggings.ID", 304);
		cfg.addDefault("DefaultKit.Items.Boots.ID", 305);
		
		
		// Must follow every addDefault and precede the save: with copyDefaults on, saving writes
		// each default whose key is missing from the file.
		cfg.options().copyDefaults(true);
		saveFile();
	}
}
