/*
 * Checks that a player who leaves the server from the arena lobby no longer counts toward the
 * arena and frees the team it picked.
 */
package com.alnetix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuitTest extends PluginTest
{
	@Test
	public void quittingThePlayerLeavesTheArenaAndItsTeam()
	{
		setUpArena();
		joinArena("P1");
		joinArena("P2");
		// P2 takes blue, so P1 getting blue later shows that P2's quit freed it.
		run("P2 hold 1", "P2 right");
		assertTrue(run("tick 20", "show P1").contains("[show] sidebar-line 7 §fPlayers: §a2§a§l/§a4"));
		run("quit P2");
		assertTrue(run("tick 20", "show P1").contains("[show] sidebar-line 7 §fPlayers: §a1§a§l/§a4"));
		assertTrue(run("P1 hold 1", "P1 right").contains("[P1] §1You selected the blue team!"));
		run("join Hub", "Hub hold 0", "Hub right");
		assertTrue(run("show Hub").contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b1§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));
	}
}
