// Stand-in (stubs/) for the PlaceholderAPI plug-in, not served: fills %player_name% and %server_online%.
package me.clip.placeholderapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderAPI {

	public static String setPlaceholders(Player player, String text) {
		// Fills only these two placeholders; PlaceholderAPI resolves any through registered
		// expansions.
		return text.replace("%player_name%", player.getName())
				.replace("%server_online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
	}

	public static List<String> setPlaceholders(Player player, List<String> text) {
		List<String> lines = new ArrayList<>();
		for (String line : text) {
			lines.add(setPlaceholders(player, line));
		}
		return lines;
	}
}
