// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the enchantments the plug-in puts on items.
package org.bukkit.enchantments;

/** A plain class where Bukkit has an abstract one; one instance per enchantment. */
public final class Enchantment {

    /**
     * Only seven enchantments exist here; Bukkit defines every vanilla one.
     */
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4);
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4);
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5);
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5);
    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1);

    private final String name;
    private final int maxLevel;

    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public String getName() {
        return name;
    }

    public int getStartLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public String toString() {
        return name;
    }
}
