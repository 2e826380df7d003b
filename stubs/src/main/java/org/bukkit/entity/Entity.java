// Stand-in for the Bukkit 1.8.8 API (Minecraft server): anything that is in the world and can move: players, mobs, arrows, dropped items.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private int fireTicks;
    private Vector velocity = new Vector();
    private boolean dead;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() { return type; }
    /** A copy: changing it does not move the entity. */
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }

    public boolean teleport(Location to) {
        if (to.getWorld() == null) throw new IllegalArgumentException("Cannot teleport to a location without a world");
        // Always true here; Bukkit returns false for a dead entity or one carrying a passenger.
        location = to.clone();
        return true;
    }

    /** Takes the entity out of the world. */
    public void remove() {
        dead = true;
        getWorld().removeEntity(this);
    }

    public boolean isDead() { return dead; }

    /** The other entities of the world within x, y and z of this one on each axis. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity e : getWorld().getEntities()) {
            Location l = e.location;
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) near.add(e);
        }
        return near;
    }

    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector v) { velocity = v.clone(); }

    @Override
    public String toString() { return type + (customName == null ? "" : " \"" + customName + "\""); }
}
