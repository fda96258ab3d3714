// Stand-in.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
    public ArmorStand(org.bukkit.Location at) { super(at); }
}
