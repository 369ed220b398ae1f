/*
 * Gives each joining player a sidebar scoreboard built from the plugin config when it is enabled,
 * and drops that player's board on quit. Title and lines come from config, placeholders are filled
 * through PlaceholderAPI, and ScoreboardHelper's static calls create, check and remove boards.
 */
package tr.evrevo.lobbyapi.scoreboard;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class Scoreboard implements Listener {

    private LobbyApi pl;
    public Scoreboard(LobbyApi lobbyapi) {
        this.pl = lobbyapi;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        boolean enabled = pl.getConfig().getBoolean("Scoreboard.EnableScoreboard");

       if (enabled) {
           ScoreboardHelper helper = ScoreboardHelper.createScore(player);
           // Only the title gets '&' colour codes translated; the lines are passed on as returned
           // by PlaceholderAPI.
           helper.setTitle(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Scoreboard.Title")));
           List<String> lines = pl.getConfig().getStringList("Scoreboard.Lines");
           // Placeholders are resolved once, at join, so this code never refreshes their values
           // afterwards.
           lines = PlaceholderAPI.setPlaceholders(event.getPlayer(), lines);
           helper.setSlotsFromList(lines);
       }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Players who joined while the scoreboard was disabled have no board, so removal is
        // skipped for them.
        if (ScoreboardHelper.hasScore(player)) {
            ScoreboardHelper.removeScore(player);
        }
    }
}
