/*
 * Spawns a named king zombie at a fixed point, moves it away directly, and checks that within ten
 * ticks it has been put back where it was spawned.
 */
package com.alnetix;

import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.junit.Test;

import com.alnetix.listeners.KingZombies;

public class KingZombiesTest extends PluginTest
{
	@Test
	public void kingZombieIsKeptAtItsLocation()
	{
		World world = Bukkit.getWorld("world");
		new KingZombies("King", new Location(world, 5, 64, 5)).spawn();
		assertTrue(run("show King").get(0).contains("\"King\" at 5.0 64.0 5.0"));
		for (Entity e : world.getEntities())
		{
			if ("King".equals(e.getCustomName()))
			{
				// A direct teleport, so only the plug-in's own ticking can bring it back.
				e.teleport(new Location(world, 30, 64, 30));
			}
		}
		assertTrue(run("show King").get(0).contains("\"King\" at 30.0 64.0 30.0"));
		assertTrue(run("tick 10", "show King").get(0).contains("\"King\" at 5.0 64.0 5.0"));
	}
}
