/*
 * Keeps one shared list of arenas that setup builds from the arenas settings, one Arena per key
 * with its stored maximum player count. The getArena overloads search that list by name ignoring
 * case, by whether an entity stands inside an arena's bounds, or by membership, and return the
 * first match or null.
 */
package com.alnetix.GameManager;

import com.alnetix.SettingsManager;

import java.util.ArrayList;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ArenaManager
{
	private static ArenaManager instance = new ArenaManager();
	public static ArenaManager getInstance()
	{
		return instance;
	}
	
	private ArrayList<Arena> arenas = new ArrayList<Arena>();
	
	private ArenaManager() {}
	
	public void setup()
	{
		// Clearing first lets setup run again after each settings change without duplicating
		// arenas.
		arenas.clear();
		for (String arenaID : SettingsManager.getArenas().getKeys())
		{
			int maxPlayersSize = SettingsManager.getArenas().getInt(arenaID + ".maxplayerssize");
			arenas.add(new Arena(arenaID, maxPlayersSize));
		}
	}
	
	public Arena getArena(String id)
	{
		for (Arena arena : arenas)
		{
			if (arena.getID().equalsIgnoreCase(id))
			{
				return arena;
			}
		}
		return null;
	}
	
	public Arena getArena(Entity ent)
	{
		for (Arena arena : arenas)
		{
			if (arena.getBounds().contains(ent.getLocation()))
			{
				return arena;
			}
		}
		return null;
	}
	
	public Arena getArena(Player p)
	{
		for (Arena arena : arenas)
		{
			if (arena.hasPlayer(p))
			{
				return arena;
			}
		}
		return null;
	}
	
	
	public ArrayList<Arena> getArenas()
	{
		return arenas;
	}
}
