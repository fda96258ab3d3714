// Stand-in.
package org.bukkit.enchantments;

public record Enchantment(org.bukkit.NamespacedKey getKey) {}
