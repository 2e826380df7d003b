// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the kinds of entity.
package org.bukkit.entity;

/**
 * Only a few of Bukkit's entity types are listed.
 */
public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, BLAZE, WITCH, PIG, COW, SHEEP, CHICKEN, WOLF, VILLAGER,
    ARROW, DROPPED_ITEM
}
