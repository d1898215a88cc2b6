package org.bukkit.permissions;

/** Stand-in of Bukkit's Permission: a node name. */
public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
