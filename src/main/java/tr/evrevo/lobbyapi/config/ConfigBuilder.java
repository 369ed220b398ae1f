/*
 * Prepares config.yml. loadConfig builds the path in the data folder, copies the bundled default
 * when the file is absent, and then parses the file into a new YamlConfiguration that this object
 * holds and getCustomConfig returns. getCustomConfig returns null until loadConfig has run.
 */
package tr.evrevo.lobbyapi.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

import tr.evrevo.lobbyapi.LobbyApi;

/**
 * Loads config.yml from the plugin's data folder into its own configuration.
 */
public class ConfigBuilder implements Listener{
	
	private LobbyApi pl;
	public ConfigBuilder(LobbyApi pl) {
		this.pl=pl;
	}
	private File customConfigFile;
	private FileConfiguration customConfig;
	 
	public FileConfiguration getCustomConfig() {
	        return customConfig;
	    }
	 
	public void loadConfig() {
	        customConfigFile = new File(pl.getDataFolder(), "config.yml");
	        // saveResource with replace set to false never overwrites an existing file; mkdirs
	        // makes sure the data folder exists first.
	        if (!customConfigFile.exists()) {            
	            customConfigFile.getParentFile().mkdirs();
	            pl.saveResource("config.yml", false);
	         }
	        // A new object on each call means a second load drops values read earlier.
	        customConfig = new YamlConfiguration();
	        customConfig.options().header("#   #--------------------------#\r\n" + 
	        		"#                                 \r\n" + 
	        		"#     LobbyApi by ExampleAuthor   \r\n" + 
	        		"#                                 \r\n" + 
	        		"#   #--------------------------#\r\n" + 
	        		"\r\n" + 
	        		"#---------------------------------# \r\n" + 
	        		"#     General Lobby Settings      #\r\n" + 
	        		"#---------------------------------#");
	        // On a read or parse error the stack trace is printed and loading goes on;
	        // customConfig keeps the new object and is not reset to null.
	        try {
	            customConfig.load(customConfigFile);
	        } catch (IOException | InvalidConfigurationException e) {
	            e.printStackTrace();
	        }
	    }
}
