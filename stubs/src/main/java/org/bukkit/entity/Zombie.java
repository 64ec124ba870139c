// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.entity;

public class Zombie extends Entity {
	public void setVillagerProfession(Villager.Profession profession) {
		variant = profession.name();
	}
}
