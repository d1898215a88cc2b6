/*
 * Stops players without MiniHub.Build.Tnt from placing TNT while TNT protection is enabled, always
 * sending a denial message and optionally kicking them.
 */
package com.Brilavio.Hub.event.block;

import com.Brilavio.Hub.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class NoTnT implements Listener {

    private Main plugin;

    public NoTnT(Main pl){
        plugin = pl;
    }

    @EventHandler
    public void NoTnTPlace(BlockPlaceEvent event){
        Player player = event.getPlayer();
        Block block = event.getBlock();
        Material material = block.getType();
        // Any other block passes untouched, and this check works independently of the general
        // anti-build switch used by BlockBreak.
        if (material == Material.TNT && plugin.getConfig().getBoolean("AntiBuild.Tnt-Protect.Enabled")){
            if(!player.hasPermission("MiniHub.Build.Tnt")){
                event.setCancelled(true);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.AntiBuild.TnT-Deny").replace("%player%", player.getName())));
                // The event is cancelled and the message sent before the kick, so the block is not
                // placed even when the player is removed.
                if(plugin.getConfig().getBoolean("AntiBuild.Tnt-Protect.Kick")){
                    player.kickPlayer(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.AntiBuild.TnT-Kick").replace("%player%", player.getName())));
                }
            }
        }
    }
}
