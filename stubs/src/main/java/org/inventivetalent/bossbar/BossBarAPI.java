// Stand-in (stubs/) for the BossBarAPI plug-in of 1.8 servers, not served: shows a bar to a player.
package org.inventivetalent.bossbar;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BossBarAPI {

	public enum Color {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum Style {
		SOLID, SEGMENTED_6, SEGMENTED_10, SEGMENTED_12, SEGMENTED_20
	}

	public enum Property {
	}

	/** The stand-in shows the bar and keeps it; it does not time it out. */
	public static void addBar(Player player, BaseComponent message, Color color, Style style, float progress, int timeout,
			long interval, Property... properties) {
		BossBar bar = Bukkit.createBossBar(message.toLegacyText(), BarColor.valueOf(color.name()), BarStyle.valueOf(style.name()));
		bar.setProgress(progress);
		bar.addPlayer(player);
	}
}
