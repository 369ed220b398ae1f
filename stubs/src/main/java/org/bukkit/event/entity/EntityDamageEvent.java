// Stand-in (stubs/) for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Holds no entity or damage, unlike Bukkit.
 */
public class EntityDamageEvent extends Event {

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}

	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}
}
