// Stand-in (stubs/) for the server console: holds every permission and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	private final Server server;
	/** Every line written to the console, in order. */
	public final List<String> received = new ArrayList<>();

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.send("console", received, message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
