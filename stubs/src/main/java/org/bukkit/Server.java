package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of the Minecraft server: its worlds, online players, console, plugins (with their data
 * under plugins/ in the given folder) and commands. Creating one makes it the running server.
 */
public class Server {
    private final File directory;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Player> onlinePlayers = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final CommandSender console = new CommandSender("CONSOLE") {
        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    };

    public Server(File directory, String... worldNames) {
        this.directory = directory;
        for (String name : worldNames) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
    }

    public File getDirectory() {
        return directory;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    /** The player joins at the first world's origin, holding the given permission nodes. */
    public Player join(String name, String... permissions) {
        // The join point is always 0, 64, 0 of the first world, not that world's spawn point.
        Player player = new Player(name, new Location(worlds.values().iterator().next(), 0, 64, 0, 0, 0), permissions);
        onlinePlayers.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        broadcast(event.getJoinMessage());
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        onlinePlayers.remove(player);
        broadcast(event.getQuitMessage());
    }

    /** Shows the message to everyone online and the console; an empty one shows nothing. */
    public void broadcast(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        for (Player player : onlinePlayers) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    /** Runs a typed command line, such as "minihub reload", on the enabled plugin that declares it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null && plugin.isEnabled()) {
                // A false result is only passed on here, while Bukkit would also send the usage
                // text.
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command.");
        return false;
    }
}
