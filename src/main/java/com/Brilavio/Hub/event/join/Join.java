/*
 * Replaces the server's join and quit broadcasts with the configured Lang.Join and Lang.Quit
 * texts, or hides them, depending on permissions and config switches.
 */
package com.Brilavio.Hub.event.join;

import com.Brilavio.Hub.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join implements Listener {
    private Main plugin;

    public Join(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent ev) {
        Player p = ev.getPlayer();

        // All three conditions must hold: the player has MiniHub.join, lacks MiniHub.join.silent,
        // and JoinQuitMessages.Join is true. A player holding both permissions, or any player
        // while the switch is false, joins with no broadcast.
        if (p.hasPermission("MiniHub.join") && !p.hasPermission("MiniHub.join.silent") && plugin.getConfig().getBoolean("JoinQuitMessages.Join")) {
            ev.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.Join").replace("%player%", p.getName())));
        } else {
            // An empty string hides the default join broadcast instead of leaving it in place.
            ev.setJoinMessage("");
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent ev) {
        Player p = ev.getPlayer();
        // Quit mirrors join, using the MiniHub.Quit and MiniHub.Quit.silent permissions and the
        // JoinQuitMessages.Quit switch.
        if (p.hasPermission("MiniHub.Quit") && !p.hasPermission("MiniHub.Quit.silent") && plugin.getConfig().getBoolean("JoinQuitMessages.Quit")) {
            ev.setQuitMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.Quit").replace("%player%", p.getName())));
        } else {
            ev.setQuitMessage("");
        }
    }
}
