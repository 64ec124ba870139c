// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
