// Stand-in.
package org.bukkit;

public enum Material {
    AIR(0), ARMOR_STAND(0), NAME_TAG(0), GOLDEN_HOE(32), IRON_SWORD(250);
    private final int maxDurability;
    Material(int maxDurability) { this.maxDurability = maxDurability; }
    public int getMaxDurability() { return maxDurability; }
}
