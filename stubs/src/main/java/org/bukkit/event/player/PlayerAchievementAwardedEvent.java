// Stand-in (stubs/) for Bukkit's PlayerAchievementAwardedEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerAchievementAwardedEvent extends PlayerEvent {

	public PlayerAchievementAwardedEvent(Player player) {
		super(player);
	}
}
