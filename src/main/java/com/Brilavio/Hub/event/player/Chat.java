/*
 * Stops ordinary chat when the config switch Player.Disable-Chat is on: players without the chat
 * bypass permission have their message cancelled and instead receive the configured deny text,
 * with colour codes applied and their name filled in.
 */
package com.Brilavio.Hub.event.player;

import com.Brilavio.Hub.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

    private Main plugin;

    public Chat(Main pl){
        this.plugin = pl;
    }

    @EventHandler
    public void playerchat(AsyncPlayerChatEvent e){
        final Player player = e.getPlayer();
        if(this.plugin.getConfig().getBoolean("Player.Disable-Chat") && !player.hasPermission("minihub.bypass.chat")){
            e.setCancelled(true);
            // The & codes are turned into colours after %player% is replaced, so '&cNo chat,
            // %player%' reaches the sender as red 'No chat, <name>'.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Lang.Chat-Deny").replace("%player%" , player.getName())));
        }
    }
}
