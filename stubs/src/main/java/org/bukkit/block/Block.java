// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a block of the world, read and written live; equal by world and coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return world.typeAt(x, y, z); }
    /**
     * No physics or neighbour updates here, unlike CraftBukkit's setType.
     */
    public void setType(Material type) { world.setTypeAt(x, y, z, type); }

    /** A snapshot of this block: a Sign for sign blocks; update(true) writes it back. */
    public BlockState getState() {
        return getType().name().contains("SIGN") ? new Sign(this) : new BlockState(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Block)) return false;
        Block b = (Block) o;
        return world.equals(b.world) && x == b.x && y == b.y && z == b.z;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(world, x, y, z); }

    @Override
    public String toString() { return "Block{" + world.getName() + " " + x + " " + y + " " + z + " " + getType() + "}"; }
}
