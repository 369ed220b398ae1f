// Stand-in (stubs/) for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {

	/** The configuration in the file; empty when there is no such file or it cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (Exception ex) {
				Bukkit.getConsoleSender().sendMessage("Cannot load " + file + ": " + ex);
			}
		}
		return config;
	}
}
