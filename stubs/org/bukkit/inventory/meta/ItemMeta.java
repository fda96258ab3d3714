// Stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    public boolean unbreakable;
    /**
     * Discards the name. Bukkit stores it.
     */
    public void setDisplayName(String displayName) {}
    public void setLore(java.util.List<String> lore) {}
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public boolean isUnbreakable() { return unbreakable; }
}
