// Stand-in (stubs/) for the 1.8 server's plain chat text.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText {

	final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}
}
