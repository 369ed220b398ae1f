// Stand-in (stubs/) for Bukkit's PluginManager: the installed plug-ins, and events delivered by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager() {
		// PlaceholderAPI and BossBarAPI stand in stubs/, and count as installed plug-ins.
		for (String name : new String[] {"PlaceholderAPI", "BossBarAPI"}) {
			plugins.put(name, () -> name);
		}
	}

	public void enable(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/** Hands the event to each handler of its very type, as Bukkit does; one that throws is reported on the console. */
	public <T extends Event> T callEvent(T event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0] == event.getClass()) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException | IllegalAccessException ex) {
					Throwable cause = ex.getCause() == null ? ex : ex.getCause();
					Bukkit.getConsoleSender().sendMessage("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getSimpleName() + ": " + cause);
				}
			}
		}
		return event;
	}
}
