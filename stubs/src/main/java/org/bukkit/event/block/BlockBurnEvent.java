// Stand-in (stubs/) for Bukkit's BlockBurnEvent.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBurnEvent extends Event {
}
