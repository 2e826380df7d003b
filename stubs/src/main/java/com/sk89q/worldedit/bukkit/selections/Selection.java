// Stand-in for WorldEdit 6 (a Bukkit plug-in): a player's selected region.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

public interface Selection {
    World getWorld();

    Location getMinimumPoint();

    Location getMaximumPoint();

    boolean contains(Location location);
}
