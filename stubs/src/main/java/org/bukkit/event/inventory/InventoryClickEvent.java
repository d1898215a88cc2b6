package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's InventoryClickEvent. */
public class InventoryClickEvent extends Event {
    public InventoryClickEvent(Player whoClicked) {
        super(whoClicked);
    }

    /**
     * getWhoClicked gives a Player here, while Bukkit's gives a HumanEntity.
     */
    public Player getWhoClicked() {
        return getPlayer();
    }
}
