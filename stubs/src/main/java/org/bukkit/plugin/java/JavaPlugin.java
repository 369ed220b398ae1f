// Stand-in (stubs/) for Bukkit's JavaPlugin: its description, data folder, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** The server hands the plug-in what plugin.yml says and its data folder once it is made. */
	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands()) {
			commands.put(name, new PluginCommand());
		}
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		// Exact-name lookup; Bukkit lowercases the name and also tries the plug-in-prefixed form.
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder, with the bundled config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml");
		if (bundled != null) {
			YamlConfiguration defaults = new YamlConfiguration();
			try (Reader reader = new InputStreamReader(bundled, StandardCharsets.UTF_8)) {
				defaults.load(reader);
			} catch (IOException | InvalidConfigurationException ex) {
				getServer().getConsoleSender().sendMessage("Cannot load the bundled config.yml: " + ex);
			}
			config.setDefaults(defaults);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			// Failures go to the console here, where Bukkit logs them to the plug-in's logger.
			getServer().getConsoleSender().sendMessage("Could not save config.yml: " + ex);
		}
	}

	/** Copies a bundled file into the data folder; an existing one is kept unless replace is true. */
	public void saveResource(String name, boolean replace) {
		InputStream in = getClass().getClassLoader().getResourceAsStream(name);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
		}
		File out = new File(dataFolder, name);
		try (InputStream bundled = in) {
			// An existing file with replace false is kept silently here; Bukkit logs a warning
			// that it already exists.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(bundled, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException ex) {
			getServer().getConsoleSender().sendMessage("Could not save " + name + ": " + ex);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
