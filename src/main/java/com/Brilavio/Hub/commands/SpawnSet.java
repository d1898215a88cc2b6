/*
 * Records the calling player's current position and facing as the hub spawn in the config and
 * saves it, for the join teleport to use. Only players with minihub.admin can run it, and the
 * Disable-setspawn switch can turn it off.
 */
package com.Brilavio.Hub.commands;

import com.Brilavio.Hub.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class SpawnSet implements CommandExecutor {
    private Main plugin;

    public SpawnSet(Main pl) {
        plugin = pl;
    }

    public String World;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use that command!");
            // Returning false makes Bukkit also send the command's usage text after the refusal
            // message; the same holds for the two refusals below.
            return false;
        }
        if (!sender.hasPermission(new Permission("minihub.admin"))) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Lang.Admin.NoPerm"))));
            return false;
        }

        if (plugin.getConfig().getBoolean("Disable-setspawn")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.Admin.Setspawn-Disabled")));
            return false;
        }
        // Only coordinates and angles are stored. The world comes from the separate HubWorld key
        // when the spawn is used, so coordinates recorded while standing in another world are
        // applied in the hub world.
        plugin.getConfig().set("Spawn.x", ((Player) sender).getLocation().getX());
        plugin.getConfig().set("Spawn.y", ((Player) sender).getLocation().getY());
        plugin.getConfig().set("Spawn.z", ((Player) sender).getLocation().getZ());
        plugin.getConfig().set("Spawn.Yaw", ((Player) sender).getLocation().getYaw());
        plugin.getConfig().set("Spawn.Pitch", ((Player) sender).getLocation().getPitch());
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Lang.Admin.SpawnSet")));
        // Without saving, the new spawn would exist only in memory and be lost on the next reload
        // from disk.
        plugin.saveConfig();
        return true;
    }
}
