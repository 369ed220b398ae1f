/*
 * Launches players who stand on a configured block type. On every move event, if
 * JumpPad.EnableJumpPad is true and the block at the player's location is the material named by
 * JumpPad.JumperPlate, it sets the player's velocity and can play a sound that only that player
 * hears.
 */
package tr.evrevo.lobbyapi.extras;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import tr.evrevo.lobbyapi.LobbyApi;

@SuppressWarnings({"deprecation", "all"})
public class JumpPad implements Listener {

	private LobbyApi pl;
	public JumpPad(LobbyApi pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player p = event.getPlayer();
		
	    if(pl.getConfig().getBoolean("JumpPad.EnableJumpPad")) {
	    	// The block at the player's own location is checked, so a non-solid block such as a
	    	// pressure plate can match. The material name is resolved on every move event, and an
	    	// unknown name makes valueOf throw.
	    	if(p.getLocation().getBlock().getType().equals(
	    			Material.valueOf(pl.getConfig().getString("JumpPad.JumperPlate")))) {
	    		// The look direction is a unit vector scaled by Power, and then Y is replaced by
	    		// PowerY. For example, with Power 2 and PowerY 1, looking level along +X gives
	    		// (1,0,0), then (2,0,0), then (2,1,0).
	    		p.setVelocity(p.getLocation().getDirection().multiply(pl.getConfig().getInt("JumpPad.Power")).setY(pl.getConfig().getInt("JumpPad.PowerY")));
		    	if(pl.getConfig().getBoolean("JumpPad.JumpSound")) {
		    		// Same NAME;volume;pitch form as the no-permission sound; a bad name or number
		    		// is only reported to the console.
		    		String[] sp = pl.getConfig().getString("JumpPad.Sound").split(";");
			    		try {
			    			Sound sound = Sound.valueOf(sp[0]);
			    			p.playSound(p.getLocation(), sound, Float.valueOf(sp[1]), Float.valueOf(sp[2]));
			    		}catch (Exception ex) {
			    			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[LobbyApi] &cSound Name in JumpPad: &b" + sp[0] + " &cis not valid."));
			    		}
		    	}
	    	}
	    }
	}
}
