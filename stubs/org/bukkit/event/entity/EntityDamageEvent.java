// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Bukkit's version also carries a cause and damage and is Cancellable.
 */
public class EntityDamageEvent extends org.bukkit.event.Event {
    private final Entity entity;
    public EntityDamageEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
