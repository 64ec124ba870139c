// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.scoreboard;

public class Score {
	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public void setScore(int score) {
		objective.scores.put(entry, score);
	}
}
