// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a player's 36 slots (0-8 the hotbar), four armour slots and the held slot.
package org.bukkit.inventory;

import org.bukkit.Material;

/** clear() empties the 36 slots; the armour slots are set on their own. */
public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet
    private int held;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "container.inventory");
    }

    public int getHeldItemSlot() { return held; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        held = slot;
    }

    /** The held item; an AIR stack when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(held);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    /** boots, leggings, chestplate, helmet (null for an empty slot). */
    public ItemStack[] getArmorContents() { return armor.clone(); }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) setArmor(i, items == null || i >= items.length ? null : items[i]);
    }

    private void setArmor(int i, ItemStack item) {
        armor[i] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public void setBoots(ItemStack item) { setArmor(0, item); }
    public void setLeggings(ItemStack item) { setArmor(1, item); }
    public void setChestplate(ItemStack item) { setArmor(2, item); }
    public void setHelmet(ItemStack item) { setArmor(3, item); }
}
