/*
 * Stand-in (stubs/) for the Minecraft server, which cannot be had here: a plain host, not any
 * server's code. It loads the plug-in that plugin.yml names, delivers events and commands, runs
 * scheduled tasks as it ticks, and keeps what each player and the console are sent.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final String version;
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long currentTick;
	private JavaPlugin plugin;
	/** Whether everything sent is also printed to standard output, as the console start wants. */
	public boolean print;

	/** A server for the given Minecraft version (1.12.2, say), with its files under folder. */
	public Server(File folder, String minecraftVersion) {
		this.folder = folder;
		this.version = "git-Spigot-standin (MC: " + minecraftVersion + ")";
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	/** Makes the main class that plugin.yml names and enables it, as a server does at start. */
	public JavaPlugin start() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		pluginManager.enable(plugin);
		return plugin;
	}

	/** Disables the plug-in and ends its tasks. */
	public void stop() {
		plugin.onDisable();
		tasks.clear();
	}

	public String getVersion() {
		return version;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** A player joins at the spawn of the world "world", holding the given permissions. */
	public CraftPlayer join(String name, String... permissions) {
		CraftPlayer player = new CraftPlayer(this, name, new Location(getWorld("world"), 0.5, 64, 0.5), permissions);
		players.add(player);
		PlayerJoinEvent event = pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game"));
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
		players.remove(player);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** Runs a command line, without its slash, for a player or the console. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** What the tab key offers for a command line typed so far, without its slash. */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {currentTick + Math.max(1, delay), Math.max(1, period)});
	}

	/** Lets ticks pass: each scheduled task runs when its tick comes. */
	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			currentTick++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				long[] times = task.getValue();
				if (times[0] <= currentTick) {
					times[0] += times[1];
					task.getKey().run();
				}
			}
		}
	}

	/** Keeps a line sent to who, and prints it when print is on. */
	public void send(String who, List<String> received, String line) {
		received.add(line);
		if (print) {
			System.out.println("[" + who + "] " + line);
		}
	}
}
