package com.Brilavio.Hub.event.block;

import com.Brilavio.Hub.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Stops players from trampling farmland while Farm-Protect is enabled.
 */
public class FarmProtect implements Listener {

    private Main plugin;

    public FarmProtect(Main pl) {
        plugin = pl;
    }

    /**
     * The action is tested first because a click in the air has no clicked block. The switch is
     * read on every event.
     */
    @EventHandler
    public void NoTrample(PlayerInteractEvent event) {
        // Stepping on a block is a PHYSICAL interaction with it.
        if (event.getAction() == Action.PHYSICAL && event.getClickedBlock().getType() == Material.FARMLAND && plugin.getConfig().getBoolean("AntiBuild.Farm-Protect")) {
            event.setCancelled(true);
        }
    }
}
