/*
 * Adds lobby behaviour that relies on newer server APIs: blocking shulker box use, blocking
 * pickups through EntityPickupItemEvent, and showing a boss bar and an action bar message on join.
 * Each handler reads the plugin config at event time. The two join handlers act independently and
 * run in whatever order the event system calls them.
 */
package tr.evrevo.lobbyapi.reflections;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class Ver1_12 implements Listener {

    private LobbyApi pl;
    public Ver1_12(LobbyApi lobbyapi){
        pl = lobbyapi;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Action action = event.getAction();
        Player p = event.getPlayer();
        // This is null when no block was clicked; the action test runs first, so only block
        // right-clicks reach getType.
        Block block = event.getClickedBlock();
        try {
            // Players with the permission skip the check entirely; for others, only right-clicks
            // on one of the listed block types are cancelled.
            if(!p.hasPermission("lobbyapi.interact.ShulkerBox")){
                // Legacy material ids of the sixteen shulker boxes, 219 to 234
                if (action.equals(Action.RIGHT_CLICK_BLOCK) && (block.getType().equals(Material.getMaterial(219)) || block.getType().equals(Material.getMaterial(220)) || block.getType().equals(Material.getMaterial(221)) || block.getType().equals(Material.getMaterial(222)) || block.getType().equals(Material.getMaterial(223)) || block.getType().equals(Material.getMaterial(224)) || block.getType().equals(Material.getMaterial(225)) || block.getType().equals(Material.getMaterial(226)) || block.getType().equals(Material.getMaterial(227)) || block.getType().equals(Material.getMaterial(228)) || block.getType().equals(Material.getMaterial(229)) || block.getType().equals(Material.getMaterial(230)) || block.getType().equals(Material.getMaterial(231)) || block.getType().equals(Material.getMaterial(232)) || block.getType().equals(Material.getMaterial(233)) || block.getType().equals(Material.getMaterial(234)))) {
                    event.setCancelled(true);
                    boolean enabled = pl.getConfig().getBoolean("MessageSetting.PlayerInteract");
                    if(enabled){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Messages.DisablePlayerInteract")));
                    }
                }
            }

        } catch (Exception ex){
            // Any exception during the check cancels the interaction.
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPickup(EntityPickupItemEvent event){
        // Any entity can pick up items here; non-player pickups return early and are left
        // untouched.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player p = (Player) event.getEntity();
        if(!p.hasPermission("lobbyapi.pickupItem")) {
            // Matches the pickup rule in PlayerListeners: the same permission node, message flag
            // and message key.
            event.setCancelled(true);
            boolean enabled = pl.getConfig().getBoolean("MessageSetting.CannotPickupItemsMessage");
            if(enabled){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.CannotPickupItems")));
            }
        }
    }
    @EventHandler
    public void onBossBar(PlayerJoinEvent event){
        if(pl.getConfig().getBoolean("BossBar.EnableBossBar")){
            // Color and Style must be exact enum constant names or valueOf throws; a new bar
            // carrying the fog flag is created for every join and shown only to the joining
            // player.
            BossBar bar = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BossBar.Title")) , BarColor.valueOf(pl.getConfig().getString("BossBar.Color")), BarStyle.valueOf(pl.getConfig().getString("BossBar.Style")), BarFlag.CREATE_FOG);
            bar.addPlayer(event.getPlayer());
            bar.setVisible(true);
            // Bukkit requires progress between 0.0 and 1.0; for example, 0.5 shows a half-filled
            // bar.
            bar.setProgress(pl.getConfig().getDouble("BossBar.Progress"));
        }
    }
    @EventHandler
    public void onJoinAction(PlayerJoinEvent event) {
        if (pl.getConfig().getBoolean("Extras.EnableActionBar")) {
            Player p = event.getPlayer();
            // Sent once at join through the Spigot chat API; the action bar is not refreshed
            // afterwards.
            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Extras.ActionBar"))));
        }
    }
}
