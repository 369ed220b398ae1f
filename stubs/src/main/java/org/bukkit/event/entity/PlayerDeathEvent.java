// Stand-in (stubs/) for Bukkit's PlayerDeathEvent: the items the player drops.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {

	private final List<Material> drops;

	public PlayerDeathEvent(List<Material> drops) {
		this.drops = drops;
	}

	public List<Material> getDrops() {
		return drops;
	}
}
