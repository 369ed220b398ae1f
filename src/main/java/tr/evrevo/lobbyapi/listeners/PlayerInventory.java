/*
 * When the DisableInventoryMoveItem config switch is on, stops players without permission from
 * moving items in any inventory they click.
 */
package tr.evrevo.lobbyapi.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class PlayerInventory implements Listener {
    private LobbyApi pl;

    public PlayerInventory(LobbyApi lobbyapi) {
        this.pl = lobbyapi;
    }

    @EventHandler
    public void onInv(InventoryClickEvent event) {
        if (pl.getConfig().getBoolean("DisableInventoryMoveItem")) {
            // The clicker is cast to Player; the flag is read first, so when it is off, neither
            // the cast nor the permission check happens.
            Player p = (Player) event.getWhoClicked();
            if (!p.hasPermission("lobbyapi.inventoryMove")) {
                event.setResult(Event.Result.DENY);
                event.setCancelled(true);
            }
        }
    }
}
