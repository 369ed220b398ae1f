// Stand-in (stubs/) for CraftBukkit 1.8's player: every stand-in player is one, so Ver1_8 reaches its connection.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(Server server, String name, Location location, String... permissions) {
		super(server, name, location, permissions);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
