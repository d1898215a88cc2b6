package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's FoodLevelChangeEvent: players are the only entities of the stand-in. */
public class FoodLevelChangeEvent extends Event {
    public FoodLevelChangeEvent(Player entity) {
        super(entity);
    }

    public Player getEntity() {
        return getPlayer();
    }

    public EntityType getEntityType() {
        return EntityType.PLAYER;
    }
}
