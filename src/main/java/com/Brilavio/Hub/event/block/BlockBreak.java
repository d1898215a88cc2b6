/*
 * Cancels block breaking and placing by players without MiniHub.Build while the AntiBuild break
 * switch is on, and optionally tells them with a message for each action.
 */
package com.Brilavio.Hub.event.block;

import com.Brilavio.Hub.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockBreak implements Listener {

    private Main plugin;

    public BlockBreak(Main pl) {
        plugin = pl;
    }

    @EventHandler
    public void NoBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // Holders of MiniHub.Build skip every check. For everyone else, cancellation depends only
        // on the config switch, and the message switch only controls feedback.
        if (!player.hasPermission("MiniHub.Build")) {
            if (plugin.getConfig().getBoolean("AntiBuild.Disable-Block-Break")) {
                event.setCancelled(true);
                if (plugin.getConfig().getBoolean("AntiBuild.Block-Break-Messages")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.AntiBuild.Block-Break").replace("%player%", player.getName())));
                }
            }
        }
    }

    /**
     * NoTnT also listens for block placement, so a player without build rights who places TNT may
     * get both this message and the TNT one.
     */
    @EventHandler
    public void NoBuild(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission("MiniHub.Build")) {
            // Placing is controlled by the same Disable-Block-Break and Block-Break-Messages keys
            // as breaking; only the message text differs, coming from Lang.AntiBuild.Block-Place.
            if (plugin.getConfig().getBoolean("AntiBuild.Disable-Block-Break")) {
                event.setCancelled(true);
                if (plugin.getConfig().getBoolean("AntiBuild.Block-Break-Messages")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.AntiBuild.Block-Place").replace("%player%", player.getName())));
                }
            }
        }
    }
}
