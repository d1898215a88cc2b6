package org.bukkit.entity;

/** Stand-in of Bukkit's EntityType: players are the only entities of the stand-in. */
public enum EntityType {
    PLAYER
}
