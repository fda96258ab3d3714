// Stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z) {
    /**
     * clone returns this and add builds a new Location. In Bukkit, clone copies and add changes
     * the location in place.
     */
    public Location clone() { return this; }
    public Location add(double dx, double dy, double dz) { return new Location(world, x + dx, y + dy, z + dz); }
    public Vector toVector() { return new Vector(x, y, z); }
}
