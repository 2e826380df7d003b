// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the one world, "world": its blocks (AIR where nothing was set) and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {
    private final String name;
    private final Map<String, Material> types = new HashMap<String, Material>();
    private final Map<String, String[]> signLines = new HashMap<String, String[]>();
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    /** Where players join and respawn: 0 64 0. */
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    /** A copy of the entity list, in the order they entered the world (players too). */
    public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    /** Fires EntitySpawnEvent first; a cancelled spawn is returned but stays out of the world. */
    public LivingEntity spawnCreature(Location loc, EntityType type) {
        Location at = loc.clone();
        at.setWorld(this);
        LivingEntity e = type == EntityType.ZOMBIE ? new Zombie(at) : new LivingEntity(type, at);
        EntitySpawnEvent event = new EntitySpawnEvent(e);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) addEntity(e);
        return e;
    }

    /**
     * Only logs a line, where Bukkit shows the effect to nearby players.
     */
    public void playEffect(Location l, Effect effect, int data) {
        standin.Console.out("[effect] " + effect + " at " + l.getX() + " " + l.getY() + " " + l.getZ());
    }

    /**
     * Only logs a line, where Bukkit plays the sound to nearby players.
     */
    public void playSound(Location l, Sound sound, float volume, float pitch) {
        standin.Console.out("[sound] " + sound + " at " + l.getX() + " " + l.getY() + " " + l.getZ());
    }

    // Host side: block data and the entity list.
    private static String key(int x, int y, int z) { return x + "," + y + "," + z; }

    public Material typeAt(int x, int y, int z) {
        Material m = types.get(key(x, y, z));
        return m == null ? Material.AIR : m;
    }

    public void setTypeAt(int x, int y, int z, Material m) {
        if (m == null || m == Material.AIR) types.remove(key(x, y, z)); else types.put(key(x, y, z), m);
        if (m == null || !m.name().contains("SIGN")) signLines.remove(key(x, y, z));
    }

    /** The four lines kept for a sign block (a copy). */
    public String[] linesAt(int x, int y, int z) {
        String[] l = signLines.get(key(x, y, z));
        return l == null ? new String[] {"", "", "", ""} : l.clone();
    }

    public void setLinesAt(int x, int y, int z, String[] lines) { signLines.put(key(x, y, z), lines.clone()); }

    public void addEntity(Entity e) { if (!entities.contains(e)) entities.add(e); }

    public void removeEntity(Entity e) { entities.remove(e); }

    public boolean hasEntity(Entity e) { return entities.contains(e); }

    @Override
    public String toString() { return "World{" + name + "}"; }
}
