// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package net.minecraft.server.v1_10_R1;

public class PacketPlayInClientCommand {
	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}
}
