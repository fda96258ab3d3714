// Stand-in.
package org.bukkit;

public enum Material {
    AIR, ARMOR_STAND, NAME_TAG, GOLDEN_HOE, IRON_SWORD;
    /**
     * Only IRON_SWORD has durability here, 250 as in Bukkit. GOLDEN_HOE gives 0 instead of 32.
     */
    public int getMaxDurability() { return this == IRON_SWORD ? 250 : 0; }
}
