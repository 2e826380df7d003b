// Stand-in for the Bukkit 1.8.8 API (Minecraft server): an entity with health (players and mobs); at 0 health a mob is removed, a player dies.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    /**
     * Every kind starts at 20 here; in Bukkit the mob type sets its max health.
     */
    private double health = 20, maxHealth = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private boolean removeWhenFarAway = true;
    private Player killer;
    private Arrow lastArrow;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() { return health; }

    /** Between 0 and the max health, else IllegalArgumentException; 0 kills. */
    public void setHealth(double h) {
        if (h < 0 || h > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + h);
        double before = health;
        health = h;
        if (h == 0 && before > 0) die();
    }

    public double getMaxHealth() { return maxHealth; }

    public void setMaxHealth(double max) {
        if (max <= 0) throw new IllegalArgumentException("Max health must be greater than 0");
        maxHealth = max;
        if (health > max) health = max;
    }

    /** Fires EntityDamageEvent (cause CUSTOM); not cancelled, health goes down by the event's damage. */
    public void damage(double amount) {
        EntityDamageEvent event = new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) hurt(event.getDamage(), null);
    }

    /** Host side: health goes down (not below 0) with no event; by, if not null, becomes the killer. */
    public void hurt(double amount, Player by) {
        if (health <= 0 || isDead()) return;
        if (by != null) killer = by;
        health = Math.max(0, health - amount);
        if (health == 0) die();
    }

    /** Host side: what happens at 0 health; a mob leaves the world. */
    protected void die() {
        remove();
    }

    /** The last player who hit this entity. */
    public Player getKiller() { return killer; }

    protected void setKiller(Player p) { killer = p; }

    public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

    /** An effect of a type already active is replaced only with force. */
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }

    public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }

    /** Shoots an arrow from here: it is in the world until it hits (the console's shoot). */
    public Arrow shootArrow() {
        lastArrow = new Arrow(getLocation().add(0, 1.6, 0), this);
        getWorld().addEntity(lastArrow);
        return lastArrow;
    }

    /** Host side: the last arrow shot while it is still in flight, else null. */
    public Arrow getArrowInFlight() { return lastArrow == null || lastArrow.isDead() ? null : lastArrow; }
}
