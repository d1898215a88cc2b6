package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's BlockPlaceEvent. */
public class BlockPlaceEvent extends Event {
    private final Block block;

    /**
     * Bukkit's constructor takes several more arguments.
     */
    public BlockPlaceEvent(Player player, Block block) {
        super(player);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
