// Stand-in.
package org.bukkit.attribute;

public enum Attribute { GENERIC_ATTACK_DAMAGE }
