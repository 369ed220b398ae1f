// Stand-in (stubs/) for Bukkit's Player: keeps its state and everything it is sent, in received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {

	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private Vector velocity = new Vector(0, 0, 0);
	private Scoreboard scoreboard;
	/** Every message, title, sound, action bar and teleport this player was sent, in order. */
	public final List<String> received = new ArrayList<>();
	/** The boss bars shown to this player. */
	public final List<BossBar> bossBars = new ArrayList<>();

	public Player(Server server, String name, Location location, String... permissions) {
		this.server = server;
		this.name = name;
		this.location = location;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
		this.scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only names given to the constructor count here; Bukkit also grants operators and a
	 * permission's default.
	 */
	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		server.send(name, received, message);
	}

	/**
	 * Titles, sounds and teleports become prefixed lines through sendMessage here, unlike Bukkit,
	 * which sends them apart from chat.
	 */
	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound: " + sound + " " + volume + " " + pitch);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		this.location = location.clone();
		sendMessage("teleport: " + location);
		return true;
	}

	/** The player walks to a location: the move event comes, and a cancelled one puts it back. */
	public void move(Location to) {
		Location from = location;
		location = to.clone();
		if (server.getPluginManager().callEvent(new PlayerMoveEvent(this)).isCancelled()) {
			location = from;
		}
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check here; Bukkit throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	/**
	 * Returns the stored vector itself, where Bukkit returns a fresh copy.
	 */
	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			String text = TextComponent.toLegacyText(components);
			Player.this.sendMessage(position == ChatMessageType.ACTION_BAR ? "actionbar: " + text : text);
		}
	}
}
