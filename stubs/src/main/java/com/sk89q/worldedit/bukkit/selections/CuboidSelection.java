// Stand-in for WorldEdit 6 (a Bukkit plug-in): a box of blocks between two corners.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

public class CuboidSelection implements Selection {
    private final World world;
    private final int[] min, max;

    /** The corners in any order; the box holds every block between them, both included. */
    public CuboidSelection(World world, Location a, Location b) {
        this.world = world;
        min = new int[] {Math.min(a.getBlockX(), b.getBlockX()), Math.min(a.getBlockY(), b.getBlockY()), Math.min(a.getBlockZ(), b.getBlockZ())};
        max = new int[] {Math.max(a.getBlockX(), b.getBlockX()), Math.max(a.getBlockY(), b.getBlockY()), Math.max(a.getBlockZ(), b.getBlockZ())};
    }

    public World getWorld() { return world; }
    public Location getMinimumPoint() { return new Location(world, min[0], min[1], min[2]); }
    public Location getMaximumPoint() { return new Location(world, max[0], max[1], max[2]); }

    /** Whether the location is in this world and its block inside the box. */
    public boolean contains(Location l) {
        return l != null && world != null && world.equals(l.getWorld())
                && l.getBlockX() >= min[0] && l.getBlockX() <= max[0] && l.getBlockY() >= min[1]
                && l.getBlockY() <= max[1] && l.getBlockZ() >= min[2] && l.getBlockZ() <= max[2];
    }
}
