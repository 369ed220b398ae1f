/*
 * Protects the lobby world by cancelling explosions, creature spawns, leaf decay, block burning
 * and weather changes. Each sits behind its own boolean config key read at event time, and a
 * missing key reads as false, leaving that event alone.
 */
package tr.evrevo.lobbyapi.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

import tr.evrevo.lobbyapi.LobbyApi;

public class WorldListeners implements Listener {

    private LobbyApi pl;
    public WorldListeners(LobbyApi lobbyapi){
        pl = lobbyapi;
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent event){
        boolean enabled = pl.getConfig().getBoolean("ExplodeProtection");
        if(enabled){
            // Cancelling the whole event stops the explosion along with its block damage.
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event){
        boolean enabled = pl.getConfig().getBoolean("DisableEntitySpawn");
        if(enabled){
            // There is no filter on spawn reason or creature type, so every creature spawn is
            // cancelled.
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onLeavesDecay(LeavesDecayEvent event){
        boolean enabled = pl.getConfig().getBoolean("DisableLeavesDecay");
        if(enabled){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onBurn(BlockBurnEvent event){
        boolean enabled = pl.getConfig().getBoolean("DisableBlockBurn");
        if(enabled){
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onWeather(WeatherChangeEvent event){
        boolean enabled = pl.getConfig().getBoolean("DisableWeatherChange");
        if(enabled){
          // Cancels both starting and stopping rain, so the world keeps its current weather.
          event.setCancelled(true);
        }
    }
}
