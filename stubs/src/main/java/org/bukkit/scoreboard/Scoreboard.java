// Stand-in (stubs/) for Bukkit's Scoreboard: its objectives, and the sidebar as a player sees it.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		for (Objective objective : objectives) {
			if (objective.name.equals(name)) {
				throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
			}
		}
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	public void resetScores(String entry) {
		for (Objective objective : objectives) {
			objective.scores.remove(entry);
		}
	}

	/** The sidebar's title, then its entries from the highest score down; empty when none is shown. */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for (Objective objective : objectives) {
			if (objective.slot == DisplaySlot.SIDEBAR) {
				lines.add(objective.displayName);
				objective.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
						.forEach(score -> lines.add(score.getKey()));
			}
		}
		return lines;
	}
}
