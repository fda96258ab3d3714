// Stand-in.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    public double health = 20;
    public LivingEntity(org.bukkit.Location at) { super(at); }
    /**
     * Only subtracts health. Bukkit also fires a damage event.
     */
    public void damage(double amount, Entity source) { health -= amount; }
}
