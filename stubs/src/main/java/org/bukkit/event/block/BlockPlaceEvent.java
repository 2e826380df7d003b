// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a player has placed a block (cancelled, the old block comes back).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
    private final Block block;
    /**
     * No getBlockReplacedState here, unlike Bukkit.
     */
    private final BlockState replaced;
    private final Player player;

    public BlockPlaceEvent(Block placed, BlockState replaced, Player player) {
        this.block = placed;
        this.replaced = replaced;
        this.player = player;
    }

    /** The block as placed. */
    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
