// Stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.*;

public class ArmorStand extends LivingEntity {
    public final Map<EquipmentSlot, ItemStack> items = new HashMap<>();
    public ArmorStand(org.bukkit.Location at) { super(at); }
    /**
     * An empty slot gives null here. Bukkit gives an air item.
     */
    public ItemStack getItem(EquipmentSlot slot) { return items.get(slot); }
}
