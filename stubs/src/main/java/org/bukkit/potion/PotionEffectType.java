// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the potion effect types the plug-in uses.
package org.bukkit.potion;

/** A plain class where Bukkit has an abstract one; one instance per type. */
public final class PotionEffectType {

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** An effect of this type lasting duration ticks at that amplifier (0 is level I). */
    public PotionEffect createEffect(int duration, int amplifier) {
        // The duration is kept as given, unlike Bukkit, which scales it by the type's duration
        // modifier.
        return new PotionEffect(this, duration, amplifier);
    }

    @Override
    public String toString() {
        return name;
    }
}
