package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of Bukkit's EntityDamageEvent: players are the only entities of the stand-in. */
public class EntityDamageEvent extends Event {
    private final DamageCause cause;

    /**
     * No damage amount, unlike Bukkit's; the entity here is a Player.
     */
    public EntityDamageEvent(Player entity, DamageCause cause) {
        super(entity);
        this.cause = cause;
    }

    public Player getEntity() {
        return getPlayer();
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, LAVA, DROWNING, BLOCK_EXPLOSION,
        ENTITY_EXPLOSION, VOID, LIGHTNING, SUICIDE, STARVATION, POISON, MAGIC, WITHER, FALLING_BLOCK, THORNS, CUSTOM
    }
}
