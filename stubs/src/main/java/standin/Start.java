/*
 * The console start (stubs/): runs the plug-in in the stand-in server, in the folder server/, and
 * reads console lines until "stop" or the end of input. Everything sent is printed, marked with who
 * got it; a player's sidebar and boss bars are printed when they change.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Start {

	/** The one argument, optional, is the Minecraft version: 1.12.2 unless given. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("server"), args.length > 0 ? args[0] : "1.12.2");
		server.print = true;
		server.start();
		Map<Player, String> screens = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" ");
			try {
				if (words[0].equals("join")) {
					server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				} else if (words[0].equals("quit")) {
					server.quit(server.getPlayer(words[1]));
				} else if (words[0].equals("tick")) {
					server.tick(Integer.parseInt(words[1]));
				} else if (words.length > 1 && words[1].startsWith("/")) {
					server.dispatchCommand(server.getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
				} else if (!words[0].isEmpty()) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().replaceFirst("^/", ""));
				}
			} catch (RuntimeException ex) {
				System.out.println("[console] Cannot run '" + line + "': " + ex);
			}
			for (Player player : server.getOnlinePlayers()) {
				String screen = "sidebar " + player.getScoreboard().getSidebar() + ", boss bars " + player.bossBars;
				if (!screen.equals(screens.put(player, screen))) {
					System.out.println("[" + player.getName() + "] " + screen);
				}
			}
		}
		server.stop();
	}
}
