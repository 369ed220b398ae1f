// Stand-in (stubs/) for Bukkit's PlayerInteractAtEntityEvent: the event of a right click on an armor
// stand; like Bukkit, the stand-in hands it only to handlers of this type.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {

	public PlayerInteractAtEntityEvent(Player player, Entity clicked) {
		super(player, clicked);
	}
}
