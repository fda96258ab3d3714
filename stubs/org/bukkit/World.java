// Stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("[sound] " + sound); }
    /**
     * Only records the item. Bukkit spawns an item entity and returns it.
     */
    public void dropItemNaturally(Location at, ItemStack item) { drops.add(item); }
    public void spawnParticle(Particle particle, Location at, int count) { System.out.println("[particle] " + particle); }
}
