// Stand-in.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    public PluginManager getPluginManager() { return pluginManager; }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Map<String, ?>> yml = new org.yaml.snakeyaml.Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass("" + yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, "" + yml.get("name"));
        yml.getOrDefault("commands", Map.of()).keySet().forEach(name -> commands.put(name, plugin));
        plugin.onEnable();
        return plugin;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        JavaPlugin plugin = commands.get(words[0]);
        return plugin != null && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        World world = new World();
        Player player = new Player(new Location(world, 0, 0, 0));
        ArmorStand stand = new ArmorStand(new Location(world, 2, 0, 0));
        new ArmorStand(new Location(world, 3, 0, 1));
        new LivingEntity(new Location(world, 2, 0, -2));
        player.op = true;
        player.target = stand;
        server.dispatchCommand(player, "giveinvtag");
        server.pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, stand));
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        server.pluginManager.callEvent(new EntityDamageByEntityEvent(player, stand));
        System.out.println("[fire] cancelled: " + server.pluginManager.callEvent(new EntityDamageEvent(stand)).isCancelled());
        server.dispatchCommand(player, "delinvstand");
    }
}
