// Stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final List<String> chat = new ArrayList<>();
    public boolean op, sneaking, sprinting;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double attackDamage = 1;
    public Entity target;
    private final PlayerInventory inventory = new PlayerInventory();
    public Player(Location at) { super(at); }
    /**
     * Every permission follows op here. Bukkit checks the named permission.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { chat.add(message); System.out.println("[chat] " + message); }
    public PlayerInventory getInventory() { return inventory; }
    public boolean isSneaking() { return sneaking; }
    public boolean isSprinting() { return sprinting; }
    public GameMode getGameMode() { return gameMode; }
    public AttributeInstance getAttribute(Attribute attribute) { return () -> attackDamage; }
    public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("[sound] " + sound); }
    /**
     * Gives the preset target when it is inside the box. Bukkit traces a line of sight.
     */
    public Entity getTargetEntity(int distance, boolean ignoreBlocks) { return getNearbyEntities(distance, distance, distance).contains(target) ? target : null; }
}
