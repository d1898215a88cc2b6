package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's BlockBreakEvent. */
public class BlockBreakEvent extends Event {
    /**
     * Takes no block, unlike Bukkit's.
     */
    public BlockBreakEvent(Player player) {
        super(player);
    }
}
