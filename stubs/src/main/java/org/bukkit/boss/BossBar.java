// Stand-in (stubs/) for Bukkit's BossBar: what it shows, and to whom.
package org.bukkit.boss;

import java.util.Arrays;

import org.bukkit.entity.Player;

/**
 * A plain class here, unlike Bukkit's BossBar interface; addPlayer only appends the bar to
 * player.bossBars.
 */
public class BossBar {

	private final String title;
	private final BarColor color;
	private final BarStyle style;
	private final BarFlag[] flags;
	private double progress = 1.0;
	private boolean visible = true;

	public BossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		this.title = title;
		this.color = color;
		this.style = style;
		this.flags = flags;
	}

	public void addPlayer(Player player) {
		player.bossBars.add(this);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setProgress(double progress) {
		if (progress < 0.0 || progress > 1.0) {
			throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		}
		this.progress = progress;
	}

	@Override
	public String toString() {
		return title + " " + color + " " + style + " " + progress + " " + Arrays.toString(flags) + (visible ? "" : " hidden");
	}
}
