// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in's main class: its data folder plugins/NAME, its config.yml with the jar's as defaults, its commands. */
public class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Loads a plug-in jar as the server does: its plugin.yml, its commands, an object of its main class. */
	public static JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		YamlConfiguration yml = new YamlConfiguration();
		yml.loadFromString(resource(loader, "plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.description = new PluginDescriptionFile(yml.getString("name"), yml.getString("version"), yml.getStringList("authors"));
		plugin.dataFolder = new File("plugins", yml.getString("name"));
		if (yml.get("commands") instanceof Map)
			for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
				Bukkit.commands.put(name.toString().toLowerCase(), new PluginCommand());
		Bukkit.plugins.add(plugin);
		return plugin;
	}

	/** The loaded plug-in of that main class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : Bukkit.plugins)
			if (clazz.isInstance(plugin))
				return clazz.cast(plugin);
		throw new IllegalArgumentException(clazz.getName() + " is not a loaded plug-in");
	}

	/** The text of a file in the jar itself. */
	private static String resource(URLClassLoader loader, String name) {
		URL url = loader.findResource(name);
		if (url == null)
			throw new IllegalStateException("the jar holds no " + name);
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		// Bukkit gives null for another plug-in's command; this gives any plug-in's.
		return Bukkit.commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		YamlConfiguration defaults = new YamlConfiguration();
		try {
			defaults.loadFromString(resource(loader, "config.yml"));
		} catch (InvalidConfigurationException e) {
			throw new IllegalStateException(e);
		}
		// Bukkit leaves no defaults when the jar lacks config.yml; here resource throws.
		config.setDefaults(defaults);
	}

	/** Writes the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		dataFolder.mkdirs();
		try {
			Files.write(file.toPath(), resource(loader, "config.yml").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
