/*
 * Enforces lobby rules on players. Each handler reads the plugin's configuration through the
 * stored LobbyApi at event time, so edits to the loaded config apply on the next event. Block
 * break, block place, item drop and item pickup are cancelled for players lacking the matching
 * lobbyapi permission, and a colour-coded message is sent only when its MessageSetting flag is on.
 * Achievement announcements, death drops, fall damage and hunger changes are switched by plain
 * boolean keys; Bukkit reads a missing key as false, so that feature stays off.
 */
package tr.evrevo.lobbyapi.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class PlayerListeners implements Listener {

    /**
     * Plugin instance whose getConfig() supplies every setting; set once in the constructor.
     */
    private LobbyApi pl;
    public PlayerListeners(LobbyApi lobbyapi){
        pl = lobbyapi;
    }

    @EventHandler
    public void AnnounceAchivement(PlayerAchievementAwardedEvent event){
        // Despite the variable name, true here means the award event is suppressed.
        boolean enabled = pl.getConfig().getBoolean("DisableAnnounceAchivement");
        if(enabled){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onBreak(BlockBreakEvent event){
        Player p = event.getPlayer();
        if(!p.hasPermission("lobbyapi.blockBreak")) {
            // Cancellation comes before the message check, so the block stays intact even when
            // messages are off; '&' codes in the configured text become colour codes.
            event.setCancelled(true);
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.BlockBreakMessage");
            if(enabled){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.CannotBreakBlock")));
            }
        }
    }
    @EventHandler
    public void onPlace(BlockPlaceEvent event){
        Player p = event.getPlayer();
        if(!p.hasPermission("lobbyapi.blockPlace")) {
            event.setCancelled(true);
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.BlockPlaceMessage");
            if(enabled){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.CannotPlaceBlock")));
            }
        }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent event){
        Player p = event.getPlayer();
        if(!p.hasPermission("lobbyapi.dropItem")) {
            event.setCancelled(true);
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.CannotDropItemsMessage");
            if(enabled){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.CannotDropItems")));
            }
        }
    }
    @EventHandler
    public void onDeath(PlayerDeathEvent event){
        boolean enabled = pl.getConfig().getBoolean("ClearDeathDrops");
        if(enabled){
            // Emptying the drop list leaves nothing on the ground, while the death itself still
            // happens.
            event.getDrops().clear();
        }
    }
    @EventHandler
    public void onPickup(PlayerPickupItemEvent event){
        Player p = event.getPlayer();
        // Same pattern as break and place, with its own permission node, message flag and message
        // key.
        if(!p.hasPermission("lobbyapi.pickupItem")) {
            event.setCancelled(true);
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.CannotPickupItemsMessage");
            if(enabled){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.CannotPickupItems")));
            }
        }
    }
    @EventHandler
    public void onFallDamage(EntityDamageEvent event){
        // Only fall damage is checked, for every entity. With the flag on, other damage still
        // applies.
        boolean enabled = pl.getConfig().getBoolean("DisableFallDamage");
        if(enabled && event.getCause() == EntityDamageEvent.DamageCause.FALL){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void noHunger(FoodLevelChangeEvent event) {
        boolean enabled = pl.getConfig().getBoolean("DisableHungerLoss");
        if(enabled){
            // Cancelling blocks every food level change, so eating cannot raise it either.
            event.setCancelled(true);
        }
    }
}
