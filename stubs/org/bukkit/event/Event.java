// Stand-in.
package org.bukkit.event;

public class Event {
    public boolean cancelled;
    /**
     * Bukkit's Event has no cancel flag; that comes with Cancellable.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
