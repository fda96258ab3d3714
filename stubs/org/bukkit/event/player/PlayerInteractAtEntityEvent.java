// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractAtEntityEvent extends org.bukkit.event.Event {
    private final Player player;
    private final Entity clicked;
    public PlayerInteractAtEntityEvent(Player player, Entity clicked) { this.player = player; this.clicked = clicked; }
    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return clicked; }
    /**
     * Always the main hand here. Bukkit also fires the event for the off hand.
     */
    public EquipmentSlot getHand() { return EquipmentSlot.HAND; }
}
