package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.permissions.Permission;

/**
 * Stand-in of Bukkit's CommandSender: a name, granted permission nodes (compared without regard to
 * case) and the messages received, kept in order and printed.
 */
public class CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, String... permissions) {
        this.name = name;
        for (String node : permissions) {
            this.permissions.add(node.toLowerCase(Locale.ROOT));
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Only granted nodes count here; Bukkit also applies permission defaults and operator status.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node.toLowerCase(Locale.ROOT));
    }

    public boolean hasPermission(Permission permission) {
        return hasPermission(permission.getName());
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }
}
