package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/** Stand-in of an online player: where they stand, their food level, and what they do. */
public class Player extends CommandSender {
    private Location location;
    /**
     * This starts at 0, while new players on a server have 20.
     */
    private int foodLevel;
    private String kickReason;

    public Player(String name, Location location, String... permissions) {
        super(name, permissions);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Refused, as on a server, for a location without a world. */
    public boolean teleport(Location destination) {
        if (destination.getWorld() == null) {
            return false;
        }
        location = destination;
        return true;
    }

    public void kickPlayer(String reason) {
        kickReason = reason;
        // No PlayerKickEvent is fired first, unlike Bukkit.
        Bukkit.getServer().quit(this);
    }

    public String getKickReason() {
        return kickReason;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** The stand-in has no client whose view could be out of date. */
    public void updateInventory() {
    }

    /** Chat that no handler cancels is shown to everyone. */
    public void chat(String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            Bukkit.getServer().broadcast("<" + getName() + "> " + message);
        }
    }
}
