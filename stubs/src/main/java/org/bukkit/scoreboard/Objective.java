// Stand-in (stubs/) for Bukkit's Objective: a title, a display slot and a score for each entry.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	final String name;
	final Map<String, Integer> scores = new HashMap<>();
	String displayName;
	DisplaySlot slot;

	Objective(String name) {
		this.name = name;
		this.displayName = name;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
}
