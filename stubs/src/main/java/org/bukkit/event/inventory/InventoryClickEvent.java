// Stand-in (stubs/) for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Result and cancelled flag are separate here; Bukkit links them.
 */
public class InventoryClickEvent extends Event {

	private final Entity whoClicked;
	private Result result = Result.DEFAULT;

	public InventoryClickEvent(Entity whoClicked) {
		this.whoClicked = whoClicked;
	}

	public Entity getWhoClicked() {
		return whoClicked;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
