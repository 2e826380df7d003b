/*
 * Plays a game to a red win, checks the reset, then plays a second game that must go the same way.
 * After the win P1 is at spawn with the Play axe, stats.yml credits only the winner, broken and
 * placed blocks are undone and the arena shows as an empty lobby. The second game ends with a
 * second win and the walls standing again.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class WinTest extends GameTest
{
	@Test
	public void lastTeamLeftWinsAndTheNextGamePlaysLikeTheFirst()
	{
		run("setblock 31 64 5 STONE", "setblock 69 64 5 STONE", "setblock 31 64 90 STONE", "setblock 69 64 90 STONE", "setblock 50 64 50 STONE");
		lobby("P1", "P2", "P3");
		team("P1", "red");
		// P1 breaks one block and places glass during play; 600 + 12000 ticks then bring the walls
		// down before the kills.
		run("tick 600", "P1 break 50 64 50", "P1 place 50 64 52 GLASS", "tick 12000");
		run("P1 hit Blue Zombie 1000", "P1 hit Green Zombie 1000", "P1 hit Yellow Zombie 1000", "P1 hit P2 40");
		List<String> out = run("P1 hit P3 40");
		assertTrue(out.contains("[P1] §eTeam §bred§e has winning the game!"));

		List<String> p1 = run("show P1");
		assertTrue(p1.contains("[show] location world 0.0 64.0 0.0"));
		assertTrue(p1.contains("[show] slot 0 DIAMOND_AXE x1 \"§aPlay §7(Right Click)\""));
		assertEquals(1, file("stats.yml").getInt("Players.P1.wins"));
		assertEquals(500, file("stats.yml").getInt("Players.P1.coins"));
		assertEquals(0, file("stats.yml").getInt("Players.P2.wins"));
		assertEquals(0, file("stats.yml").getInt("Players.P3.coins"));

		assertEquals("31 64 5 STONE", show("31 64 5", "block"));
		assertEquals("50 64 50 STONE", show("50 64 50", "block"));
		assertEquals("50 64 52 AIR", show("50 64 52", "block"));
		run("P1 hold 0", "P1 right");
		assertTrue(run("show P1").contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b0§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));

		// The next game plays like the first: team zombies at 1000, a 10:00 mining clock, a winner
		run("P1 click 10", "P2 hold 0", "P2 right", "P2 click 10", "P3 hold 0", "P3 right", "P3 click 10");
		team("P1", "red");
		run("tick 600");
		assertEquals("ZOMBIE \"§9Blue Zombie\" at 80.0 64.0 20.0 health 1000.0/1000.0", show("Blue Zombie", "entity"));
		run("tick 400");
		// 400 ticks into the 10:00 clock is 20 seconds, so it reads 9:40; matching only the prefix
		// "9:4" allows up to 9:49.
		assertTrue(show("P1", "sidebar").startsWith("\"§cAlneTix 9:4"));
		// 600 + 400 + 11580 = 12580 ticks, 20 short of the 12600 at which the first game's walls
		// fell.
		assertFalse(run("tick 11580").contains("[P1] §aThe walls has been faded out!"));
		assertTrue(run("tick 20").contains("[P1] §aThe walls has been faded out!"));
		run("P1 hit Blue Zombie 1000", "P1 hit Green Zombie 1000", "P1 hit Yellow Zombie 1000", "P1 hit P2 40");
		assertTrue(run("P1 hit P3 40").contains("[P1] §eTeam §bred§e has winning the game!"));
		assertEquals(2, file("stats.yml").getInt("Players.P1.wins"));
		for (String wall : new String[] {"31 64 5", "69 64 5", "31 64 90", "69 64 90"})
		{
			assertEquals(wall + " STONE", show(wall, "block"));
		}
	}
}
