// Stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA, GOLD, GRAY, GREEN, RED, WHITE, YELLOW;
    public String toString() { return "\u00a7" + "b67acfe".charAt(ordinal()); }
}
