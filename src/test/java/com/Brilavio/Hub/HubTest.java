/*
 * Each test starts a fresh server over its own temporary folder with the worlds "world" and
 * "lobby", loads the plugin from the compiled classes, and then drives it through commands, joins,
 * quits, chat and events. Results are checked through the messages each sender has received, the
 * events' cancel flags, player positions and the config.yml that the plugin writes under
 * plugins/Hub. Expected texts come from lang, which reads the plugin's own config, so message
 * wording can change without breaking tests. Config switches are changed in memory and never
 * saved, so the tests rely on the plugin reading its config at each call, as Spawn and FarmProtect
 * do.
 */
package com.Brilavio.Hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each feature of the plugin, run in the stand-in server that loads it from its plugin.yml. */
class HubTest {
    /**
     * JUnit gives each test a new folder, so no test sees a config.yml that another test wrote.
     */
    @TempDir
    File dir;
    private Server server;
    private JavaPlugin plugin;
    private CommandSender console;

    @BeforeEach
    void start() throws Exception {
        // Joining places players in the first world, so "world" is where they start, and "lobby"
        // is reached only by teleport and serves as a world that is not the hub.
        server = new Server(dir, "world", "lobby");
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        console = server.getConsoleSender();
    }

    /** A config message as the plugin sends it to the named sender. */
    private String lang(String key, String name) {
        // Builds the text as the plugin is expected to send it: & codes become colours, %version%
        // becomes 1.0 and %player% becomes the given name. For example, "&aReread, %player%." for
        // CONSOLE gives the green "Reread, CONSOLE.". A key missing from the config makes
        // getString return null, and the replace call then throws.
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(key).replace("%version%", "1.0").replace("%player%", name));
    }

    /**
     * Returns the same event after the listeners have run, so a test can check isCancelled in one
     * expression.
     */
    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Reads the file from disk with no defaults, so it shows only what the plugin actually saved,
     * not in-memory sets or bundled values.
     */
    private FileConfiguration saved() {
        return new FileConfiguration(new File(dir, "plugins/Hub/config.yml"), null);
    }

    /**
     * Throws if the sender has received no message.
     */
    private static String last(CommandSender sender) {
        return sender.getMessages().get(sender.getMessages().size() - 1);
    }

    /**
     * These values are set in memory only, so saved() does not see them.
     */
    private void setSpawn(double x, double y, double z) {
        plugin.getConfig().set("Spawn.x", x);
        plugin.getConfig().set("Spawn.y", y);
        plugin.getConfig().set("Spawn.z", z);
    }

    private static void assertAt(Player player, String world, double x, double y, double z) {
        Location at = player.getLocation();
        // Comparing whole lists shows the world and all coordinates together when a test fails,
        // and the int arguments widen to doubles, so 12 matches 12.0.
        assertEquals(List.of(world, x, y, z), List.of(at.getWorld().getName(), at.getX(), at.getY(), at.getZ()));
    }

    @Test
    void enablesAndWritesTheBundledConfig() {
        assertTrue(plugin.isEnabled());
        assertTrue(console.getMessages().contains("[Hub] Hub has been Enabled!"));
        // Only ConfigVer 5 is accepted, as the next test shows with 4.
        assertEquals(5, saved().getInt("ConfigVer"));
        assertEquals("world", saved().getString("HubWorld"));
    }

    @Test
    void anotherConfigVerDisablesThePlugin() throws Exception {
        plugin.getConfig().set("ConfigVer", 4);
        plugin.saveConfig();
        // A new server over the same folder makes the plugin read the saved ConfigVer 4 when it is
        // enabled.
        server = new Server(dir, "world");
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        console = server.getConsoleSender();
        assertFalse(plugin.isEnabled());
        assertTrue(console.getMessages().containsAll(List.of(ChatColor.RED + "Reset your config please!", "[Hub] Hub has been Disable!")));
        // Refusing the config must not overwrite the file with the bundled version.
        assertEquals(4, saved().getInt("ConfigVer"));
        server.dispatchCommand(console, "minihub");
        // dispatchCommand skips plugins that are not enabled, so the command is unknown.
        assertEquals("Unknown command.", last(console));
        assertFalse(call(new BlockPlaceEvent(server.join("Alex"), new Block(Material.TNT))).isCancelled());
    }

    @Test
    void minihubHelpVersionAndNoPerm() {
        Player player = server.join("Alex");
        server.dispatchCommand(player, "minihub version");
        // Comparing the whole list also checks that nothing else, such as a join message, reached
        // Alex.
        assertEquals(List.of(lang("Lang.Admin.NoPerm", "")), player.getMessages());
        // The console holds every permission. A bare "minihub" gives the help text, and "ver"
        // works as "version".
        server.dispatchCommand(console, "minihub");
        assertEquals(lang("Lang.Admin.Help", "CONSOLE"), last(console));
        server.dispatchCommand(console, "minihub ver");
        assertEquals(lang("Lang.Admin.Version", "CONSOLE"), last(console));
    }

    @Test
    void minihubReloadReadsTheFileAgain() throws Exception {
        // This text is captured before the file is edited, because the reply is expected to carry
        // the text from before the reload.
        String before = lang("Lang.Admin.Reload", "CONSOLE");
        Path file = dir.toPath().resolve("plugins/Hub/config.yml");
        // The file on disk is edited directly, so only a real reread can pick up "Reread". This
        // assumes that the bundled text contains "Config reloaded".
        Files.writeString(file, Files.readString(file).replace("Config reloaded", "Reread"));
        assertTrue(server.dispatchCommand(console, "minihub reload"));
        List<String> messages = console.getMessages();
        assertEquals(List.of("[Hub] Hub has been Reloaded!", before), messages.subList(messages.size() - 2, messages.size()));
        assertEquals("&aReread, %player%.", plugin.getConfig().getString("Lang.Admin.Reload"));
    }

    @Test
    void setspawnStoresThePositionOnDisk() {
        Player admin = server.join("Alex", "minihub.admin");
        // A non-zero yaw and pitch make it possible to tell the saved values from unset ones,
        // which read as 0.
        admin.teleport(new Location(server.getWorld("world"), 12, 70, -3, 90, 10));
        assertTrue(server.dispatchCommand(admin, "setspawn"));
        assertEquals(List.of(lang("Lang.Admin.SpawnSet", "")), admin.getMessages());
        FileConfiguration saved = saved();
        assertEquals(List.of(12.0, 70.0, -3.0, 90.0, 10.0), List.of(saved.getDouble("Spawn.x"), saved.getDouble("Spawn.y"), saved.getDouble("Spawn.z"), saved.getDouble("Spawn.Yaw"), saved.getDouble("Spawn.Pitch")));
        server.dispatchCommand(admin, "minihub reload");
        // After the reload, a new player is moved to the saved spawn when joining.
        assertAt(server.join("Sam"), "world", 12, 70, -3);
    }

    @Test
    void setspawnRefusals() {
        // The console holds every permission, so this refusal comes from the player check.
        server.dispatchCommand(console, "setspawn");
        assertEquals("Only players can use that command!", last(console));
        Player player = server.join("Alex");
        server.dispatchCommand(player, "setspawn");
        assertEquals(List.of(lang("Lang.Admin.NoPerm", "")), player.getMessages());
        plugin.getConfig().set("Disable-setspawn", true);
        Player admin = server.join("Sam", "minihub.admin");
        server.dispatchCommand(admin, "setspawn");
        assertEquals(List.of(lang("Lang.Admin.Setspawn-Disabled", "")), admin.getMessages());
        // getString falls back to the bundled defaults, so null here also shows that the bundled
        // config has no Spawn.x.
        assertNull(plugin.getConfig().getString("Spawn.x"));
    }

    @Test
    void spawnTeleportsToTheStoredSpawn() {
        setSpawn(5.5, 80, -2);
        Player player = server.join("Alex");
        // Moving to the lobby first shows that /spawn also changes the world.
        player.teleport(new Location(server.getWorld("lobby"), 100, 64, 100, 0, 0));
        server.dispatchCommand(player, "spawn");
        assertAt(player, "world", 5.5, 80, -2);
        server.dispatchCommand(console, "spawn");
        assertEquals("Only players can use that command!", last(console));
    }

    @Test
    void joiningPlayersGoToTheSpawnOfTheHubWorld() {
        setSpawn(5.5, 80, -2);
        assertAt(server.join("Alex"), "world", 5.5, 80, -2);
        // The world "nowhere" does not exist, so getWorld gives null and the teleport to a
        // location with no world is refused. Sam therefore stays at the join point (world, 0, 64,
        // 0).
        plugin.getConfig().set("HubWorld", "nowhere");
        assertAt(server.join("Sam"), "world", 0, 64, 0);
    }

    @Test
    void joinAndQuitMessagesFollowPermissionsAndSwitches() {
        // Watcher has no permissions and only collects the broadcasts.
        Player watcher = server.join("Watcher");
        Player alex = server.join("Alex", "MiniHub.join", "MiniHub.Quit");
        // With MiniHub.join.silent, Sam's join is not shown, and without MiniHub.Quit his quit is
        // not shown either. The server drops empty or null messages.
        server.quit(server.join("Sam", "MiniHub.join", "MiniHub.join.silent"));
        server.quit(alex);
        plugin.getConfig().set("JoinQuitMessages.Join", false);
        // This join is silenced by the Join switch, not by permissions.
        server.join("Kim", "MiniHub.join");
        assertEquals(List.of(lang("Lang.Join", "Alex"), lang("Lang.Quit", "Alex")), watcher.getMessages());
    }

    @Test
    void buildingNeedsTheBuildPermission() {
        Player player = server.join("Alex");
        assertTrue(call(new BlockBreakEvent(player)).isCancelled());
        assertTrue(call(new BlockPlaceEvent(player, new Block(Material.STONE))).isCancelled());
        plugin.getConfig().set("AntiBuild.Block-Break-Messages", false);
        assertTrue(call(new BlockBreakEvent(player)).isCancelled());
        // The second break is still cancelled but sends no message, so only one break message and
        // one place message arrive.
        assertEquals(List.of(lang("Lang.AntiBuild.Block-Break", "Alex"), lang("Lang.AntiBuild.Block-Place", "Alex")), player.getMessages());
        assertFalse(call(new BlockBreakEvent(server.join("Sam", "MiniHub.Build"))).isCancelled());
    }

    @Test
    void tntIsDeniedAndCanKick() {
        Player builder = server.join("Alex", "MiniHub.Build");
        Block tnt = new Block(Material.TNT);
        // MiniHub.Build alone does not allow TNT; MiniHub.Build.Tnt is also needed, as the last
        // line shows.
        assertTrue(call(new BlockPlaceEvent(builder, tnt)).isCancelled());
        assertEquals(List.of(lang("Lang.AntiBuild.TnT-Deny", "Alex")), builder.getMessages());
        plugin.getConfig().set("AntiBuild.Tnt-Protect.Kick", true);
        call(new BlockPlaceEvent(builder, tnt));
        assertEquals(lang("Lang.AntiBuild.TnT-Kick", "Alex"), builder.getKickReason());
        // kickPlayer records the reason and runs the quit, which removes the player from the
        // online list.
        assertFalse(server.getOnlinePlayers().contains(builder));
        assertFalse(call(new BlockPlaceEvent(server.join("Sam", "MiniHub.Build", "MiniHub.Build.Tnt"), tnt)).isCancelled());
    }

    @Test
    void farmlandIsNotTrampledWhileProtected() {
        Player player = server.join("Alex");
        Block farmland = new Block(Material.FARMLAND);
        // The bundled config has Farm-Protect switched on.
        assertTrue(call(new PlayerInteractEvent(player, Action.PHYSICAL, farmland)).isCancelled());
        plugin.getConfig().set("AntiBuild.Farm-Protect", false);
        assertFalse(call(new PlayerInteractEvent(player, Action.PHYSICAL, farmland)).isCancelled());
    }

    @Test
    void chatCanBeDisabledExceptForBypass() {
        Player alex = server.join("Alex");
        Player sam = server.join("Sam", "minihub.bypass.chat");
        alex.chat("hello");
        plugin.getConfig().set("Player.Disable-Chat", true);
        alex.chat("again");
        sam.chat("still here");
        // Alex sees his own broadcast line, then the refusal for "again", and then Sam's line,
        // because Sam has the bypass permission.
        assertEquals(List.of("<Alex> hello", lang("Lang.Chat-Deny", "Alex"), "<Sam> still here"), alex.getMessages());
    }

    @Test
    void damageIsCancelledByCauseInTheHubWorldOnly() {
        Player player = server.join("Alex");
        assertTrue(call(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());
        plugin.getConfig().set("Player.Disable-Void-Damage", false);
        // Void damage is let through once its switch is off, while fall damage is cancelled under
        // the bundled settings.
        assertFalse(call(new EntityDamageEvent(player, DamageCause.VOID)).isCancelled());
        player.teleport(new Location(server.getWorld("lobby"), 0, 64, 0, 0, 0));
        // Damage is cancelled only in the world named by HubWorld, so the same fall in the lobby
        // goes through.
        assertFalse(call(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());
    }

    @Test
    void hungerIsKeptFull() {
        Player player = server.join("Alex");
        player.setFoodLevel(5);
        assertTrue(call(new FoodLevelChangeEvent(player)).isCancelled());
        // The handler is expected both to cancel the event and to refill the food level to 20.
        assertEquals(20, player.getFoodLevel());
    }

    @Test
    void inventoryIsLockedWithoutBypass() {
        Player player = server.join("Alex");
        assertTrue(call(new InventoryClickEvent(player)).isCancelled());
        assertTrue(call(new PlayerDropItemEvent(player)).isCancelled());
        assertTrue(call(new PlayerPickupItemEvent(player)).isCancelled());
        // Each action has its own bypass node, and nodes match regardless of case.
        Player bypass = server.join("Sam", "minihub.bypass.Inventory", "minihub.bypass.drop", "minihub.bypass.pickup");
        assertFalse(call(new InventoryClickEvent(bypass)).isCancelled());
        assertFalse(call(new PlayerDropItemEvent(bypass)).isCancelled());
        assertFalse(call(new PlayerPickupItemEvent(bypass)).isCancelled());
    }
}
