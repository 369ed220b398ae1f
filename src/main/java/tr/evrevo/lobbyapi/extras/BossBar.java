/*
 * On each join, when BossBar.EnableBossBar is true, adds a boss bar through BossBarAPI with the
 * title, color, style and progress read from the config. LobbyApi registers it only on 1.8 servers
 * where BossBarAPI is enabled.
 */
package tr.evrevo.lobbyapi.extras;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.inventivetalent.bossbar.BossBarAPI;

import tr.evrevo.lobbyapi.LobbyApi;

@SuppressWarnings({"deprecation", "all"})
public class BossBar implements Listener{

	private LobbyApi pl;
	public BossBar(LobbyApi pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onBoss(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if(pl.getConfig().getBoolean("BossBar.EnableBossBar")) {
			// Color and Style must match the enum constant names exactly, because valueOf is
			// case-sensitive; progress is parsed from a string such as "1.0".
			BossBarAPI.addBar(player, new TextComponent(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BossBar.Title"))), 
					BossBarAPI.Color.valueOf(pl.getConfig().getString("BossBar.Color")), BossBarAPI.Style.valueOf(pl.getConfig().getString("BossBar.Style")), Float.valueOf(pl.getConfig().getString("BossBar.Progress")), 200, 200L, new BossBarAPI.Property[0]);
		}
	}
}
