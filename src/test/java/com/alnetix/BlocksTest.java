/*
 * Checks block protection during a game in a1. Breaking or placing at a team spawn, a zombie or a
 * wall is refused and those blocks stay as they were. Changes elsewhere go through and are undone
 * when the game ends.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BlocksTest extends GameTest
{
	@Test
	public void protectedBlocksAreRefusedAndOtherChangesRollBackAtTheEnd()
	{
		for (String b : new String[] {"12 64 12", "40 64 20", "31 65 5", "80 64 20", "50 64 50"})
		{
			run("setblock " + b + " STONE");
		}
		lobby("P1", "P2", "P3");
		team("P1", "red");
		// 600 ticks is the 30-second countdown, so the game is running from here on.
		run("tick 600");
		// 12 64 12 is near the red spawn, 40 64 20 near the red zombie, 31 65 5 on the red wall, 80 64 20 the blue zombie's block
		List<String> out = run("P1 break 12 64 12", "P1 break 40 64 20", "P1 break 31 65 5", "P1 break 80 64 20");
		assertTrue(out.contains("[P1] §cYou cant break this block!"));
		assertTrue(out.contains("[P1] §cYou cant build/break here"));
		out = run("P1 place 11 64 11 GLASS", "P1 place 41 64 20 GLASS", "P1 place 31 66 5 GLASS");
		assertTrue(out.contains("[P1] §cYou cant place this block!"));
		assertTrue(out.contains("[P1] §cYou cant build/break here"));
		for (String b : new String[] {"12 64 12 STONE", "40 64 20 STONE", "31 65 5 STONE", "80 64 20 STONE", "11 64 11 AIR", "41 64 20 AIR", "31 66 5 AIR"})
		{
			// The key is the text before the last space, for example "12 64 12" from "12 64 12
			// STONE", and show must print the whole entry back.
			assertEquals(b, show(b.substring(0, b.lastIndexOf(' ')), "block"));
		}

		run("P1 break 50 64 50", "P1 place 50 64 52 GLASS");
		assertEquals("50 64 50 AIR", show("50 64 50", "block"));
		assertEquals("50 64 52 GLASS", show("50 64 52", "block"));
		// P1 kills the three other zombies and both other players; the asserts below expect the
		// broken block to be back and the placed one to be gone.
		run("tick 12000", "P1 hit Blue Zombie 1000", "P1 hit Green Zombie 1000", "P1 hit Yellow Zombie 1000", "P1 hit P2 40", "P1 hit P3 40");
		assertEquals("50 64 50 STONE", show("50 64 50", "block"));
		assertEquals("50 64 52 AIR", show("50 64 52", "block"));
	}
}
