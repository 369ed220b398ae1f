/*
 * Wires the lobby features into the server. On enable it registers the feature listeners, binds
 * the lobby command to its executor and tab completer, and prepares config.yml. It then adds
 * version-specific listeners, picked by substring matches on the server version string. On 1.8
 * servers it also adds the boss bar listener when BossBarAPI is enabled. Last, it starts a
 * repeating task that rewrites the sidebar of every player who has a scoreboard, reading the line
 * templates from the plugin configuration on every run and filling in placeholders for each
 * player.
 */
package tr.evrevo.lobbyapi;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import tr.evrevo.lobbyapi.commands.Commands;
import tr.evrevo.lobbyapi.commands.TabCmpleter;
import tr.evrevo.lobbyapi.config.ConfigBuilder;
import tr.evrevo.lobbyapi.extras.BossBar;
import tr.evrevo.lobbyapi.extras.JumpPad;
import tr.evrevo.lobbyapi.listeners.PlayerInteractListener;
import tr.evrevo.lobbyapi.listeners.PlayerInventory;
import tr.evrevo.lobbyapi.listeners.PlayerJoinQuitListener;
import tr.evrevo.lobbyapi.listeners.PlayerListeners;
import tr.evrevo.lobbyapi.listeners.VoidTp;
import tr.evrevo.lobbyapi.listeners.WorldListeners;
import tr.evrevo.lobbyapi.reflections.Ver1_12;
import tr.evrevo.lobbyapi.reflections.Ver1_8;
import tr.evrevo.lobbyapi.reflections.Ver1_9;
import tr.evrevo.lobbyapi.scoreboard.Scoreboard;
import tr.evrevo.lobbyapi.scoreboard.ScoreboardHelper;

/**
 * Main plugin class: registers the listeners and the /lobby command, loads config.yml, and starts
 * the scoreboard refresh task.
 */
@SuppressWarnings({"all"})
public class LobbyApi extends JavaPlugin {

	private ConfigBuilder cfb;
	// Filled from the plugin description at the start of onEnable, so it is null before the plugin
	// is enabled.
	public static String LobbyApi_Version;
	// These initializers run when the plugin instance is constructed, before onEnable, and the
	// same sender and manager are used for every registration and log line.
	ConsoleCommandSender console = getServer().getConsoleSender();
	PluginManager pm = Bukkit.getPluginManager();
	
	@Override
	public void onEnable() {
		LobbyApi_Version = this.getDescription().getVersion();
		pm.registerEvents(new PlayerInteractListener(this), this);
		pm.registerEvents(new PlayerJoinQuitListener(this), this);
		pm.registerEvents(new PlayerListeners(this), this);
		pm.registerEvents(new WorldListeners(this), this);
		pm.registerEvents(new JumpPad(this), this);
		pm.registerEvents(new Scoreboard(this), this);
		pm.registerEvents(new VoidTp(this), this);
		pm.registerEvents(new PlayerInventory(this), this);
		this.getCommand("lobby").setExecutor(new Commands(this));
		this.getCommand("lobby").setTabCompleter(new TabCmpleter());
		// On first run this copies the bundled config.yml into the data folder, then loads it into
		// cfb's own configuration object.
		cfb = new ConfigBuilder(this);
		cfb.loadConfig();
		this.loadVersions();
		console.sendMessage("§e[LobbyApi] §2Plugin is enabling...");
		console.sendMessage("§e[LobbyApi] §9Config Building...");
		console.sendMessage("§e[LobbyApi] §9Events Registering...");
		// Plain substring test, so a version string such as one containing 1.8.8 matches; the 1.9
		// to 1.12 listeners are handled separately by loadVersions above.
		if(Bukkit.getVersion().contains("1.8")) {
			pm.registerEvents(new Ver1_8(this), this);
			if(Bukkit.getPluginManager().isPluginEnabled("BossBarAPI")) {
				console.sendMessage("§e[LobbyApi] §aHooking BossBarAPI...");
				pm.registerEvents(new BossBar(this), this);
			}
			if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
				console.sendMessage("§e[LobbyApi] §aHooking PlaceholderAPI...");
				pm.getPlugin("PlaceholderAPI");
			}
		}
		// Runs on the main thread through the scheduler, so it reads players and scoreboards
		// between ticks.
		BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(ScoreboardHelper.hasScore(player)) {
						// The lines themselves are not translated here.
						List<String> lines = getConfig().getStringList("Scoreboard.Lines");
						ScoreboardHelper helper = ScoreboardHelper.getByPlayer(player);
						// Placeholders are resolved per player, so each player sees values for
						// themselves from the same template list.
						lines = PlaceholderAPI.setPlaceholders(player, lines);
						helper.setSlotsFromList(lines);
					}
				}
			}
		}; 
		// First run has no delay; the period is Scoreboard.UpdateDelay in ticks, so a value of 20
		// refreshes about once a second on a server running 20 ticks per second.
		br.runTaskTimer(this, 0, getConfig().getInt("Scoreboard.UpdateDelay"));
	}
	
	// Each check is a separate if, not else-if, and registers a new listener instance; 1.9, 1.10
	// and 1.11 all share the Ver1_9 listener, while 1.12 gets Ver1_12.
	public void loadVersions() {
		if(Bukkit.getVersion().contains("1.9")) {
			console.sendMessage("§e[LobbyApi] §2Plugin Contains §e1_9 §2and registering §e1_9 §2events.");
			pm.registerEvents(new Ver1_9(this), this);
		}
		if(Bukkit.getVersion().contains("1.10")) {
			console.sendMessage("§e[LobbyApi] §2Plugin Contains §e1_10 §2and registering §e1_9 §2events.");
			pm.registerEvents(new Ver1_9(this), this);
		}
		if(Bukkit.getVersion().contains("1.11")) {
			console.sendMessage("§e[LobbyApi] §2Plugin Contains §e1_11 §2and registering §e1_9 §2events.");
			pm.registerEvents(new Ver1_9(this), this);
		}
		if(Bukkit.getVersion().contains("1.12")) {
			console.sendMessage("§e[LobbyApi] §2Plugin Contains §e1_12 §2and registering §e1_12 §2events.");
			pm.registerEvents(new Ver1_12(this), this);
		}
	}
	
	// Only logs; registered listeners and the scheduled task are not cancelled here.
	@Override
	public void onDisable() {
		console.sendMessage("§e[LobbyApi] §cPlugin is disabling...");
		console.sendMessage("§e[LobbyApi] §cBye, see you again.");
	}
}
