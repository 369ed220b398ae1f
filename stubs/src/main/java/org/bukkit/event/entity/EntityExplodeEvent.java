// Stand-in (stubs/) for Bukkit's EntityExplodeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
}
