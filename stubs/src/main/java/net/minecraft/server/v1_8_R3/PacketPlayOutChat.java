// Stand-in (stubs/) for the 1.8 server's chat packet: a text and its type (2: the action bar).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	final ChatComponentText component;
	final byte type;

	public PacketPlayOutChat(ChatComponentText component, byte type) {
		this.component = component;
		this.type = type;
	}
}
