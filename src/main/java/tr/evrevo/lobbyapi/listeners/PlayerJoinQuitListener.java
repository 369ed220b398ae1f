/*
 * Sets up each joining player and announces joins and quits, driven by the plugin config. On join,
 * in this order, it restores health and food, shows a title, teleports the player to the stored
 * spawn, and optionally mutes the default join message. It then plays a configured sound,
 * broadcasts a VIP message, sends a MOTD, and runs the configured player and console commands. On
 * quit it optionally clears the inventory, mutes the quit message and broadcasts a VIP quit
 * message.
 */
package tr.evrevo.lobbyapi.listeners;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class PlayerJoinQuitListener implements Listener {
    private LobbyApi pl;

    public PlayerJoinQuitListener(LobbyApi lobbyapi){
        this.pl = lobbyapi;
    }

    /**
     * HIGHEST priority runs this handler after lower-priority ones, so clearing the join message
     * here overrides what they set.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent event){
        Player p = event.getPlayer();
        p.setHealth(20);
        p.setFoodLevel(22);
        p.sendTitle(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Titles.OnJoinTitle")), ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Titles.OnJoinSubtitle")));
        // The spawn is read from Spawn.LocWorld and Spawn.X/Y/Z at every join. Any exception while
        // building the location or teleporting sends the LobbyNoSet message to both the console
        // and the player, and the remaining join steps still run.
        try {
            World w = Bukkit.getServer().getWorld(pl.getConfig().getString("Spawn.LocWorld"));
            double x = pl.getConfig().getDouble("Spawn.X");
            double y = pl.getConfig().getDouble("Spawn.Y");
            double z = pl.getConfig().getDouble("Spawn.Z");
            Location lobby = new Location(w, x, y, z);
            p.teleport(lobby);
        }catch (Exception ex){
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.LobbyNoSet")));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.LobbyNoSet")));
        }
        boolean disabled = pl.getConfig().getBoolean("DisableDefaultMinecraftJoinMessage");
        if (disabled) {
            event.setJoinMessage(null);
        }
        boolean enabled = pl.getConfig().getBoolean("Sounds.JoinSound");
        if (enabled) {
            // format: SOUND_NAME;volume;pitch
            String[] sp = pl.getConfig().getString("Sounds.OnJoin").split(";");
            try {
                Sound sound = Sound.valueOf(sp[0]);
                p.playSound(p.getLocation(), sound, Float.valueOf(sp[1]), Float.valueOf(sp[2]));
            } catch (Exception ex) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cSound Name: &b" + sp[0] + " &cis not valid."));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cSound Name: &b" + sp[0] + " &cis not valid."));
            }
        }
        if(p.hasPermission("lobbyapi.playerJoinVipMessage")){
            String joinMsg = pl.getConfig().getString("Extras.PlayerJoinVipBroadcastMessage");
            // %player% becomes the display name before PlaceholderAPI fills its own placeholders,
            // and the result is broadcast to every online player.
            joinMsg = joinMsg.replace("%player%", p.getDisplayName());
            joinMsg = PlaceholderAPI.setPlaceholders(event.getPlayer(), joinMsg);
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', joinMsg));
        }
        // The MOTD list goes only to the joining player, one chat line per entry.
        List<String> msg = pl.getConfig().getStringList("Extras.PlayerJoinMotd");
        msg = PlaceholderAPI.setPlaceholders(event.getPlayer(), msg);
        for(String string : msg){
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', string));
        }

        if (pl.getConfig().getBoolean("Commands.PlayerJoinCommands")){
            for (String playercommand : pl.getConfig().getStringList("Commands.PlayerCommands")) {
                // Player commands run as the joining player, so that player's own permissions
                // apply; %player% here is the plain name, not the display name.
                pl.getServer().dispatchCommand(p, playercommand.replace("%player%", p.getName()));
            }
        }
        if (pl.getConfig().getBoolean("Commands.PlayerJoinConsoleCommands")) {
            for (String consolecommand : pl.getConfig().getStringList("Commands.ConsoleCommands")) {
                pl.getServer().dispatchCommand(pl.getServer().getConsoleSender(), consolecommand.replace("%player%", p.getName()));
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        Player p = event.getPlayer();
        boolean enabled = pl.getConfig().getBoolean("OnQuitClearInventory");
        if(enabled){
            // Only the player's own inventory is cleared on quit, and only when
            // OnQuitClearInventory is true.
            p.getInventory().clear();
        }
        boolean disabled = pl.getConfig().getBoolean("DisableDefaultMinecraftQuitMessage");
        if(disabled){
            event.setQuitMessage(null);
        }
        if(p.hasPermission("lobbyapi.playerQuitVipMessage")){
            String quitMsg = pl.getConfig().getString("Extras.PlayerQuitVipBroadcastMessage");
            quitMsg = quitMsg.replace("%player%", p.getDisplayName());
            quitMsg = PlaceholderAPI.setPlaceholders(event.getPlayer(), quitMsg);
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', quitMsg));
        }
    }
}
