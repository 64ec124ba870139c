// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs delayed tasks on the main thread when their tick comes (20 ticks a second). */
public class BukkitScheduler {
	private long tick;
	private final List<Object[]> tasks = new ArrayList<>();

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { tick + Math.max(1, delay), task });
		return tasks.size();
	}

	/** One tick: runs each task that is due, in the order they were scheduled. */
	public void tick() {
		tick++;
		for (Object[] t : new ArrayList<>(tasks))
			if ((long) t[0] <= tick) {
				tasks.remove(t);
				try {
					((Runnable) t[1]).run();
				} catch (Throwable e) {
					Bukkit.printError("A scheduled task threw an exception", e);
				}
			}
	}
}
