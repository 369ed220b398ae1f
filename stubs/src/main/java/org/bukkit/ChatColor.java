// Stand-in (stubs/) for Bukkit's ChatColor: the '&' codes are turned by the real BungeeCord chat library.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}
