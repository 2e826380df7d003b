// Stand-in for the Bukkit 1.8.8 API (Minecraft server): an item's display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * A plain class where Bukkit has an interface. ItemStack.getItemMeta() hands out a copy; changes
 * reach the item through setItemMeta.
 */
public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    /** A copy of another meta's name, lore and enchantments. */
    public ItemMeta(ItemMeta other) {
        if (other != null) {
            displayName = other.displayName;
            lore = other.lore == null ? null : new ArrayList<String>(other.lore);
            enchants = new LinkedHashMap<Enchantment, Integer>(other.enchants);
        }
    }

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    /** Null when unset. */
    public String getDisplayName() {
        return displayName;
    }

    /** Null or "" clears it. */
    public void setDisplayName(String name) {
        this.displayName = name == null || name.isEmpty() ? null : name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    /** A copy of the lore, null when unset. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    /** Null clears it; a list (even an empty one) is copied. */
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    /** A read-only copy, enchantment to level. */
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchants));
    }

    /**
     * Adds (or replaces) the enchantment. Unless ignoreLevelRestriction, a level outside
     * 1..max is not added and false comes back.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (ench == null) throw new IllegalArgumentException("Enchantment cannot be null");
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public ItemMeta clone() {
        return new ItemMeta(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        ItemMeta m = (ItemMeta) o;
        return eq(displayName, m.displayName) && eq(shownLore(), m.shownLore()) && enchants.equals(m.enchants);
    }

    @Override
    public int hashCode() {
        return ((displayName == null ? 0 : displayName.hashCode()) * 31
                + (hasLore() ? lore.hashCode() : 0)) * 31 + enchants.hashCode();
    }

    /** The lore for equality: an empty lore counts as none. */
    private List<String> shownLore() {
        return hasLore() ? lore : null;
    }

    static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** E.g. name='§aPlay' lore=[...] ench={DURABILITY=3}; "" when empty. */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        if (displayName != null) b.append("name='").append(displayName).append("' ");
        if (hasLore()) b.append("lore=").append(lore).append(' ');
        if (!enchants.isEmpty()) b.append("ench=").append(enchants).append(' ');
        return b.toString().trim();
    }
}
