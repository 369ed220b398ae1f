/*
 * Shows configured join extras on servers with the Bukkit boss bar and Spigot action bar APIs: an
 * action bar message and, when enabled, a boss bar. Both handlers read the config at join time and
 * work independently.
 */
package tr.evrevo.lobbyapi.reflections;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class Ver1_9 implements Listener {


    private LobbyApi pl;
    public Ver1_9(LobbyApi lobbyapi){
        pl = lobbyapi;
    }
    @EventHandler
    public void onJoinAction(PlayerJoinEvent event) {
        if (pl.getConfig().getBoolean("Extras.EnableActionBar")) {
            Player p = event.getPlayer();
            // Displayed once per join; nothing resends it.
            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Extras.ActionBar"))));
        }
    }
    @EventHandler
    public void onBossBar(PlayerJoinEvent event){
        if(pl.getConfig().getBoolean("BossBar.EnableBossBar")){
            // Unlike the Ver1_12 handler, this passes no bar flags; Color and Style must match
            // enum names exactly or valueOf throws, and Progress must lie between 0.0 and 1.0.
            BossBar bar = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BossBar.Title")) , BarColor.valueOf(pl.getConfig().getString("BossBar.Color")), BarStyle.valueOf(pl.getConfig().getString("BossBar.Style")));
            bar.addPlayer(event.getPlayer());
            bar.setVisible(true);
            bar.setProgress(pl.getConfig().getDouble("BossBar.Progress"));
        }
    }
}
