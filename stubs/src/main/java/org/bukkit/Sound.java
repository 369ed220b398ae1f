// Stand-in (stubs/) for Bukkit's Sound: the 1.12 names that config.yml uses.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERDRAGON_FLAP, ENTITY_ENDERMEN_TELEPORT, ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_NO
}
