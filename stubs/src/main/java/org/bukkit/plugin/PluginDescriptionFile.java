// Stand-in (stubs/) for Bukkit's PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	/**
	 * Returns names only; Bukkit returns a map of command settings.
	 */
	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Object commands = yml.get("commands");
		return commands == null ? Collections.<String>emptySet() : ((Map<String, Object>) commands).keySet();
	}
}
