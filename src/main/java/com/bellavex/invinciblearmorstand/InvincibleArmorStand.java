/*
 * Turns ordinary armor stands into protected ones with a specially tagged name tag, then cancels
 * all damage to them while still letting players remove them by golden hoe, sneaking hit or
 * command. A single persistent-data key created in onEnable marks both the tag item and each
 * protected stand, so onEnable must run before any handler or tag creation. Right-clicking applies
 * the mark, the entity-damage handler cancels hits, gives feedback and imitates a sword sweep
 * against nearby mobs, and the general damage handler cancels every other cause. removeStand drops
 * the stand, a fresh tag and its equipment.
 */
package com.bellavex.invinciblearmorstand;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class InvincibleArmorStand extends JavaPlugin implements Listener {

    /**
     * Only the presence of a BYTE under this key is ever checked, never its value, on both items
     * and stands.
     */
    private NamespacedKey invKey;

    @Override
    public void onEnable() {
        invKey = new NamespacedKey(this, "is_invincible");
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("挂机盔甲架卫士已加载！");
    }

    /**
     * The persistent byte set below is what onInteractStand tests, not the display name or lore,
     * so a plain tag renamed to look the same does not qualify.
     */
    private ItemStack getSpecialNameTag() {
        ItemStack item = new ItemStack(Material.NAME_TAG);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "★ 无敌盔甲架 ★");

        List<String> lore = Arrays.asList(
                ChatColor.GRAY + "将此物品对着普通盔甲架 " + ChatColor.YELLOW + "右键使用",
                ChatColor.GRAY + "即可将其转化为 " + ChatColor.GOLD + "无敌盔甲架",
                "",
                ChatColor.RED + "【拆除方式（使用其中一种即可）】",
                ChatColor.WHITE + "1. 手持 " + ChatColor.YELLOW + "金锄头 " + ChatColor.WHITE + "左键敲击",
                ChatColor.WHITE + "2. 保持 " + ChatColor.AQUA + "潜行(Shift) " + ChatColor.WHITE + "状态下左键敲击"
        );
        meta.setLore(lore);
        meta.getPersistentDataContainer().set(invKey, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get true, so nothing happens and no usage text is shown.
        if (!(sender instanceof Player player)) return true;

        if (command.getName().equalsIgnoreCase("giveinvtag")) {
            if (!player.hasPermission("invstand.admin")) {
                player.sendMessage(ChatColor.RED + "你没有权限使用此命令！");
                return true;
            }
            player.getInventory().addItem(getSpecialNameTag());
            player.sendMessage(ChatColor.GREEN + "你获得了一个卫士附魔牌！");
            return true;
        }

        if (command.getName().equalsIgnoreCase("delinvstand")) {
            // Looks up the entity the player is aiming at within 5 blocks, which may be null when
            // nothing is targeted.
            Entity target = player.getTargetEntity(5, false);
            if (target instanceof ArmorStand as && isInvincible(as)) {
                removeStand(as, player);
                player.sendMessage(ChatColor.GREEN + "指令拆除成功！");
                return true;
            }
            player.sendMessage(ChatColor.RED + "你没有对准一个无敌盔甲架！");
            return true;
        }
        // Returning false for any other command name lets the server print that command's usage.
        return false;
    }

    // 【放置逻辑】：使用无敌附魔牌
    @EventHandler(priority = EventPriority.HIGH)
    public void onInteractStand(PlayerInteractAtEntityEvent event) {
        if (!(event.getRightClicked() instanceof ArmorStand as)) return;

        Player player = event.getPlayer();
        // Reads the hand that fired the event, so a tag held in the off hand works as well.
        ItemStack item = player.getInventory().getItem(event.getHand());

        if (item != null && item.getType() == Material.NAME_TAG && item.hasItemMeta()) {
            if (item.getItemMeta().getPersistentDataContainer().has(invKey, PersistentDataType.BYTE)) {
                // Cancelling here keeps a second tag use on an already protected stand from doing
                // anything else.
                if (isInvincible(as)) {
                    event.setCancelled(true);
                    player.sendMessage(ChatColor.RED + "这个盔甲架已经是无敌状态了！");
                    return;
                }

                as.getPersistentDataContainer().set(invKey, PersistentDataType.BYTE, (byte) 1);

                // 安全拔除原版的无敌属性，交由插件接管
                if (as.isInvulnerable()) {
                    // Clearing the vanilla invulnerable flag leaves protection to this plugin's
                    // damage handlers, which need damage events to offer hoe and sneak removal.
                    as.setInvulnerable(false);
                }

                player.sendMessage(ChatColor.GREEN + "该盔甲架已获得无敌保护,可通过金锄头拆除");
                as.getWorld().playSound(as.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 2f);
                return;
            }
        }

        // Any other right-click on a protected stand is cancelled, which keeps hands from swapping
        // its equipment, and the invulnerable flag is cleared again if it was set after marking.
        if (isInvincible(as)) {
            event.setCancelled(true);

            if (as.isInvulnerable()) {
                as.setInvulnerable(false);
                player.sendMessage(ChatColor.GREEN + "已自动为您修复该盔甲架的底层受击机制");
            }

            player.sendMessage(ChatColor.RED + "【系统提示】" + ChatColor.WHITE + "这是一个特殊的无敌盔甲架！");
            player.sendMessage(ChatColor.GRAY + "如需拆除，请使用以下方法之一：");
            player.sendMessage(ChatColor.GRAY + "- 手持 " + ChatColor.YELLOW + "金锄头 " + ChatColor.GRAY + "左键敲击");
            player.sendMessage(ChatColor.GRAY + "- 按住 " + ChatColor.AQUA + "Shift " + ChatColor.GRAY + "的同时左键敲击");
        }
    }

    // 【打击逻辑】：免疫原版的所有伤害拦截
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof ArmorStand as)) return;
        if (!isInvincible(as)) return;

        // Arrows and other projectiles count as the damager themselves, so only direct player hits
        // can remove a stand.
        if (event.getDamager() instanceof Player player) {
            ItemStack mainHand = player.getInventory().getItemInMainHand();

            // Both removal paths cancel the damage first, and the hoe check wins when a sneaking
            // player also holds a golden hoe.
            if (mainHand.getType() == Material.GOLDEN_HOE) {
                event.setCancelled(true);
                removeStand(as, player);
                player.sendMessage(ChatColor.YELLOW + "已使用金锄头安全拆除无敌盔甲架！");
                return;
            }

            if (player.isSneaking()) {
                event.setCancelled(true);
                removeStand(as, player);
                player.sendMessage(ChatColor.AQUA + "快捷拆除成功！");
                return;
            }

            // 取消玩家的伤害，只保留视觉和声音反馈
            event.setCancelled(true);
            // Hurt animation and hit sound are played by hand because the cancelled event produces
            // no vanilla feedback.
            as.playEffect(EntityEffect.HURT);
            as.getWorld().playSound(as.getLocation(), Sound.ENTITY_ARMOR_STAND_HIT, 1f, 1f);

            // 触发横扫之刃效果
            if (player.getGameMode() != GameMode.SPECTATOR && player.getGameMode() != GameMode.CREATIVE) {
                simulateSweepingEdge(player, as);
            }

        } else {
            // 苦力怕、骷髅箭等发出的攻击，一律无效化并只播放震动动画
            event.setCancelled(true);
            // Mob, projectile and entity-caused explosion hits are cancelled with the same
            // feedback and never remove the stand.
            as.playEffect(EntityEffect.HURT);
            as.getWorld().playSound(as.getLocation(), Sound.ENTITY_ARMOR_STAND_HIT, 1f, 1f);
        }
    }

    // 【环境伤害逻辑】：火焰、虚空、爆炸等绝对免疫
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamage(EntityDamageEvent event) {
        // 如果这是由实体造成的伤害，直接把控制权交由上面的 DamageByEntity 处理，排除冲突
        if (event instanceof EntityDamageByEntityEvent) return;

        // Every non-entity cause, such as fire, void or falling, is cancelled outright.
        if (event.getEntity() instanceof ArmorStand as && isInvincible(as)) {
            event.setCancelled(true);
        }
    }

    private boolean isInvincible(ArmorStand as) {
        return as.getPersistentDataContainer().has(invKey, PersistentDataType.BYTE);
    }

    /**
     * A new armor stand item and a new special tag are dropped, so the tag returns for reuse,
     * followed by each non-empty equipment slot.
     */
    private void removeStand(ArmorStand as, Player player) {
        as.remove();
        as.getWorld().dropItemNaturally(as.getLocation(), new ItemStack(Material.ARMOR_STAND));
        as.getWorld().dropItemNaturally(as.getLocation(), getSpecialNameTag());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack item = as.getItem(slot);
            if (item != null && item.getType() != Material.AIR) as.getWorld().dropItemNaturally(as.getLocation(), item);
        }
    }

    /**
     * Matches only the key part of each enchantment's namespaced key, ignoring namespace and case;
     * null items, items without meta or no match give 0, so Sharpness alone asked for
     * "sweeping_edge" returns 0.
     */
    private int getEnchantLevel(ItemStack item, String enchantKey) {
        if (item == null || !item.hasItemMeta()) return 0;
        for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
            if (entry.getKey().getKey().getKey().equalsIgnoreCase(enchantKey)) {
                return entry.getValue();
            }
        }
        return 0;
    }

    // 底层模拟横扫之刃伤害和特效
    private void simulateSweepingEdge(Player player, ArmorStand targetStand) {
        ItemStack weapon = player.getInventory().getItemInMainHand();
        // Only materials whose name ends in _SWORD sweep, and sprinting hits never do.
        if (!weapon.getType().name().endsWith("_SWORD")) return;
        if (player.isSprinting()) return;

        double sweepDamage = 1.0D;
        int sweepingEnchantLevel = getEnchantLevel(weapon, "sweeping_edge");
        if (sweepingEnchantLevel > 0) {
            double baseDamage = 1.0D;
            AttributeInstance attr = player.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE);
            if (attr != null) baseDamage = attr.getValue();
            // With Sweeping Edge III and attack damage 7 this gives 1 + 7 × 3/4 = 6.25; without
            // the enchantment it stays 1.0.
            sweepDamage = 1.0D + (baseDamage * (sweepingEnchantLevel / (sweepingEnchantLevel + 1.0D)));
        }

        boolean hitAnyMob = false;
        // 横扫依然保留打怪功能，但严禁伤害盔甲架
        for (Entity e : targetStand.getNearbyEntities(2.5, 1.5, 2.5)) {
            if (e instanceof LivingEntity living && e != player && e != targetStand) {
                // Unprotected armor stands are only pushed 0.4 horizontally away from the player
                // with a fixed 0.1 lift, never damaged; protected ones are skipped entirely.
                if (e instanceof ArmorStand otherStand) {
                    if (isInvincible(otherStand)) continue;
                    Vector knockback = otherStand.getLocation().toVector().subtract(player.getLocation().toVector()).normalize().multiply(0.4);
                    knockback.setY(0.1);
                    otherStand.setVelocity(knockback);
                } else {
                    // Damage is credited to the player, and only these hits set hitAnyMob, which
                    // gates the durability loss below.
                    living.damage(sweepDamage, player);
                    hitAnyMob = true;
                }
            }
        }

        // Cloning keeps the offset from moving the stand's own location object.
        Location particleLoc = targetStand.getLocation().clone().add(0, 1, 0);
        player.getWorld().spawnParticle(Particle.SWEEP_ATTACK, particleLoc, 1);
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_PLAYER_ATTACK_SWEEP, 1f, 1f);

        if (hitAnyMob) {
            ItemMeta meta = weapon.getItemMeta();
            // Items whose meta is not Damageable, or that are unbreakable, never wear.
            if (meta instanceof Damageable damageable && !meta.isUnbreakable()) {
                int unbreakingLevel = getEnchantLevel(weapon, "unbreaking");
                // The chance to lose durability is 1/(level+1), so Unbreaking III gives 0.25, and
                // at most one point is lost per sweep however many mobs were hit.
                if (Math.random() < (1.0D / (unbreakingLevel + 1.0D))) {
                    damageable.setDamage(damageable.getDamage() + 1);
                    weapon.setItemMeta(meta);
                    // Once damage reaches the material's maximum durability the main-hand item is
                    // cleared and the break sound plays only for that player.
                    if (damageable.getDamage() >= weapon.getType().getMaxDurability()) {
                        player.getInventory().setItemInMainHand(null);
                        player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
                    }
                }
            }
        }
    }
}
