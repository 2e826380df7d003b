// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a potion effect (type, duration in ticks, amplifier).
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    /** In ticks (20 a second). */
    public int getDuration() {
        return duration;
    }

    /** 0 is level I. */
    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + duration) * 31 + amplifier) * 31;
    }

    /** E.g. "SPEED x1 300t" (amplifier 1, 300 ticks). */
    @Override
    public String toString() {
        return type.getName() + " x" + amplifier + " " + duration + "t";
    }
}
