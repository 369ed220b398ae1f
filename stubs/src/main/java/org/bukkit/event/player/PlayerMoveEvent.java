// Stand-in (stubs/) for Bukkit's PlayerMoveEvent: it comes once the player stands at the new place.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
