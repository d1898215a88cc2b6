/*
 * Handles the admin command minihub: senders with minihub.admin can reload the config or see the
 * plugin version, and any other argument count shows them the help text. Message templates come
 * from the Lang.Admin section, with & colour codes translated and the %player% and %version%
 * placeholders filled in.
 */
package com.Brilavio.Hub.commands;

import com.Brilavio.Hub.Main;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;

public class Minihub implements CommandExecutor {

    private Main plugin;

    public Minihub(Main pl){
        plugin = pl;
    }

    @EventHandler
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Logger logger = plugin.getLogger();
        // All four templates are read before the reload branch, so the reload confirmation uses
        // the text as it was before reloadConfig runs.
        String reload = plugin.getConfig().getString("Lang.Admin.Reload");
        String help = plugin.getConfig().getString("Lang.Admin.Help");
        String NoPerm = plugin.getConfig().getString("Lang.Admin.NoPerm");
        String version = plugin.getConfig().getString("Lang.Admin.Version");

        PluginDescriptionFile pdfFile = plugin.getDescription();

        if(commandLabel.equalsIgnoreCase("minihub")){
            if(!sender.hasPermission(new Permission("minihub.admin"))){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
            }else {
                // Zero arguments, or two or more, show help. Exactly one argument that is neither
                // reload nor version/ver falls through and sends nothing.
                if(args.length != 1){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help.replace("%player%", sender.getName())));
                }else if(args.length == 1){
                    if(args[0].equalsIgnoreCase("reload")){
                        // Rereads the file from disk. Listeners pick up the new values on their
                        // next event because they query getConfig each time.
                        plugin.reloadConfig();
                        logger.info(pdfFile.getName() + " has been Reloaded!");
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', reload.replace("%player%", sender.getName())));
                    }else if (args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("ver")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', version.replace("%version%", pdfFile.getVersion()).replace("%player%", sender.getName())));
                    }
                }
            }
        }
        // The command was handled, so Bukkit shows no usage text after it.
        return true;
    }
}
