/*
 * Bootstraps the hub plugin: on enable it registers three command executors and nine listeners,
 * each given this plugin so it can read the shared configuration, then writes the default config
 * to disk and checks its version. Every handler reads its settings live from getConfig(), so a
 * reload through the minihub command takes effect without registering anything again. If the
 * stored config version is not the expected one, the plugin disables itself right after this
 * setup.
 */
package com.Brilavio.Hub;

import com.Brilavio.Hub.commands.Minihub;
import com.Brilavio.Hub.commands.Spawn;
import com.Brilavio.Hub.commands.SpawnSet;
import com.Brilavio.Hub.event.block.BlockBreak;
import com.Brilavio.Hub.event.block.FarmProtect;
import com.Brilavio.Hub.event.block.NoTnT;
import com.Brilavio.Hub.event.join.Join;
import com.Brilavio.Hub.event.join.SpawnTP;
import com.Brilavio.Hub.event.player.Chat;
import com.Brilavio.Hub.event.player.Inventory;
import com.Brilavio.Hub.event.player.NoDamage;
import com.Brilavio.Hub.event.player.NoHunger;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        // Commands and listeners are registered before the version check, so on a mismatch they
        // exist only until disablePlugin below shuts the plugin down.
        registerCommands();
        registerEvents();
        registerConfig();
        checkConfig();
        Logger logger = getLogger();
        logger.info(pdfFile.getName() + " has been Enabled!");
    }

    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        Logger logger = getLogger();
        logger.info(pdfFile.getName() + " has been Disable!");
    }

    public void registerCommands() {
        // getCommand returns null for a name not declared in the plugin description, so each of
        // these names must be declared there or enabling fails with a NullPointerException.
        getCommand("minihub").setExecutor(new Minihub(this));
        getCommand("spawn").setExecutor(new Spawn(this));
        getCommand("setspawn").setExecutor(new SpawnSet(this));
    }

    public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BlockBreak(this), this);
        pm.registerEvents(new SpawnTP(this), this);
        pm.registerEvents(new Join(this), this);
        pm.registerEvents(new FarmProtect(this), this);
        pm.registerEvents(new NoHunger(this), this);
        pm.registerEvents(new Chat(this), this);
        pm.registerEvents(new NoDamage(this), this);
        pm.registerEvents(new NoTnT(this), this);
        pm.registerEvents(new Inventory(this), this);
    }

    private void registerConfig() {
        // Copies the bundled default keys into the loaded config, so keys absent from the user's
        // file are written out by saveConfig along with the existing values.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void checkConfig() {
        // The two comparisons together accept only exactly 5. A missing key reads as 0 through
        // getInt and so triggers the reset notice, just as 4 or 6 would.
        if (getConfig().getInt("ConfigVer") < 5 || getConfig().getInt("ConfigVer") > 5) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "=================================================");
            Bukkit.getConsoleSender().sendMessage("" + ChatColor.WHITE);
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Reset your config please!");
            Bukkit.getConsoleSender().sendMessage("" + ChatColor.WHITE);
            Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "=================================================");
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }
}
