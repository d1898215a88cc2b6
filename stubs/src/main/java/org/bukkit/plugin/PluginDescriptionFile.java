package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

/** Stand-in of Bukkit's PluginDescriptionFile: what plugin.yml says. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(Map<String, Object> yaml) {
        this.yaml = yaml;
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        Object commands = yaml.get("commands");
        // Gives only the command names, while Bukkit's getCommands gives a map of each command's
        // settings.
        return commands instanceof Map ? ((Map<String, Object>) commands).keySet() : Set.of();
    }
}
