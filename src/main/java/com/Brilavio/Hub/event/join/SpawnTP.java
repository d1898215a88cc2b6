/*
 * Teleports each joining player to the hub spawn, built from the world named by HubWorld and the
 * coordinates and angles that setspawn saves.
 */
package com.Brilavio.Hub.event.join;

import com.Brilavio.Hub.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpawnTP implements Listener {

    private Main plugin;

    public SpawnTP(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        try {
            World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("HubWorld"));
            // Keys that were never set read as 0.0, so without a saved spawn the player lands at
            // 0, 0, 0 with yaw and pitch zero. The angles are narrowed to float because Location
            // takes them as floats.
            p.teleport(new Location(w, plugin.getConfig().getDouble("Spawn.x"), plugin.getConfig().getDouble("Spawn.y"), plugin.getConfig().getDouble("Spawn.z"), (float) plugin.getConfig().getDouble("Spawn.Yaw"), (float) plugin.getConfig().getDouble("Spawn.Pitch")));
        } catch (Exception e1) {
            // Hub world or spawn not usable: the player stays where they joined
        }
    }
}
