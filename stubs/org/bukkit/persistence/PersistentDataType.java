// Stand-in.
package org.bukkit.persistence;

/**
 * Bukkit's PersistentDataType is a generic interface, not an enum.
 */
public enum PersistentDataType { BYTE }
