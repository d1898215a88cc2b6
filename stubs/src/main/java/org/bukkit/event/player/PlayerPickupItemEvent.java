package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's PlayerPickupItemEvent. */
public class PlayerPickupItemEvent extends Event {
    /**
     * Keeps no picked-up item, unlike Bukkit's event.
     */
    public PlayerPickupItemEvent(Player player) {
        super(player);
    }
}
