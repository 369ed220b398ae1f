// Stand-in (stubs/) for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
