/*
 * Shared static helpers for arenas and players: a per-player kill tally map, inventory and armor
 * wiping, four wall-drop routines and a rollback that undoes them. Each wall routine gathers every
 * block in its team's wall region into that team's wall list. It then snapshots each block into
 * the arena's broken-block list and sets it to air. RollBack later replays those snapshots and
 * also turns every recorded placed block back to air.
 */
package com.alnetix;

import com.alnetix.GameManager.Arena;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Vars {
	
	/**
	 * Keyed by the Player object itself; nothing in this code adds or removes entries.
	 */
	public static HashMap<Player, Integer> Kills = new HashMap<Player, Integer>();
	
	public static void ClearInventory(Player p){
		p.getInventory().clear();
		p.getInventory().setHelmet(new ItemStack(Material.AIR));
		p.getInventory().setChestplate(new ItemStack(Material.AIR));
		p.getInventory().setLeggings(new ItemStack(Material.AIR));
		p.getInventory().setBoots(new ItemStack(Material.AIR));
	}


	public static void RollBack(Arena a) {
		ArrayList<BlockState> broken = a.BrokenBlocks();
		// update(true) forces each saved state back even if the block's type has since changed, as
		// it has after a wall drop to air.
		for (BlockState blocks : broken) {
	           blocks.update(true);
		}
		ArrayList<BlockState> placed = a.PlacedBlocks();
		// Placed blocks are cleared after broken ones are restored, so a position in both lists
		// ends as air.
		for (BlockState blocks : placed) {
			blocks.getLocation().add(0, 0, 0).getBlock().setType(Material.AIR);
		}
		// Emptying the lists afterwards keeps a later rollback from replaying the same blocks.
		broken.clear();
		placed.clear();
		a.BrokenBlocks().clear();
		a.PlacedBlocks().clear();
		
	}
	
	public static void GreenWallFall(Arena a) {
		// Cleared first, so calling this again rebuilds the list instead of adding duplicates.
		a.getGreenWallBlocks().clear();
		// Bounds are inclusive on all three axes: min (0,10,0) and max (2,12,0) give 3 × 3 × 1 = 9
		// blocks.
		for(int x = a.getGreenWall().getMinimumPoint().getBlockX(); x <= a.getGreenWall().getMaximumPoint().getBlockX(); x++) {
			for(int y = a.getGreenWall().getMinimumPoint().getBlockY(); y <= a.getGreenWall().getMaximumPoint().getBlockY(); y++) {
				for(int z = a.getGreenWall().getMinimumPoint().getBlockZ(); z <= a.getGreenWall().getMaximumPoint().getBlockZ(); z++) {
					a.getGreenWallBlocks().add(a.getGreenWall().getWorld().getBlockAt(x, y, z));
				}
			}
		}
		for(int i = 0; i < a.getGreenWallBlocks().size(); i++) {
			//save every block
			a.BrokenBlocks().add(a.getGreenWallBlocks().get(i).getState());
			Block b = a.getGreenWall().getWorld().getBlockAt(a.getGreenWallBlocks().get(i).getLocation());
			Location loc = b.getLocation();
			// Runs after the snapshot above. Reversing the order would record air, and RollBack
			// would restore nothing.
			loc.subtract(0, 0, 0).getBlock().setType(Material.AIR);
		}
		
	}
	
	public static void RedWallFall(Arena a) {
		a.getRedWallBlocks().clear();
		for(int x = a.getRedWall().getMinimumPoint().getBlockX(); x <= a.getRedWall().getMaximumPoint().getBlockX(); x++) {
			for(int y = a.getRedWall().getMinimumPoint().getBlockY(); y <= a.getRedWall().getMaximumPoint().getBlockY(); y++) {
				for(int z = a.getRedWall().getMinimumPoint().getBlockZ(); z <= a.getRedWall().getMaximumPoint().getBlockZ(); z++) {
					a.getRedWallBlocks().add(a.getRedWall().getWorld().getBlockAt(x, y, z));
				}
			}
		}
		for(int i = 0; i < a.getRedWallBlocks().size(); i++) {
			// Same snapshot-then-clear order as the green wall, so RollBack can restore the red
			// wall.
			a.BrokenBlocks().add(a.getRedWallBlocks().get(i).getState());
			Block b = a.getRedWall().getWorld().getBlockAt(a.getRedWallBlocks().get(i).getLocation());
			Location loc = b.getLocation();
			loc.subtract(0, 0, 0).getBlock().setType(Material.AIR);
		}
		
	}
	
	public static void BlueWallFall(Arena a) {
		a.getBlueWallBlocks().clear();
		for(int x = a.getBlueWall().getMinimumPoint().getBlockX(); x <= a.getBlueWall().getMaximumPoint().getBlockX(); x++) {
			for(int y = a.getBlueWall().getMinimumPoint().getBlockY(); y <= a.getBlueWall().getMaximumPoint().getBlockY(); y++) {
				for(int z = a.getBlueWall().getMinimumPoint().getBlockZ(); z <= a.getBlueWall().getMaximumPoint().getBlockZ(); z++) {
					a.getBlueWallBlocks().add(a.getBlueWall().getWorld().getBlockAt(x, y, z));
				}
			}
		}
		for(int i = 0; i < a.getBlueWallBlocks().size(); i++) {
			a.BrokenBlocks().add(a.getBlueWallBlocks().get(i).getState());
			Block b = a.getBlueWall().getWorld().getBlockAt(a.getBlueWallBlocks().get(i).getLocation());
			Location loc = b.getLocation();
			loc.subtract(0, 0, 0).getBlock().setType(Material.AIR);
		}
		
	}
	
	public static void YellowWallFall(Arena a) {	
		a.getYellowWallBlocks().clear();
		for(int x = a.getYellowWall().getMinimumPoint().getBlockX(); x <= a.getYellowWall().getMaximumPoint().getBlockX(); x++) {
			for(int y = a.getYellowWall().getMinimumPoint().getBlockY(); y <= a.getYellowWall().getMaximumPoint().getBlockY(); y++) {
				for(int z = a.getYellowWall().getMinimumPoint().getBlockZ(); z <= a.getYellowWall().getMaximumPoint().getBlockZ(); z++) {
					a.getYellowWallBlocks().add(a.getYellowWall().getWorld().getBlockAt(x, y, z));
				}
			}
		}
		for(int i = 0; i < a.getYellowWallBlocks().size(); i++) {
			a.BrokenBlocks().add(a.getYellowWallBlocks().get(i).getState());
			Block b = a.getYellowWall().getWorld().getBlockAt(a.getYellowWallBlocks().get(i).getLocation());
			Location loc = b.getLocation();
			loc.subtract(0, 0, 0).getBlock().setType(Material.AIR);
		}
		
	}
	
}
