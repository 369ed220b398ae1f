// Stand-in (stubs/) for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
}
