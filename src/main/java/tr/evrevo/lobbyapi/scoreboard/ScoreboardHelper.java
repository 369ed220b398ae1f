package tr.evrevo.lobbyapi.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * One sidebar per player, on a scoreboard of its own.
 */
public class ScoreboardHelper {

    private static final Map<Player, ScoreboardHelper> helpers = new HashMap<>();

    private final Scoreboard scoreboard;
    private final Objective sidebar;
    private List<String> entries = new ArrayList<>();

    private ScoreboardHelper(Player player) {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        sidebar = scoreboard.registerNewObjective("sidebar", "dummy");
        sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
        player.setScoreboard(scoreboard);
    }

    public static ScoreboardHelper createScore(Player player) {
        ScoreboardHelper helper = new ScoreboardHelper(player);
        helpers.put(player, helper);
        return helper;
    }

    public static ScoreboardHelper getByPlayer(Player player) {
        return helpers.get(player);
    }

    public static boolean hasScore(Player player) {
        return helpers.containsKey(player);
    }

    // The player gets the main scoreboard back; a player without a sidebar is left alone.
    public static void removeScore(Player player) {
        if (helpers.remove(player) != null) {
            player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
        }
    }

    public void setTitle(String title) {
        sidebar.setDisplayName(title);
    }

    // Shows the lines top to bottom. An entry is a row's key, so an equal line gets a colour reset
    // added until it is unique; rows no longer listed are dropped.
    public void setSlotsFromList(List<String> lines) {
        List<String> newEntries = new ArrayList<>();
        for (String line : lines) {
            String entry = ChatColor.translateAlternateColorCodes('&', line);
            while (newEntries.contains(entry)) {
                entry += "§r";
            }
            newEntries.add(entry);
        }
        for (String entry : entries) {
            if (!newEntries.contains(entry)) {
                scoreboard.resetScores(entry);
            }
        }
        for (int i = 0; i < newEntries.size(); i++) {
            sidebar.getScore(newEntries.get(i)).setScore(newEntries.size() - i);
        }
        entries = newEntries;
    }
}
