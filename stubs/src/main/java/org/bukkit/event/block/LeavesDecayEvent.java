// Stand-in (stubs/) for Bukkit's LeavesDecayEvent.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class LeavesDecayEvent extends Event {
}
