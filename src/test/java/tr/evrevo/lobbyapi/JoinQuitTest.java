/*
 * Drives joins and quits through the test server and checks what the plug-in sends back:
 * greetings, titles, sounds, VIP lines, sidebar rows, action bars and boss bars. Each test reads
 * the lines the players and the console received, and flips settings with set, which changes the
 * loaded config without a reload. The last two tests call start once per version, so the plug-in
 * is enabled again on a new server in that version's own folder.
 */
package tr.evrevo.lobbyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class JoinQuitTest extends ServerTest {

	@Test
	void joinGreetsThePlayer() {
		Player steve = server.join("Steve");
		assertEquals(20, steve.getHealth());
		assertEquals(22, steve.getFoodLevel());
		assertTrue(steve.received.containsAll(Arrays.asList("title: §6Welcome / §7to the lobby",
				"§e[LobbyApi] §cThe lobby is not set yet: /lobby setlobby", "sound: ENTITY_PLAYER_LEVELUP 1.0 1.0",
				"§7Welcome, §eSteve§7!", "§7Players online: §e1")));
		// Server.join broadcasts the join message, console included, only while the event still
		// holds one, so its absence shows the plug-in cleared it while
		// DisableDefaultMinecraftJoinMessage is on.
		assertTrue(console.received.contains("§e[LobbyApi] §cThe lobby is not set yet: /lobby setlobby"));
		assertFalse(console.received.contains("§eSteve joined the game"));

		set("DisableDefaultMinecraftJoinMessage", false);
		set("Sounds.OnJoin", "NOPE");
		Player alex = server.join("Alex");
		assertTrue(console.received.contains("§eAlex joined the game"));
		assertTrue(alex.received.contains("§e[LobbyApi] §cSound Name: §bNOPE §cis not valid."));
	}

	@Test
	void vipsAreAnnouncedAndQuittersLeaveNothingBehind() {
		Player steve = server.join("Steve");
		set("Extras.PlayerJoinVipBroadcastMessage", "&6VIP %player% joined, %server_online% online");
		// Server.join adds the player to the online list before calling the join event, so the
		// broadcast already counts the VIP: two online.
		Player vip = server.join("Vip", "lobbyapi.playerJoinVipMessage", "lobbyapi.playerQuitVipMessage");
		assertTrue(steve.received.contains("§6VIP Vip joined, 2 online"));

		// The chest makes sure the empty inventory checked after the quit comes from the plug-in.
		vip.getInventory().contents.add(Material.CHEST);
		server.quit(vip);
		assertTrue(vip.getInventory().contents.isEmpty());
		// Server.quit broadcasts only a quit message the event still holds, so the default line
		// must be gone while the VIP line reaches the other player.
		assertEquals("§6VIP §eVip §6left the lobby.", last(steve.received));
		assertFalse(console.received.contains("§eVip left the game"));
		server.quit(steve);
		// The first player holds no VIP quit permission, so no VIP line is broadcast for them.
		assertFalse(console.received.contains("§6VIP §eSteve §6left the lobby."));
	}

	@Test
	void joinCommandsRunAsThePlayerAndAsTheConsole() {
		set("Commands.PlayerJoinCommands", true);
		set("Commands.PlayerCommands", Collections.singletonList("lobby"));
		set("Commands.PlayerJoinConsoleCommands", true);
		set("Commands.ConsoleCommands", Collections.singletonList("lobby"));
		Player steve = server.join("Steve");
		// The command run as the player hits the permission check, while the same command run as
		// the console prints the help, whose last line is the sbreload entry.
		assertTrue(steve.received.contains("§cYou have no permission to do that."));
		assertEquals("§e/lobby sbreload §7- rebuilds your sidebar", last(console.received));
	}

	@Test
	void sidebarIsShownRefreshedEveryUpdateDelayAndRemovedAtQuit() {
		Player steve = server.join("Steve");
		assertEquals(Arrays.asList("§6§lLOBBY", "", "§fName: §eSteve", "§fOnline: §e1", "§r"), steve.getScoreboard().getSidebar());
		// The second join comes at tick 1; the first player's row still reads 1 at tick 20 and
		// reads 2 only at tick 21.
		server.tick(1);
		server.join("Alex");
		server.tick(19);
		assertEquals("§fOnline: §e1", steve.getScoreboard().getSidebar().get(3));
		server.tick(1);
		assertEquals(Arrays.asList("§6§lLOBBY", "", "§fName: §eSteve", "§fOnline: §e2", "§r"), steve.getScoreboard().getSidebar());
		server.quit(steve);
		// removeScore puts the player back on the main scoreboard, which shows no sidebar rows
		// here.
		assertEquals(Collections.emptyList(), steve.getScoreboard().getSidebar());
	}

	@Test
	void actionAndBossBarsComeThroughEachVersionsApi() throws Exception {
		// Each row holds a version, the one action bar line expected and the expected boss bars as
		// the list prints them; on 1.8.8 the bar goes out as a chat packet of type 2, which the
		// 1.8 connection records with the "actionbar: " prefix.
		String[][] versions = {
				{"1.8.8", "actionbar: §eWelcome to the lobby!", "[§f§6Welcome to the lobby BLUE SOLID 0.5 []]"},
				{"1.9.4", "actionbar: §f§eWelcome to the lobby!", "[§6Welcome to the lobby BLUE SOLID 0.5 []]"},
				{"1.10.2", "actionbar: §f§eWelcome to the lobby!", "[§6Welcome to the lobby BLUE SOLID 0.5 []]"},
				{"1.11.2", "actionbar: §f§eWelcome to the lobby!", "[§6Welcome to the lobby BLUE SOLID 0.5 []]"},
				{"1.12.2", "actionbar: §f§eWelcome to the lobby!", "[§6Welcome to the lobby BLUE SOLID 0.5 [CREATE_FOG]]"}};
		for (String[] version : versions) {
			start(version[0]);
			set("BossBar.Progress", 0.5);
			Player steve = server.join("Steve");
			// Only lines tagged as action bar are kept, so exactly one is expected per join; the
			// version is the failure message.
			assertEquals(Collections.singletonList(version[1]),
					steve.received.stream().filter(line -> line.startsWith("actionbar: ")).collect(Collectors.toList()), version[0]);
			assertEquals(version[2], steve.bossBars.toString(), version[0]);
		}
	}

	@Test
	void aBossBarProgressOutsideZeroToOneIsReportedNotShown() throws Exception {
		// A progress of 1.5 lies outside 0 to 1, so both the 1.8.8 and the 1.12.2 paths must log
		// the exception text and show no bar carrying it.
		for (String version : new String[] {"1.8.8", "1.12.2"}) {
			start(version);
			set("BossBar.Progress", 1.5);
			Player steve = server.join("Steve");
			assertTrue(console.received.stream().anyMatch(line -> line.contains("IllegalArgumentException: Progress must be")), version);
			assertFalse(steve.bossBars.toString().contains("1.5"), version);
		}
	}
}
