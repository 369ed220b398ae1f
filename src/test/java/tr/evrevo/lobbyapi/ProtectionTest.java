/*
 * Fires protection events straight at the plug-in through call and checks which are cancelled and
 * what the player is told. Player actions are refused unless the matching lobbyapi permission is
 * held, and world events follow their own config switches, which set turns off at runtime. Each
 * test joins new players on a new 1.12.2 server.
 */
package tr.evrevo.lobbyapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.jupiter.api.Test;

class ProtectionTest extends ServerTest {

	static final String REFUSED = "§cYou cannot use that in the lobby.";

	/**
	 * Always the same block at 3, 64, 3 with a new type, so each click sees only the latest
	 * material.
	 */
	Block block(Material type) {
		Block block = server.getWorld("world").getBlockAt(3, 64, 3);
		block.setType(type);
		return block;
	}

	boolean click(Player player, Action action, Block block) {
		return call(new PlayerInteractEvent(player, action, block)).isCancelled();
	}

	/**
	 * The message must be the very last line the player received, not just any earlier one.
	 */
	void assertRefused(Player player, Event event, String message) {
		assertTrue(call(event).isCancelled());
		assertEquals(message, last(player.received));
	}

	@Test
	void guardedBlocksAreRefusedUnlessTheirPermissionIsHeld() {
		Player steve = server.join("Steve");
		Player admin = server.join("Admin", "lobbyapi.interact.Hopper", "lobbyapi.interact.Chest");
		for (Material type : new Material[] {Material.HOPPER, Material.CHEST, Material.SPRUCE_DOOR, Material.FENCE_GATE}) {
			assertTrue(click(steve, Action.RIGHT_CLICK_BLOCK, block(type)), type.name());
			assertEquals(REFUSED, last(steve.received));
		}
		assertFalse(click(admin, Action.RIGHT_CLICK_BLOCK, block(Material.HOPPER)));
		assertFalse(click(admin, Action.RIGHT_CLICK_BLOCK, block(Material.CHEST)));
		// Only right-clicks on guarded blocks are refused: a left-click on a chest, a right-click
		// on stone and a right-click in the air with no block all pass.
		assertFalse(click(steve, Action.LEFT_CLICK_BLOCK, block(Material.CHEST)));
		assertFalse(click(steve, Action.RIGHT_CLICK_BLOCK, block(Material.STONE)));
		assertFalse(click(steve, Action.RIGHT_CLICK_AIR, null));

		// Stepping on farmland is a PHYSICAL action and is cancelled too.
		assertTrue(click(steve, Action.PHYSICAL, block(Material.SOIL)));
		set("MessageSetting.PlayerInteract", false);
		// With PlayerInteract messages off the anvil is still refused, but nothing is added to
		// what the player received.
		int sent = steve.received.size();
		assertTrue(click(steve, Action.RIGHT_CLICK_BLOCK, block(Material.ANVIL)));
		assertEquals(sent, steve.received.size());
	}

	@Test
	void guardedEntitiesAreRefusedUnlessTheirPermissionIsHeld() {
		Player steve = server.join("Steve");
		Player admin = server.join("Admin", "lobbyapi.interact.ItemFrame", "lobbyapi.interact.ArmorStand", "lobbyapi.interact.Minecarts");
		// Each entity is a lambda over the player's location, so its class implements that one
		// interface, and getInterfaces()[0] names it in the failure message.
		ItemFrame frame = steve::getLocation;
		Minecart cart = steve::getLocation;
		ArmorStand stand = steve::getLocation;
		for (PlayerInteractEntityEvent click : Arrays.asList(new PlayerInteractEntityEvent(steve, frame),
				new PlayerInteractEntityEvent(steve, cart), new PlayerInteractAtEntityEvent(steve, stand))) {
			int sent = steve.received.size();
			assertTrue(call(click).isCancelled(), click.getRightClicked().getClass().getInterfaces()[0].getSimpleName());
			// Exactly one line, the refusal, must arrive for each click.
			assertEquals(Arrays.asList(REFUSED), steve.received.subList(sent, steve.received.size()));
		}
		// Clicking another player is not guarded, and holders of the ItemFrame and ArmorStand
		// permissions pass.
		assertFalse(call(new PlayerInteractEntityEvent(steve, admin)).isCancelled());
		assertFalse(call(new PlayerInteractEntityEvent(admin, frame)).isCancelled());
		assertFalse(call(new PlayerInteractAtEntityEvent(admin, stand)).isCancelled());
	}

