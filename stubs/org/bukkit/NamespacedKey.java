// Stand-in.
package org.bukkit;

public record NamespacedKey(String namespace, String getKey) {
    /**
     * Keeps the case of the plugin name. Bukkit lowercases it and validates the key.
     */
    public NamespacedKey(org.bukkit.plugin.java.JavaPlugin plugin, String key) { this(plugin.getName(), key); }
}
