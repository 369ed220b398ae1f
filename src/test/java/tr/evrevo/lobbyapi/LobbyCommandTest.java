/*
 * Checks the /lobby command from enabling to disabling: the help list, the permission refusal,
 * reload, setlobby, sbreload and tab completion. Settings change either through set, on the loaded
 * config, or through edit, on config.yml on disk, which the plug-in only sees after a reload or a
 * restart.
 */
package tr.evrevo.lobbyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LobbyCommandTest extends ServerTest {

	static final String ADMIN = "lobbyapi.commandReloadAndSetlobby";

	/**
	 * Reads all of config.yml as UTF-8, replaces every occurrence of from with to and writes it
	 * back; a from that is not found leaves the file as it was.
	 */
	void edit(String from, String to) throws Exception {
		File config = new File(plugin.getDataFolder(), "config.yml");
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}

	@Test
	void enablesCopiesConfigAndAnswersLobbyThenDisables() throws Exception {
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
		assertTrue(console.received.contains("§e[LobbyApi] §2Plugin is enabling..."));
		// The default version is 1.12.2, so the 1_12 events are the ones reported.
		assertTrue(console.received.contains("§e[LobbyApi] §2Plugin Contains §e1_12 §2and registering §e1_12 §2events."));

		server.dispatchCommand(console, "lobby");
		assertEquals(Arrays.asList("§e/lobby reload §7- reloads the config", "§e/lobby setlobby §7- sets the lobby where you stand",
				"§e/lobby sbreload §7- rebuilds your sidebar"), console.received.subList(console.received.size() - 3, console.received.size()));

		edit("reloads the config", "edited");
		server.stop();
		assertTrue(console.received.contains("§e[LobbyApi] §cBye, see you again."));
		// start makes a new server over the same 1.12.2 folder, so the edited config.yml is kept
		// and read instead of being copied afresh.
		start();
		server.dispatchCommand(console, "lobby");
		assertEquals("§e/lobby reload §7- edited", console.received.get(console.received.size() - 3));
	}

	@Test
	void withoutPermissionLobbyRefusesWithASound() {
		Player steve = server.join("Steve");
		server.dispatchCommand(steve, "lobby reload");
		assertEquals(Arrays.asList("§cYou have no permission to do that.", "sound: ENTITY_VILLAGER_NO 1.0 1.0"),
				steve.received.subList(steve.received.size() - 2, steve.received.size()));
		set("Sounds.NoPerm", "NOPE;1.0;1.0");
		server.dispatchCommand(steve, "lobby");
		assertEquals("§e[LobbyApi] §cSound Name: §bNOPE §cis not valid.", last(console.received));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		edit("The config is reloaded.", "Reloaded!");
		server.dispatchCommand(console, "lobby reload");
		assertEquals("§aReloaded!", last(console.received));
	}

	@Test
	void setlobbySavesWhereThePlayerStandsForTheNextJoin() {
		Player steve = server.join("Steve", ADMIN);
		steve.move(new Location(server.getWorld("world"), 10.5, 70, -3.5));
		server.dispatchCommand(steve, "lobby setlobby");
		assertEquals("§aThe lobby is set.", last(steve.received));
		// Reads the file back from disk, so this checks that setlobby saved the config and did not
		// only change it in memory.
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
		assertEquals("world", saved.getString("Spawn.LocWorld"));
		assertEquals(10.5, saved.getDouble("Spawn.X"));
		assertEquals(70, saved.getDouble("Spawn.Y"));
		assertEquals(-3.5, saved.getDouble("Spawn.Z"));
		// A later join must be teleported to the saved place, printed as world and coordinates.
		assertTrue(server.join("Alex").received.contains("teleport: world 10.5 70.0 -3.5"));

		server.dispatchCommand(console, "lobby setlobby");
		assertEquals("§e[LobbyApi] §cOnly players can execute this command!", last(console.received));
	}

	@Test
	void sbreloadRebuildsTheSidebarFromTheReloadedConfig() throws Exception {
		Player steve = server.join("Steve", ADMIN);
		edit("'&6&lLOBBY'", "'&aNEW'");
		// The newline goes too, so the list loses the whole line instead of keeping an empty
		// entry.
		edit("  - '&fName: &e%player_name%'\n", "");
		server.dispatchCommand(steve, "lobby sbreload");
		assertEquals("§aYour sidebar is rebuilt.", last(steve.received));
		assertEquals(Arrays.asList("§aNEW", "", "§fOnline: §e%server_online%", "§r"), steve.getScoreboard().getSidebar());
	}

	@Test
	void tabCompletesTheSubcommands() {
		// tabComplete splits with a limit of -1, so "lobby " keeps an empty last word and args is
		// [""], which every subcommand starts with; "lobby S" gives ["S"], lowercased to s, and
		// "lobby reload " gives two args, for which nothing is offered.
		assertEquals(Arrays.asList("reload", "setlobby", "sbreload"), server.tabComplete(console, "lobby "));
		assertEquals(Arrays.asList("setlobby", "sbreload"), server.tabComplete(console, "lobby S"));
		assertEquals(Arrays.asList(), server.tabComplete(console, "lobby reload "));
	}
}
