// Stand-in.
package org.bukkit.event;

public enum EventPriority { NORMAL, HIGH, HIGHEST }
