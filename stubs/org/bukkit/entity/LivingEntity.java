// Stand-in.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    private double health = 20;
    public LivingEntity(org.bukkit.Location at) { super(at); }
    public void damage(double amount, Entity source) { health -= amount; System.out.println("[damage] " + amount); }
    public double getHealth() { return health; }
}
