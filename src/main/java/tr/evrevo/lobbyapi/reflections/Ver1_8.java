/*
 * Sends the configured action bar text on join on servers exposing the 1_8_R3 internals, writing a
 * chat packet straight to the player's connection.
 */
package tr.evrevo.lobbyapi.reflections;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class Ver1_8 implements Listener {

    private LobbyApi pl;
    public Ver1_8(LobbyApi lobbyapi){
        pl = lobbyapi;
    }

    @EventHandler
    public void onJoinAction(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // The cast to CraftPlayer and the versioned imports work only on a server with those exact
        // classes, and the packet bypasses the Bukkit API.
        if(pl.getConfig().getBoolean("Extras.EnableActionBar")) {
            // Chat packet type 2 is shown in the action bar
            PacketPlayOutChat packet = new PacketPlayOutChat(new ChatComponentText(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Extras.ActionBar"))),(byte)2);
            ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
