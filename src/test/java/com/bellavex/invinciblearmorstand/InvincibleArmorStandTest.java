/*
 * Loads the plugin through the server from plugin.yml, then drives it with commands and events
 * around a player at x=0 and an armor stand and a mob at x=2. Each test reads back cancel flags,
 * chat, drops and the stand's persistent mark. JUnit builds a fresh instance per test, so every
 * test starts with a new server, world and plugin.
 */
package com.bellavex.invinciblearmorstand;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.*;
import org.junit.jupiter.api.Test;

class InvincibleArmorStandTest {
    Server server = new Server();
    World world = new World();
    Player player = new Player(at(0));
    LivingEntity mob = new LivingEntity(at(2));
    ArmorStand stand = new ArmorStand(at(2));
    /**
     * Equals the plugin's mark key because keys compare by namespace and name, and the namespace
     * is the plugin name.
     */
    NamespacedKey key;
    List<String> logs = new ArrayList<>();

    InvincibleArmorStandTest() throws Exception {
        // Set before loading so that the enable message is caught. List.add returns true, so
        // records still pass on. The name must match the plugin name, because getLogger looks the
        // logger up by that name.
        Logger.getLogger("InvincibleArmorStand").setFilter(record -> logs.add(record.getMessage()));
        key = new NamespacedKey(server.load(getClass().getClassLoader()), "is_invincible");
    }

    Location at(double x) { return new Location(world, x, 0, 0); }
    <T extends Event> T call(T event) { return server.getPluginManager().callEvent(event); }
    boolean marked(PersistentDataContainer data) { return data.has(key, PersistentDataType.BYTE); }
    void guard(Entity target) { target.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1); }
    boolean click(ArmorStand target) { return call(new PlayerInteractAtEntityEvent(player, target)).cancelled; }
    boolean hit() { return call(new EntityDamageByEntityEvent(player, stand)).cancelled; }
    void run(String command) { server.dispatchCommand(player, command); }
    /**
     * Pops the newest chat line, so each call consumes one message and fails when chat is empty.
     */
    void said(ChatColor color) { assertTrue(player.chat.remove(player.chat.size() - 1).startsWith("" + color)); }
    ItemStack hand() { return player.getInventory().getItemInMainHand(); }
    /**
     * Returns the very stack put in the hand, so the test can edit it afterwards.
     */
    ItemStack hold(Material type) { player.getInventory().setItemInMainHand(new ItemStack(type)); return hand(); }

    /**
     * Expects exactly the stand item first and the marked tag second. It removes both, so later
     * checks count from zero.
     */
    void removed() {
        assertFalse(world.entities.contains(stand));
        assertEquals(Material.ARMOR_STAND, world.drops.remove(0).getType());
        assertTrue(marked(world.drops.remove(0).getItemMeta().getPersistentDataContainer()));
    }

    @Test
    void loadLogsItsLine() {
        assertEquals(List.of("挂机盔甲架卫士已加载！"), logs);
    }

    @Test
    void giveTagOnlyToAdmins() {
        run("giveinvtag");
        said(ChatColor.RED);
        assertEquals(Material.AIR, hand().getType());
        player.op = true;
        run("giveinvtag");
        said(ChatColor.GREEN);
        assertTrue(marked(hand().getItemMeta().getPersistentDataContainer()));
        assertTrue(server.dispatchCommand(new org.bukkit.command.CommandSender() {}, "giveinvtag"));
    }

    @Test
    void tagMakesStandInvincibleOnce() {
        hold(Material.NAME_TAG);
        click(stand);
        assertFalse(marked(stand.getPersistentDataContainer()));
        stand.setInvulnerable(true);
        // Empties the main hand so the issued tag fills slot 0, the first free slot, which is the
        // hand.
        player.getInventory().setItemInMainHand(null);
        player.op = true;
        run("giveinvtag");
        assertFalse(click(stand));
        assertTrue(marked(stand.getPersistentDataContainer()) && !stand.isInvulnerable());
        said(ChatColor.GREEN);
        assertTrue(click(stand));
        said(ChatColor.RED);
    }

    @Test
    void rightClickShowsHelpAndRepairsFlag() {
        assertFalse(click(stand));
        guard(stand);
        stand.setInvulnerable(true);
        // The click on a guarded stand is cancelled, clears invulnerability and sends five lines,
        // the first of them green.
        assertTrue(click(stand));
        assertFalse(stand.isInvulnerable());
        assertEquals(5, player.chat.size());
        assertTrue(player.chat.get(0).startsWith("" + ChatColor.GREEN));
    }

    @Test
    void goldenHoeOrSneakingHitRemoves() {
        guard(stand);
        hold(Material.GOLDEN_HOE);
        assertTrue(hit());
        said(ChatColor.YELLOW);
        removed();
        guard(stand = new ArmorStand(at(2)));
        stand.items.put(EquipmentSlot.HAND, new ItemStack(Material.IRON_SWORD));
        hold(Material.AIR);
        player.sneaking = true;
        assertTrue(hit());
        said(ChatColor.AQUA);
        removed();
        // One drop is left beyond the two checked. The sword is the stand's only equipped item,
        // and the test does not inspect that drop.
        assertEquals(1, world.drops.size());
    }

    @Test
    void bareHandHitIsHarmless() {
        guard(stand);
        assertTrue(hit());
        assertTrue(world.entities.contains(stand));
        assertEquals(20, mob.health);
    }

    @Test
    void swordHitSweepsAndWears() {
        // Both extra stands are 1 away from the hit stand at x=2. Only the one at x=1 is guarded.
        ArmorStand plain = new ArmorStand(at(3)), guarded = new ArmorStand(at(1));
        guard(guarded);
        guard(stand);
        ItemStack sword = hold(Material.IRON_SWORD);
        ItemMeta meta = sword.getItemMeta();
        ((Damageable) meta).setDamage(250);
        meta.unbreakable = true;
        sword.setItemMeta(meta);
        hit();
        // With attack damage 1 the mob loses 1. The unguarded stand is pushed and the guarded one
        // is not.
        assertEquals(19, mob.health);
        assertSame(sword, hand());
        assertNotNull(plain.velocity);
        assertNull(guarded.velocity);
        player.gameMode = GameMode.CREATIVE;
        hit();
        player.gameMode = GameMode.SURVIVAL;
        player.sprinting = true;
        hit();
        player.sprinting = false;
        sword.getEnchantments().put(new Enchantment(new NamespacedKey("minecraft", "sweeping_edge")), 3);
        meta.unbreakable = false;
        player.attackDamage = 8;
        hit();
        // The expected 19 - 7 counts 7 from the enchanted hit with attack 8 and nothing from the
        // creative and sprinting hits.
        assertEquals(19 - 7, mob.health);
        // Once it is breakable again at full damage, the sword breaks to air.
        assertEquals(Material.AIR, hand().getType());
    }

    @Test
    void mobHitIsCancelled() {
        guard(stand);
        assertTrue(call(new EntityDamageByEntityEvent(mob, stand)).cancelled);
    }

    @Test
    void environmentDamageIsCancelled() {
        assertFalse(call(new EntityDamageEvent(stand)).cancelled);
        guard(stand);
        assertTrue(call(new EntityDamageEvent(stand)).cancelled);
    }

    @Test
    void delCommandRemovesAimedStandInReach() {
        // A stand 6 away is too far for the command, so it fails. The stand at x=2 is removed.
        guard(player.target = new ArmorStand(at(6)));
        run("delinvstand");
        said(ChatColor.RED);
        guard(player.target = stand);
        run("delinvstand");
        said(ChatColor.GREEN);
        removed();
    }
}
