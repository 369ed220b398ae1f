/*
 * Returns players who fall below a configured height to the configured spawn point, checked on
 * every player move. When Void.VoidTeleport is on and the player's block Y is under
 * Void.TeleportHeight, it teleports them, sends the configured message, and optionally plays a
 * sound parsed from config.
 */
package tr.evrevo.lobbyapi.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class VoidTp implements Listener {

    private LobbyApi pl;
    public VoidTp(LobbyApi lobbyapi){
        pl = lobbyapi;
    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void onVoid(PlayerMoveEvent event){
        if(pl.getConfig().getBoolean("Void.VoidTeleport")) {
            Player player = event.getPlayer();
            // getBlockY floors the position: with TeleportHeight 0, a player at Y -0.5 has block Y
            // -1 and is teleported, while one at Y 0.9 is not.
            if(player.getLocation().getBlockY() < pl.getConfig().getInt("Void.TeleportHeight")) {
                try {
                    player.teleport(new Location(Bukkit.getWorld(pl.getConfig().getString("Spawn.LocWorld")), pl.getConfig().getDouble("Spawn.X"), pl.getConfig().getDouble("Spawn.Y"), pl.getConfig().getDouble("Spawn.Z")));
                } catch (Exception ex){
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cPlayer(s) could not teleport through the void because spawn no set."));
                }
                if(pl.getConfig().getBoolean("Void.VoidTeleport")){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Messages.VoidTeleportMessage")));
                    if(pl.getConfig().getBoolean("Void.TeleportSound")){
                        // Format: SOUND_NAME;volume;pitch
                        String[] sp = pl.getConfig().getString("Void.Sound").split(";");
                        try{
                            Sound sound = Sound.valueOf(sp[0]);
                            // For "NAME;1.0;0.5" the volume is 1.0 and the pitch 0.5; fewer than
                            // three parts or a non-numeric value throws and is reported like an
                            // unknown name.
                            player.playSound(player.getLocation(), sound, Float.valueOf(sp[1]) , Float.valueOf(sp[2]));
                        } catch (Exception ex){
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cSound Name: &b"+sp[0] + " &cis not valid."));
                        }

                    }
                }
            }
        }
    }
}
