// Stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    private Server server;
    private String name;
    public void init(Server server, String name) { this.server = server; this.name = name; }
    public abstract void onEnable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
    public Server getServer() { return server; }
    public String getName() { return name; }
    /**
     * Looked up by plugin name. Bukkit uses its own PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
}
