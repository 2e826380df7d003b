// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a snapshot of a block's type; update() writes it back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
    protected final Block block;
    private Material type;

    public BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public Location getLocation() { return block.getLocation(); }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }

    public boolean update() { return update(false); }

    /** Writes this state to the block; without force only while the block still has this state's type. */
    public boolean update(boolean force) {
        if (!force && block.getType() != type) return false;
        block.setType(type);
        return true;
    }
}
