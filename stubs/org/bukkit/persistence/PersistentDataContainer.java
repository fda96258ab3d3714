// Stand-in.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends java.util.HashMap<NamespacedKey, Object> {
    public void set(NamespacedKey key, PersistentDataType type, Object value) { put(key, value); }
    /**
     * Ignores the type. Bukkit also requires it to match.
     */
    public boolean has(NamespacedKey key, PersistentDataType type) { return containsKey(key); }
}
