package org.bukkit.event.block;

/** Stand-in of Bukkit's interaction actions: only stepping on a block. */
public enum Action {
    PHYSICAL
}
