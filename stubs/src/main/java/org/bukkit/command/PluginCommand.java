// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml names. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	/**
	 * Null until set here. Bukkit falls back to the owning plugin.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
