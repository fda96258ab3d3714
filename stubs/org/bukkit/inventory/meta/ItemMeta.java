// Stand-in.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    public void setDisplayName(String displayName) {}
    public void setLore(List<String> lore) {}
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
