// Stand-in for the Bukkit 1.8.8 API (Minecraft server): what owns an inventory (a player).
package org.bukkit.inventory;

public interface InventoryHolder {
}
