package com.alnetix;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TeamFullTest extends PluginTest
{
	@Test
	public void aTeamIsFullOnceItHoldsMoreThanAQuarterOfThePlayers()
	{
		setUpArena();
		for (String p : new String[] {"P1", "P2", "P3", "P4"})
		{
			joinArena(p);
		}
		// The wool in hotbar slot i is index i here: 0 red, 1 blue, 2 green, 3 yellow.
		String[] selected = {"§cYou selected the red team!", "§1You selected the blue team!", "§aYou selected the green team!", "§eYou selected the yellow team!"};
		String[] full = {"§cRed team is full!", "§cBlue team is full!", "§cGreen team is full!", "§cYellow team is full!"};
		// With 4 players a quarter is 1: a second player may still join a team holding one, a third may not.
		for (int wool = 0; wool < 4; wool++)
		{
			// Each pick moves P1 and P2 off their last team, so every wool starts empty; both end
			// on yellow, which leaves red free below.
			assertEquals(Arrays.asList("[P1] " + selected[wool], "[P2] " + selected[wool], "[P3] " + full[wool]),
					run("P1 hold " + wool, "P1 right", "P2 hold " + wool, "P2 right", "P3 hold " + wool, "P3 right"));
		}
		// Picking one's own team again counts the player once.
		assertEquals(Arrays.asList("[P3] " + selected[0], "[P3] " + selected[0], "[P4] " + selected[0]),
				run("P3 hold 0", "P3 right", "P3 right", "P4 hold 0", "P4 right"));
	}
}
