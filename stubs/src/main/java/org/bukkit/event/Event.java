package org.bukkit.event;

import org.bukkit.entity.Player;

/** Stand-in of Bukkit's events: the player the event is about, and whether a handler cancelled it. */
public abstract class Event {
    private final Player player;
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
