// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective();
		objectives.add(o);
		return o;
	}

	/** The sidebar's title and its lines, highest score first, as look prints them. */
	public String sidebar(String indent) {
		for (Objective o : objectives)
			if (o.slot == DisplaySlot.SIDEBAR)
				return o.lines(indent);
		return "";
	}
}
