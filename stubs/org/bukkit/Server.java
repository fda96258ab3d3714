// Stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    public PluginManager getPluginManager() { return pluginManager; }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Map<String, ?>> yml = new org.yaml.snakeyaml.Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass("" + yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, "" + yml.get("name"));
        yml.get("commands").keySet().forEach(name -> commands.put(name, plugin));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Calls onCommand directly, with the words after the first as arguments. It skips the
     * permission check Bukkit makes for a command given a permission in plugin.yml.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        JavaPlugin plugin = commands.get(words[0]);
        return plugin != null && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(Server.class.getClassLoader());
        Location at = new Location(new World(), 0, 0, 0);
        Player player = new Player(at);
        ArmorStand stand = new ArmorStand(at.add(2, 0, 0));
        player.op = true;
        player.target = stand;
        server.dispatchCommand(player, "giveinvtag");
        server.pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, stand));
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        server.pluginManager.callEvent(new EntityDamageByEntityEvent(player, stand));
        server.dispatchCommand(player, "delinvstand");
    }
}
