// Stand-in (stubs/) for the 1.8 server's connection to a player: a chat packet of type 2 shows in the action bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {

	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		player.sendMessage(packet.type == 2 ? "actionbar: " + packet.component.text : packet.component.text);
	}
}
