// Stand-in (stubs/) for a player's inventory: the materials it holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	public final List<Material> contents = new ArrayList<>();

	public void clear() {
		contents.clear();
	}
}
