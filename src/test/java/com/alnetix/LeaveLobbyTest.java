/*
 * Checks the bed in slot 8. It takes a lobby player back to the hub with the hub items, frees its
 * team and its place in the arena, and stops a countdown that is already running.
 */
package com.alnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class LeaveLobbyTest extends PluginTest
{
	@Test
	public void bedTakesThePlayerBackToTheHubOffTheTeamAndTheCountdown()
	{
		setUpArena();
		joinArena("L1");
		run("L1 hold 1", "L1 right");
		List<String> l1 = run("L1 hold 8", "L1 right", "show L1");
		assertTrue(l1.contains("[show] location world 0.0 64.0 0.0"));
		assertTrue(l1.contains("[show] slot 0 DIAMOND_AXE x1 \"§aPlay §7(Right Click)\""));
		assertTrue(l1.contains("[show] slot 1 SKULL_ITEM:3 x1 \"§aMy Stats §7(Right Click)\""));
		assertTrue(l1.contains("[show] slot 7 EMERALD x1 \"§aShop §7(Right Click)\""));
		assertFalse(l1.stream().anyMatch(l -> l.startsWith("[show] slot 8 ")));
		assertTrue(run("L1 hold 0", "L1 right", "show L1").contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b0§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));
		// L1 left the blue team with the arena
		joinArena("L2");
		assertTrue(run("L2 hold 1", "L2 right").contains("[L2] §1You selected the blue team!"));

		// The countdown stops when L4 leaves; L5's join starts the only one
		joinArena("L3");
		joinArena("L4");
		// Four players start the countdown, and L4 leaves 200 ticks into it.
		run("tick 200", "L4 hold 8", "L4 right", "tick 40");
		joinArena("L5");
		// Had the old countdown gone on, it would have ended 360 ticks after L5 joined; instead
		// the start comes only at 600 ticks, and only once.
		assertFalse(run("tick 599").contains("[L2] §aThe game has been startd"));
		assertTrue(run("tick 1").contains("[L2] §aThe game has been startd"));
		assertFalse(run("tick 600").contains("[L2] §aThe game has been startd"));
	}
}
