/*
 * Applies three config switches under Inventory.Disable to players: one for moving items in
 * inventories, one for dropping items and one for picking them up. Each handler cancels its event
 * only when its switch is true and the player lacks the matching bypass permission.
 */
package com.Brilavio.Hub.event.player;

import com.Brilavio.Hub.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Inventory implements Listener {

    private Main plugin;

    public Inventory(Main pl){
        this.plugin = pl;
    }

    @EventHandler
    public void invClick(InventoryClickEvent e){
        Player player = (Player) e.getWhoClicked();
        Boolean moveDisabled = this.plugin.getConfig().getBoolean("Inventory.Disable.Move");

        // Each action has its own bypass node, so a player holding only minihub.bypass.Inventory
        // can still be stopped from dropping or picking up items.
        if(!player.hasPermission("minihub.bypass.Inventory") && moveDisabled){
            e.setCancelled(true);
        }
        // Runs on every click, cancelled or not, and resends the inventory to the client so a
        // cancelled move does not leave the item showing in its new slot.
        player.updateInventory();
    }

    @EventHandler
    public void onDropItem(PlayerDropItemEvent e){
        final Player player = e.getPlayer();
        Boolean dropDisabled = this.plugin.getConfig().getBoolean("Inventory.Disable.DropItem");

        if(!player.hasPermission("minihub.bypass.drop") && dropDisabled){
            e.setCancelled(true);
        }

    }

    @EventHandler
    public void onPickUpItem(PlayerPickupItemEvent e){
        final Player player = e.getPlayer();
        Boolean pickupDisabled = this.plugin.getConfig().getBoolean("Inventory.Disable.PickupItem");

        if(!player.hasPermission("minihub.bypass.pickup") && pickupDisabled){
            e.setCancelled(true);
        }
    }
}
