import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Does the server's part with the stand-in of stubs/: starts it with one world, loads the built
 * plugin jar, and lets an admin join, set the spawn, go back to it, ask the version and place TNT.
 * Each message is printed as it is received.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The temporary folder gets plugins/Hub/config.yml. Players join in "world", the first and
        // only world.
        Server server = new Server(Files.createTempDirectory("hub-server").toFile(), "world");
        server.getPluginManager().loadPlugin(new File("target/Hub.jar"));

        // The TNT placed at the end is still refused, because MiniHub.Build alone does not include
        // MiniHub.Build.Tnt.
        Player steve = server.join("Steve", "minihub.admin", "MiniHub.join", "MiniHub.Build");
        steve.teleport(new Location(server.getWorld("world"), 12, 70, -3, 90, 0));
        server.dispatchCommand(steve, "setspawn");
        // Steve is moved away so that /spawn visibly brings him back to 12, 70, -3.
        steve.teleport(new Location(server.getWorld("world"), 100, 64, 100, 0, 0));
        server.dispatchCommand(steve, "spawn");
        Location at = steve.getLocation();
        System.out.println("Steve stands at " + at.getX() + ", " + at.getY() + ", " + at.getZ());
        server.dispatchCommand(steve, "minihub version");
        server.getPluginManager().callEvent(new BlockPlaceEvent(steve, new Block(Material.TNT)));
    }
}
