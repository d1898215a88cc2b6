package com.Brilavio.Hub.commands;

import com.Brilavio.Hub.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the stored hub spawn in the world named by HubWorld, as SpawnTP does on
 * join.
 */
public class Spawn implements CommandExecutor {
    private Main plugin;

    public Spawn(Main pl) {
        plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The console has no location to move.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use that command!");
            // Returning false also makes Bukkit send the command's usage text.
            return false;
        }
        try {
            // An unknown HubWorld gives a null world, and missing Spawn keys read as 0.
            World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("HubWorld"));
            ((Player) sender).teleport(new Location(w, plugin.getConfig().getDouble("Spawn.x"), plugin.getConfig().getDouble("Spawn.y"), plugin.getConfig().getDouble("Spawn.z"), (float) plugin.getConfig().getDouble("Spawn.Yaw"), (float) plugin.getConfig().getDouble("Spawn.Pitch")));
        } catch (Exception e1) {
            // Hub world or spawn not usable: the player stays where they are
        }
        // This is true even when no teleport happened, so no usage text follows.
        return true;
    }
}
