// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class Entity {
    private final PersistentDataContainer data = new PersistentDataContainer();
    private final Location at;
    private boolean invulnerable;
    public Vector velocity;
    public Entity(Location at) { this.at = at; at.world().entities.add(this); }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public World getWorld() { return at.world(); }
    public Location getLocation() { return at; }
    public void remove() { getWorld().entities.remove(this); }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void playEffect(EntityEffect effect) { System.out.println("[effect] " + effect); }
    /**
     * Compares positions only, within each half-width, where Bukkit tests hitboxes. For example, a
     * stand at x=2 is within 2 of a player at x=0.
     */
    public java.util.List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().entities.stream().filter(e -> e != this && Math.abs(e.at.x() - at.x()) <= x
                && Math.abs(e.at.y() - at.y()) <= y && Math.abs(e.at.z() - at.z()) <= z).toList();
    }
}
