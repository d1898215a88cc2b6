package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's PlayerDropItemEvent. */
public class PlayerDropItemEvent extends Event {
    /**
     * No dropped item is kept, unlike Bukkit's event.
     */
    public PlayerDropItemEvent(Player player) {
        super(player);
    }
}
