/*
 * Keeps players' hunger bar full whenever Player.Max-Hunger is true, in every world and not only
 * the hub: each food level change is cancelled and the level is set to 20, the maximum.
 */
package com.Brilavio.Hub.event.player;

import com.Brilavio.Hub.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoHunger implements Listener {

    private Main plugin;

    public NoHunger (Main pl){
        this.plugin = pl;
    }

    @EventHandler
    public void onHunger (FoodLevelChangeEvent event) {
        Player player = (Player) event.getEntity();
        if (event.getEntityType() == EntityType.PLAYER) {
            if(this.plugin.getConfig().getBoolean("Player.Max-Hunger")){
                event.setCancelled(true);
                // Setting the level after cancelling also refills players who were already hungry,
                // instead of only freezing their current level.
                player.setFoodLevel(20);
            }
        }
    }
}
