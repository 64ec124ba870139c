// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Hands each event to the @EventHandler methods whose parameter type it is, in the order they were registered. */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(new Object[] { listener, m, plugin });
	}

	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException e) {
				Bukkit.printError("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ ((JavaPlugin) h[2]).getDescription().getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
