// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.plugin;

import java.util.List;

/** What a plug-in's plugin.yml says of it. */
public class PluginDescriptionFile {
	private final String name, version;
	private final List<String> authors;

	public PluginDescriptionFile(String name, String version, List<String> authors) {
		this.name = name;
		this.version = version;
		this.authors = authors;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return authors;
	}
}
