// Stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private ItemMeta meta;
    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null || !enchantments.isEmpty(); }
    /**
     * Returns the stored meta itself, so later edits reach the stack. Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta != null ? meta : new DamageableMeta(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }

    private static class DamageableMeta extends ItemMeta implements Damageable {
        private int damage;
        public int getDamage() { return damage; }
        public void setDamage(int damage) { this.damage = damage; }
    }
}
