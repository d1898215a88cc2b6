package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in of Bukkit's JavaPlugin: what the server gives a plugin, and its enabled state. */
public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private FileConfiguration config;
    private Logger logger;
    private boolean enabled;

    /** Called by the loader before the plugin is enabled. The logger writes to the console. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, Map<String, Object> defaults) {
        this.server = server;
        this.description = description;
        this.config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
        String name = description.getName();
        this.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                // Sends only the raw message text with the name in front, so the record's level is
                // ignored and {0}-style parameters stay unfilled; Bukkit's plugin logger hands
                // records to the server's logger instead.
                server.getConsoleSender().sendMessage("[" + name + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }

    public void reloadConfig() {
        config.reload();
    }

    /** A command declared in plugin.yml, or null for any other name. */
    public Command getCommand(String name) {
        return description.getCommands().contains(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }
}
