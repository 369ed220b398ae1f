/*
 * Moves a joined player and checks the plug-in's answers: a gold pressure plate under the feet
 * launches them along their look, and a fall below the teleport height brings them back to the
 * lobby, or reports that no lobby is set.
 */
package tr.evrevo.lobbyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MoveTest extends ServerTest {

	@Test
	void jumpPadLaunchesThePlayerAlongItsLook() {
		World world = server.getWorld("world");
		Player steve = server.join("Steve");
		world.getBlockAt(5, 64, 5).setType(Material.GOLD_PLATE);
		// Yaw -90 and pitch 0 give a look of (1, 0, 0) through Location.getDirection; the expected
		// velocity is that look times 2 with 1 upward.
		steve.move(new Location(world, 5.5, 64, 5.5, -90, 0));
		assertEquals(2, steve.getVelocity().getX(), 1e-9);
		assertEquals(1, steve.getVelocity().getY(), 1e-9);
		assertEquals(0, steve.getVelocity().getZ(), 1e-9);
		assertEquals("sound: ENTITY_ENDERDRAGON_FLAP 1.0 1.0", last(steve.received));
	}

	@Test
	void belowTeleportHeightThePlayerIsBroughtToTheLobby() {
		World world = server.getWorld("world");
		Player steve = server.join("Steve");
		int sent = steve.received.size();
		// A y of 0 is not yet below the height, so nothing is sent; -0.5 is.
		steve.move(new Location(world, 0.5, 0, 0.5));
		assertEquals(sent, steve.received.size());
		steve.move(new Location(world, 0.5, -0.5, 0.5));
		assertEquals("§e[LobbyApi] §cPlayer(s) could not teleport through the void because spawn no set.", last(console.received));
		assertEquals(Arrays.asList("§eYou fell into the void and were brought back.", "sound: ENTITY_ENDERMEN_TELEPORT 1.0 1.0"),
				steve.received.subList(sent, steve.received.size()));

		set("Spawn.LocWorld", "world");
		set("Spawn.X", 1.5);
		set("Spawn.Y", 70.0);
		set("Spawn.Z", 2.5);
		steve.move(new Location(world, 0.5, -40, 0.5));
		assertTrue(steve.received.contains("teleport: world 1.5 70.0 2.5"));
		assertEquals(70, steve.getLocation().getY());
	}
}