	@Test
	void shulkerBoxesNeedTheirPermissionOn112() {
		Player steve = server.join("Steve");
		Player admin = server.join("Admin", "lobbyapi.interact.ShulkerBox");
		// Walks the 16 material ids from 219 to 234, each named in the failure message;
		// left-clicks and the permission holder pass.
		for (int id = 219; id <= 234; id++) {
			Block box = block(Material.getMaterial(id));
			assertTrue(click(steve, Action.RIGHT_CLICK_BLOCK, box), "id " + id);
			assertEquals(REFUSED, last(steve.received));
			assertFalse(click(steve, Action.LEFT_CLICK_BLOCK, box), "id " + id);
			assertFalse(click(admin, Action.RIGHT_CLICK_BLOCK, box), "id " + id);
		}
	}

	@Test
	void inventoryClicksNeedInventoryMove() {
		InventoryClickEvent click = call(new InventoryClickEvent(server.join("Steve")));
		assertTrue(click.isCancelled());
		assertEquals(Event.Result.DENY, click.getResult());
		assertFalse(call(new InventoryClickEvent(server.join("Admin", "lobbyapi.inventoryMove"))).isCancelled());
	}

	@Test
	void playersCannotBuildDropOrPickUpWithoutPermission() {
		Player steve = server.join("Steve");
		assertRefused(steve, new BlockBreakEvent(steve), "§cYou cannot break blocks in the lobby.");
		assertRefused(steve, new BlockPlaceEvent(steve), "§cYou cannot place blocks in the lobby.");
		assertRefused(steve, new PlayerDropItemEvent(steve), "§cYou cannot drop items in the lobby.");
		// The player and the entity pickup events are both refused with the same message.
		assertRefused(steve, new PlayerPickupItemEvent(steve), "§cYou cannot pick up items in the lobby.");
		assertRefused(steve, new EntityPickupItemEvent(steve), "§cYou cannot pick up items in the lobby.");

		// Holds the four permissions that cover all five events below; each event names its class
		// in the failure message.
		Player builder = server.join("Builder", "lobbyapi.blockBreak", "lobbyapi.blockPlace", "lobbyapi.dropItem", "lobbyapi.pickupItem");
		for (Event event : new Event[] {new BlockBreakEvent(builder), new BlockPlaceEvent(builder), new PlayerDropItemEvent(builder),
				new PlayerPickupItemEvent(builder), new EntityPickupItemEvent(builder)}) {
			assertFalse(call(event).isCancelled(), event.getClass().getSimpleName());
		}
	}

	@Test
	void achievementsDeathDropsDamageAndHungerFollowTheirSettings() {
		assertTrue(call(new PlayerAchievementAwardedEvent(server.join("Steve"))).isCancelled());
		// The drops are an ArrayList because the plug-in is expected to empty them, and a
		// fixed-size Arrays.asList list would throw on removal.
		assertTrue(call(new PlayerDeathEvent(new ArrayList<>(Arrays.asList(Material.CHEST)))).getDrops().isEmpty());
		assertTrue(call(new EntityDamageEvent(DamageCause.FALL)).isCancelled());
		// Only fall damage is guarded: an entity attack passes even with DisableFallDamage on.
		assertFalse(call(new EntityDamageEvent(DamageCause.ENTITY_ATTACK)).isCancelled());
		assertTrue(call(new FoodLevelChangeEvent()).isCancelled());
		set("DisableAnnounceAchivement", false);
		set("ClearDeathDrops", false);
		set("DisableFallDamage", false);
		set("DisableHungerLoss", false);
		// The first player was not kept in a variable, so it is looked up by name.
		assertFalse(call(new PlayerAchievementAwardedEvent(server.getPlayer("Steve"))).isCancelled());
		assertEquals(1, call(new PlayerDeathEvent(new ArrayList<>(Arrays.asList(Material.CHEST)))).getDrops().size());
		assertFalse(call(new EntityDamageEvent(DamageCause.FALL)).isCancelled());
		assertFalse(call(new FoodLevelChangeEvent()).isCancelled());
	}

	@Test
	void worldProtectionsCancelWhileTheirSettingIsOn() {
		// Suppliers give a fresh event for each loop, since an event cancelled in the first loop
		// would stay cancelled in the second.
		List<Supplier<Event>> events = Arrays.asList(EntityExplodeEvent::new, CreatureSpawnEvent::new, LeavesDecayEvent::new,
				BlockBurnEvent::new, () -> new WeatherChangeEvent(true), () -> new WeatherChangeEvent(false));
		for (Supplier<Event> event : events) {
			assertTrue(call(event.get()).isCancelled());
		}
		// Turning off these five switches lets all six events through, so DisableWeatherChange
		// covers both weather directions.
		for (String key : new String[] {"ExplodeProtection", "DisableEntitySpawn", "DisableLeavesDecay", "DisableBlockBurn", "DisableWeatherChange"}) {
			set(key, false);
		}
		for (Supplier<Event> event : events) {
			assertFalse(call(event.get()).isCancelled());
		}
	}
}
