// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	DisplaySlot slot;
	private String displayName = "";
	final Map<String, Integer> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/**
	 * Bukkit rejects null and names over 32 characters.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	String lines(String indent) {
		StringBuilder s = new StringBuilder("\n" + indent + "sidebar " + displayName);
		scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.forEach(e -> s.append("\n").append(indent).append("  ").append(e.getKey()).append(" = ").append(e.getValue()));
		return s.toString();
	}
}
