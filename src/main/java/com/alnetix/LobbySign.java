/*
 * Wraps a sign block at a fixed location, picks a lobby arena for joining, and keeps the sign's
 * header text and the block behind it in step with the sign's status line. The constructor casts
 * the block state to Sign, so the location must hold a sign when the object is built. save writes
 * only the world name and x, y, z, which is enough to rebuild the sign later.
 */
package com.alnetix;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;

public class LobbySign {

	private Location loc;
	private Sign sign;
	private Arena arena;

	public LobbySign(Location loc) {
		this.loc = loc;
		this.sign = (Sign) loc.getBlock().getState();
	}

	public Location getLocation() {
		return loc;
	}

	public Sign getSign() {
		return sign;
	}

	public static Arena getArena() {

		Arena first = null;
		
		// The first pass only checks whether any LOBBY arena exists and seeds the comparison. It
		// leaves the last such arena in first.
		for (int i = 0; i < ArenaManager.getInstance().getArenas().size(); i++) {
            Arena ar = ArenaManager.getInstance().getArenas().get(i);
            if (ar.getState() == Arena.ArenaState.LOBBY) {
            	first = ar;
            }
        }
		
        if (first == null) {
            return null;
        }
		
		// Skips every arena that is not in LOBBY; among the rest, ties on player count go to the
		// later arena.
		for (Arena arena : ArenaManager.getInstance().getArenas()) {
			
			if(arena.getState() != Arena.ArenaState.LOBBY) {
				System.out.println("test2");
				continue;
			}
			
			if(arena.getPlayersSize() >= first.getPlayersSize()) {
				first = arena;
			}
		}
		return first;
	}

	public void update() {
		String pre = "§a§l[JOIN]";

		sign.setLine(0, pre);
		sign.setLine(1, "§lNORMAL");
		sign.update();
		
		
		
		// The third line (index 2) is compared exactly. Any text other than Waiting or Started
		// leaves the block one step toward negative z unchanged.
		if(sign.getLine(2).equals("Waiting")) {
			Block block = sign.getLocation().subtract(0, 0, 1).getBlock();
			block.setType(Material.EMERALD_BLOCK);
		}
		
		if(sign.getLine(2).equals("Started")) {
			Block block = sign.getLocation().subtract(0, 0, 1).getBlock();
			block.setType(Material.REDSTONE_BLOCK);
			
		}
	}

	public void save(ConfigurationSection config) {
		config.set("location.world", loc.getWorld().getName());
		config.set("location.x", loc.getX());
		config.set("location.y", loc.getY());
		config.set("location.z", loc.getZ());
		
	}

}
