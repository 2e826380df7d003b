package com.alnetix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuitTest extends PluginTest
{
	@Test
	public void quittingThePlayerLeavesTheArena()
	{
		setUpArena();
		joinArena("P1");
		joinArena("P2");
		assertTrue(run("tick 20", "show P1").contains("[show] sidebar-line 7 §fPlayers: §a2§a§l/§a4"));
		run("quit P2");
		assertTrue(run("tick 20", "show P1").contains("[show] sidebar-line 7 §fPlayers: §a1§a§l/§a4"));
		run("join Hub", "Hub hold 0", "Hub right");
		assertTrue(run("show Hub").contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b1§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));
	}
}
