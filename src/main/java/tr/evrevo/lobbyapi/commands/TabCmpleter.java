package tr.evrevo.lobbyapi.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /lobby with the subcommands that start with what was typed.
 */
public class TabCmpleter implements TabCompleter {

	private static final List<String> SUBCOMMANDS = Arrays.asList("reload", "setlobby", "sbreload");

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		List<String> matches = new ArrayList<String>();
		if(args.length == 1) {
			for(String sub : SUBCOMMANDS) {
				if(sub.startsWith(args[0].toLowerCase())) {
					matches.add(sub);
				}
			}
		}
		return matches;
	}
}
