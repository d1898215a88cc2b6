package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's AsyncPlayerChatEvent. */
public class AsyncPlayerChatEvent extends Event {
    /**
     * Holds only the player; Bukkit's event also carries the message.
     */
    public AsyncPlayerChatEvent(Player player) {
        super(player);
    }
}
