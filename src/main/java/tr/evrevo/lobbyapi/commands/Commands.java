/*
 * Handles the lobby command for players and the console and always returns true, so Bukkit never
 * prints a usage line from plugin.yml. With the lobbyapi.commandReloadAndSetlobby permission, no
 * arguments prints the usage lines, "reload" reloads the plugin config, "setlobby" stores the
 * sender's position under Spawn and saves it, and "sbreload" reloads the config and rebuilds the
 * sender's scoreboard. Without the permission, it sends the no-permission message and can play a
 * configured sound.
 */
package tr.evrevo.lobbyapi.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tr.evrevo.lobbyapi.LobbyApi;
import tr.evrevo.lobbyapi.scoreboard.ScoreboardHelper;

@SuppressWarnings({"all"})
public class Commands implements CommandExecutor {

	private LobbyApi pl;
	
	public Commands(LobbyApi pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are neither a player nor the console return at once without any message.
		if(!(sender instanceof Player)) {
			if(!(sender instanceof ConsoleCommandSender)) {
				return true;
			}
		}
		if(sender.hasPermission("lobbyapi.commandReloadAndSetlobby")) {
			if(args.length == 0) {
				List<String> msg = pl.getConfig().getStringList("Messages.Usage");
				for(String string : msg) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
				}
				return true;
			}
			// Matching ignores case and extra arguments; an unknown subcommand sends nothing and
			// still returns true.
			if(args[0].equalsIgnoreCase("reload")) {
				pl.reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.PluginReload")));
			}else if(args[0].equalsIgnoreCase("setlobby")) {
				try {
					// For the console this cast throws, and the catch below logs the player-only
					// message to the console instead.
					Player p = (Player) sender;
					// Only the world name and X, Y, Z are stored; yaw and pitch are not saved.
					pl.getConfig().set("Spawn.LocWorld", p.getLocation().getWorld().getName());
					pl.getConfig().set("Spawn.X", p.getLocation().getX());
					pl.getConfig().set("Spawn.Y", p.getLocation().getY());
					pl.getConfig().set("Spawn.Z", p.getLocation().getZ());
					// Writes the in-memory configuration to config.yml so the spawn survives
					// restarts.
					pl.saveConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.SettedLobby")));
				}catch (Exception ex) {
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cOnly players can execute this command!"));
				}
			}else if(args[0].equalsIgnoreCase("sbreload")) {
				try {
					Player p = (Player) sender;
					pl.reloadConfig();
					// The old board is removed first so the new one is built from the reloaded
					// title and lines.
					ScoreboardHelper.removeScore(p);
					ScoreboardHelper helper = ScoreboardHelper.createScore(p);
					helper.setTitle(ChatColor.translateAlternateColorCodes('&', 
							pl.getConfig().getString("Scoreboard.Title")));
					List<String> lines = pl.getConfig().getStringList("Scoreboard.Lines");
					// Lines are set without placeholder substitution here; the repeating task in
					// LobbyApi fills them in on its next run.
					helper.setSlotsFromList(lines);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.ScoreboardReload")));
				}catch (Exception ex) {
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cOnly players can execute this command!"));
				}
			}
		}else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.NoPermission")));
			boolean enabled = pl.getConfig().getBoolean("Sounds.NoPermSound");
			if(enabled) {
				// The value has the form NAME;volume;pitch, for example SOUND;1.0;0.5 gives volume
				// 1.0 and pitch 0.5.
				String[] sp = pl.getConfig().getString("Sounds.NoPerm").split(";");
				// Any failure here, such as an unknown name, a missing part or a number that will
				// not parse, ends in the same "not valid" console message.
				try {
					Sound sound = Sound.valueOf(sp[0]);
					((Player) sender).playSound(((Entity) sender).getLocation(), sound, Float.valueOf(sp[1]), Float.valueOf(sp[2]));
				}catch (Exception e) {
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cSound Name: &b" + sp[0] + " &cis not valid."));
				}
			}
		}
		return true;
	}
}
