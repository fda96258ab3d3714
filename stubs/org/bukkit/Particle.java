// Stand-in.
package org.bukkit;

public enum Particle { SWEEP_ATTACK }
