/*
 * Stops players who are in an arena from changing protected blocks and records the other blocks
 * they break or place. `BlockBreak` and `BlockPlace` cancel any change within radius 10 of a team
 * spawn or radius 25 of a team wither location. `onBlockBreak` and `onBlockPlace` cancel changes
 * to team walls, and `onBlockBreak` also to the wither blocks themselves. Otherwise these two
 * store the block's state in `BrokenBlocks` or `PlacedBlocks`, except while the arena is in LOBBY.
 * Because `ignoreCancelled` is left false, both handlers for an event run even after one of them
 * has cancelled it.
 */
package com.alnetix.listeners;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.utilities.ItemUtil;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class RollbackManager implements Listener {

  @EventHandler
  public void BlockBreak(BlockBreakEvent event) {
    Player p = event.getPlayer();
    Arena a = ArenaManager.getInstance().getArena(p);
    // Players outside any arena can break blocks freely.
    if (a == null) {
      return;
    }
    Block block = event.getBlock();
    // Each zone is the set of blocks returned by `getNearbyBlocks` around the spawn, and the event
    // block is compared to each one with `equals`. Every loop runs whether or not an earlier one
    // matched; cancelling again has no further effect.
    for (Block b : ItemUtil.getNearbyBlocks(a.getGreenSpawnLocation(), 10)) {
      if (b.equals(block)) {
        event.setCancelled(true);
        p.sendMessage("§cYou cant break this block!");
      }
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getBlueSpawnLocation(), 10)) {
      if (b.equals(block)) {
        event.setCancelled(true);
        p.sendMessage("§cYou cant break this block!");
      }
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getYellowSpawnLocation(), 10)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant break this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getRedSpawnLocation(), 10)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant break this block!");
        }
      }
    
    // Wither zones use radius 25, far wider than the radius 10 used for spawn zones.
    for (Block b : ItemUtil.getNearbyBlocks(a.getBlueWitherLocation(), 25)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant break this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getGreenWitherLocation(), 25)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant break this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getYellowWitherLocation(), 25)) {
    	if (b.equals(block)) {
    		event.setCancelled(true);
    	    p.sendMessage("§cYou cant break this block!");
    	}
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getRedWitherLocation(), 25)) {
    	if (b.equals(block)) {
    		event.setCancelled(true);
    	    p.sendMessage("§cYou cant break this block!");
    	}
    }
    
   
  }
  @EventHandler
  public void BlockPlace(BlockPlaceEvent event) {
    Player p = event.getPlayer();
    Arena a = ArenaManager.getInstance().getArena(p);
    if (a == null) {
      return;
    }
    // For a place event this is the block being placed, checked against the same spawn and wither
    // zones as breaking.
    Block block = event.getBlock();
    for (Block b : ItemUtil.getNearbyBlocks(a.getGreenSpawnLocation(), 10)) {
      if (b.equals(block)) {
        event.setCancelled(true);
        p.sendMessage("§cYou cant place this block!");
      }
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getBlueSpawnLocation(), 10)) {
      if (b.equals(block)) {
        event.setCancelled(true);
        p.sendMessage("§cYou cant place this block!");
      }
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getYellowSpawnLocation(), 10)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant place this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getRedSpawnLocation(), 10)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant place this block!");
        }
      }
    
    for (Block b : ItemUtil.getNearbyBlocks(a.getBlueWitherLocation(), 25)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant place this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getGreenWitherLocation(), 25)) {
        if (b.equals(block)) {
          event.setCancelled(true);
          p.sendMessage("§cYou cant place this block!");
        }
      }
    for (Block b : ItemUtil.getNearbyBlocks(a.getYellowWitherLocation(), 25)) {
    	if (b.equals(block)) {
    		event.setCancelled(true);
    	    p.sendMessage("§cYou cant place this block!");
    	}
    }
    for (Block b : ItemUtil.getNearbyBlocks(a.getRedWitherLocation(), 25)) {
    	if (b.equals(block)) {
    		event.setCancelled(true);
    	    p.sendMessage("§cYou cant place this block!");
    	}
    }
    

   
  }
  
  @EventHandler
  public void onBlockBreak(BlockBreakEvent event) {
    Arena arena = ArenaManager.getInstance().getArena(event.getPlayer());
    // The exact wither block is checked first. The return means a wither block is never recorded
    // in `BrokenBlocks`.
    if (arena != null && (event.getBlock().equals(arena.getBlueWitherLocation().getBlock()) || event.getBlock().equals(arena.getGreenWitherLocation().getBlock()) || event.getBlock().equals(arena.getYellowWitherLocation().getBlock()) || event.getBlock().equals(arena.getRedWitherLocation().getBlock())))
    {
      event.setCancelled(true);
      event.getPlayer().sendMessage("§cYou cant break this block!");
      return;
    }
    // Walls are matched by block location, so this covers every block listed in a team's wall.
    if (arena != null && (arena.getBlueWall().contains(event.getBlock().getLocation()) || arena.getRedWall().contains(event.getBlock().getLocation()) || arena.getYellowWall().contains(event.getBlock().getLocation()) || arena.getGreenWall().contains(event.getBlock().getLocation()))){
    event.setCancelled(true);
    event.getPlayer().sendMessage("§cYou cant build/break here");
    } else {
      if (arena != null) {
        // In LOBBY nothing is recorded. In any other state, the block's state is saved as the
        // event fires, before the break takes effect, so the original block is kept for restore.
        if(arena.getState() == Arena.ArenaState.LOBBY) return;
        arena.BrokenBlocks().add(event.getBlock().getState());
      }
    }
  }
  
  @EventHandler
  public void onBlockPlace(BlockPlaceEvent e) {
    Arena arena = ArenaManager.getInstance().getArena(e.getPlayer());
    // Placing is checked only against walls, not against the exact wither block as breaking is.
    if (arena != null && (arena.getBlueWall().contains(e.getBlock().getLocation()) || arena.getRedWall().contains(e.getBlock().getLocation()) || arena.getYellowWall().contains(e.getBlock().getLocation()) || arena.getGreenWall().contains(e.getBlock().getLocation()))) {
      e.setCancelled(true);
      e.getPlayer().sendMessage("§cYou cant build/break here");
    } 
    if (arena != null) {
        // In LOBBY placements are not logged. In any other state, the placed block's state joins
        // `PlacedBlocks`.
        if(arena.getState() == Arena.ArenaState.LOBBY) return;
        arena.PlacedBlocks().add(e.getBlock().getState());
      }
  }
}
