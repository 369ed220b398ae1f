// Stand-in (stubs/) for Bukkit's ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends Entity {
}
