// Stand-in (stubs/) for Bukkit's ItemFrame.
package org.bukkit.entity;

public interface ItemFrame extends Entity {
}
