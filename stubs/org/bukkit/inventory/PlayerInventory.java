// Stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    /**
     * Ignores the slot and gives the main hand. Bukkit returns that slot's item.
     */
    public ItemStack getItem(EquipmentSlot slot) { return slots[0]; }
    public ItemStack getItemInMainHand() { return slots[0] == null ? new ItemStack(org.bukkit.Material.AIR) : slots[0]; }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public void addItem(ItemStack item) { int free = java.util.Arrays.asList(slots).indexOf(null); if (free >= 0) slots[free] = item; }
}
