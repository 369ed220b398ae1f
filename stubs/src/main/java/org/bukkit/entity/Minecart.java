// Stand-in (stubs/) for Bukkit's Minecart.
package org.bukkit.entity;

public interface Minecart extends Entity {
}
