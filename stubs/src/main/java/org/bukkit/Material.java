package org.bukkit;

/** Stand-in of Bukkit's Material: only the block types that the plugin and its tests use. */
public enum Material {
    STONE, TNT, FARMLAND
}
