// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;

public class YamlConfiguration extends FileConfiguration {

	/** The file's configuration; empty where the file is missing or cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}
}
