package tr.evrevo.lobbyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LobbyCommandTest extends ServerTest {

	@Test
	void enablesCopiesConfigAndAnswersLobbyThenDisables() throws Exception {
		File config = new File(plugin.getDataFolder(), "config.yml");
		assertTrue(config.isFile());
		assertTrue(console.received.contains("§e[LobbyApi] §2Plugin is enabling..."));
		assertTrue(console.received.contains("§e[LobbyApi] §2Plugin Contains §e1_12 §2and registering §e1_12 §2events."));

		server.dispatchCommand(console, "lobby");
		assertEquals(Arrays.asList("§e/lobby reload §7- reloads the config", "§e/lobby setlobby §7- sets the lobby where you stand",
				"§e/lobby sbreload §7- rebuilds your sidebar"), console.received.subList(console.received.size() - 3, console.received.size()));

		Files.write(config.toPath(), "Messages:\n  Usage: [edited]\n".getBytes());
		server.stop();
		assertTrue(console.received.contains("§e[LobbyApi] §cBye, see you again."));
		start();
		server.dispatchCommand(console, "lobby");
		assertEquals("edited", console.received.get(console.received.size() - 1));
	}
}
