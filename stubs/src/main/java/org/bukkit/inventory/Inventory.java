// Stand-in for the Bukkit 1.8.8 API (Minecraft server): slots of items with a title (a chest menu, or a player's own).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Items put in are copied; getItem gives the stored stack itself (null for an empty slot). */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    protected final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public String getName() { return title; }
    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    /** A copy of the slots (null for empty ones). */
    public ItemStack[] getContents() { return items.clone(); }

    public void clear() { java.util.Arrays.fill(items, null); }

    /** Fills similar stacks up to their max stack size, then empty slots; what does not fit is returned by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i];
            // A null item is skipped here, unlike Bukkit, which throws IllegalArgumentException
            // for a null element.
            if (item == null || item.getType() == Material.AIR) continue;
            int amount = item.getAmount(), max = Math.max(1, item.getType().getMaxStackSize());
            for (int s = 0; s < items.length && amount > 0; s++) {
                ItemStack have = items[s];
                if (have != null && have.isSimilar(item) && have.getAmount() < max) {
                    int n = Math.min(amount, max - have.getAmount());
                    have.setAmount(have.getAmount() + n);
                    amount -= n;
                }
            }
            for (int s = 0; s < items.length && amount > 0; s++) {
                if (items[s] == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(amount, max));
                    items[s] = put;
                    amount -= put.getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }
}
