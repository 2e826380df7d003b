/*
 * Plays a three-player game through its mining phase and the fall of the walls. While mining, hits
 * and falls leave players at 40 health, hunger is refilled and teleporting away is refused, and
 * the stone set at the wall spots stays. Once the walls fall, those blocks are air, energy and
 * zombie health start to change, and killing the other three zombies starts the deathmatch.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Test;

public class WallsTest extends GameTest
{
	@Test
	public void miningPhaseKeepsPlayersSafeInTheirBaseThenTheWallsFall()
	{
		Main.BoughtKits.add("skeleton");
		run("setblock 31 64 5 STONE", "setblock 69 66 90 STONE");
		lobby("P1", "P2", "P3");
		team("P1", "red");
		kit("P2", "skeleton");
		run("tick 600", "P1 hit P2 5", "P1 fall 5");
		assertEquals(40, health("P1"), 0);
		assertEquals(40, health("P2"), 0);
		// no verb makes a player hungry
		Bukkit.getPlayerExact("P1").setFoodLevel(5);
		run("tick 20");
		assertEquals("20", show("P1", "food"));
		assertTrue(run("P1 tp 50 64 50").contains("[P1] §cYou need to wait the walls fall down"));
		assertEquals("world 10.0 64.0 10.0", show("P1", "location"));

		// After 600 + 20 + 11880 = 12500 ticks the wall block still stands; the next 100 ticks
		// reach 12600, when the walls fall.
		run("tick 11880");
		assertEquals("31 64 5 STONE", show("31 64 5", "block"));
		assertEquals(Integer.valueOf(1000), score("P1", "§cZombie Health:"));
		assertEquals(0, level("P2"));
		List<String> out = run("tick 100");
		for (String p : new String[] {"P1", "P2", "P3"})
		{
			assertTrue(out.contains("[" + p + "] §aThe walls has been faded out!"));
		}
		assertEquals("31 64 5 AIR", show("31 64 5", "block"));
		assertEquals("69 66 90 AIR", show("69 66 90", "block"));

		// energy: the skeleton kit gains 1 a second; each zombie loses 3 health every 20 seconds
		int energy = level("P2");
		int red = score("P1", "§cZombie Health:");
		run("tick 400");
		// 400 ticks are 20 seconds at 20 ticks a second, which gives 20 energy and one loss of 3
		// health.
		assertEquals(energy + 20, level("P2"));
		assertEquals(red - 3, (int) score("P1", "§cZombie Health:"));
		assertEquals(red - 3, (int) score("P1", "§9Zombie Health:"));

		run("P1 hit Blue Zombie 1000", "P1 hit Green Zombie 1000", "P1 hit Yellow Zombie 1000", "P2 hit Red Zombie 1000");
		assertTrue(run("tick 20").contains("[P1] §cAll blocks has been broke, deadmatch begin!!!"));
		// the walls fall once: when the clock reaches 0:0 again, 51 minutes on, the countdown just ends
		assertFalse(run("tick 61200").contains("[P1] §aThe walls has been faded out!"));
	}
}
