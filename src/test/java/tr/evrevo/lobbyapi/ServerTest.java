package tr.evrevo.lobbyapi;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in into the stand-in server as a server does, on 1.12.2 unless a test starts another.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	Server server;
	JavaPlugin plugin;
	ConsoleCommandSender console;

	@BeforeEach
	void start() throws Exception {
		start("1.12.2");
	}

	void start(String minecraftVersion) throws Exception {
		server = new Server(new File(folder, minecraftVersion), minecraftVersion);
		plugin = server.start();
		console = server.getConsoleSender();
	}

	/** An edit of config.yml, as /lobby reload would read it. */
	void set(String path, Object value) {
		plugin.getConfig().set(path, value);
	}

	static String last(List<String> received) {
		return received.get(received.size() - 1);
	}

	<T extends Event> T call(T event) {
		return server.getPluginManager().callEvent(event);
	}
}
