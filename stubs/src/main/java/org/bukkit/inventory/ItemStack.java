// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a stack of items (type, amount, data value, meta).
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Equal when type, amount, durability (the data value, e.g. a wool colour) and meta (name, lore,
 * enchantments, skull owner) are equal.
 */
public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
        this.durability = durability;
        this.meta = metaFor(type, null);
    }

    /** A copy of another stack. */
    public ItemStack(ItemStack stack) {
        if (stack == null) throw new IllegalArgumentException("Cannot copy null stack");
        this.type = stack.type;
        this.amount = stack.amount;
        this.durability = stack.durability;
        this.meta = metaFor(type, stack.meta);
    }

    /** A copy of the meta in the kind this type carries (a SkullMeta for SKULL_ITEM). */
    private static ItemMeta metaFor(Material type, ItemMeta from) {
        return type == Material.SKULL_ITEM ? new SkullMeta(from) : new ItemMeta(from);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /** Never null: a copy of this stack's meta (a SkullMeta for SKULL_ITEM). */
    public ItemMeta getItemMeta() {
        // Never null in this stub, even for AIR, unlike Bukkit, where an AIR stack gives null
        // meta.
        return meta.clone();
    }

    /** Takes a copy of the meta; null clears it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = metaFor(type, itemMeta);
        return true;
    }

    /** Enchantment to level (read-only). */
    public Map<Enchantment, Integer> getEnchantments() {
        return meta.getEnchants();
    }

    /** Equal but for the amount (they would stack). */
    public boolean isSimilar(ItemStack other) {
        return other != null && (other == this
                || (type == other.type && durability == other.durability && meta.equals(other.meta)));
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemStack)) return false;
        ItemStack s = (ItemStack) o;
        return amount == s.amount && isSimilar(s);
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + amount) * 31 + durability) * 31 + meta.hashCode();
    }

    /** E.g. "WOOL:14 x1 name='§cRed' lore=[...] ench={DURABILITY=3}". */
    @Override
    public String toString() {
        String m = meta.toString();
        return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (m.isEmpty() ? "" : " " + m);
    }
}
