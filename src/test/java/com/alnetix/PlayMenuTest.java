/*
 * Checks the Play axe's Game selection menu. Before any arena exists slot 31 refuses; afterwards
 * slot 10 shows a1 with its player count and state and joins it. Joining puts the player in the
 * arena lobby with team wools, the kit bow, the quit bed and a sidebar. Slot 31 joins too, a fifth
 * player is refused as full, and once the game starts the entry turns red and reads Started.
 */
package com.alnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class PlayMenuTest extends PluginTest
{
	@Test
	public void playAxeListsTheArenasAndJoinsOneUntilItIsFull()
	{
		run("join Admin", "op Admin", "Admin /alnetix setspawn", "join P1", "P1 hold 0", "P1 right");
		assertTrue(run("P1 click 31").contains("[P1] §cFor now, there is no available arena"));
		setUpArena();
		List<String> menu = run("P1 right", "show P1");
		assertTrue(menu.contains("[show] open \"§9Game selection\" 45"));
		// Clay data 13 is green, for an arena in its lobby; after the start it becomes 14, red.
		assertTrue(menu.contains("[show] open-slot 10 STAINED_CLAY:13 x1 \"§aa1\""));
		assertTrue(menu.contains("[show] open-slot-lore 10 \"§b§l--------------------\" \"§ePlayers: §b0§e/§b4\" \"§eState: §alobby\" \"§b§l--------------------\""));
		// a pane names no arena
		assertFalse(run("P1 click 0").stream().anyMatch(l -> l.startsWith("[log] Could not pass event")));

		// The tick lets the sidebar fill in before it is shown.
		List<String> p1 = run("P1 click 10", "tick 20", "show P1");
		assertTrue(p1.contains("[P1] P1§e has been joined to the game (1/4)"));
		assertTrue(p1.contains("[show] location world 200.0 64.0 200.0"));
		assertTrue(p1.contains("[show] slot 0 WOOL:14 x1 \"§cClick to select the red team!\""));
		assertTrue(p1.contains("[show] slot 1 WOOL:11 x1 \"§1Click to select the blue team!\""));
		assertTrue(p1.contains("[show] slot 2 WOOL:13 x1 \"§aClick to select the green team!\""));
		assertTrue(p1.contains("[show] slot 3 WOOL:4 x1 \"§eClick to select the yellow team!\""));
		assertTrue(p1.contains("[show] slot 7 BOW x1 \"§aSelect kit\""));
		assertTrue(p1.contains("[show] slot 8 BED x1 \"§aQuit\""));
		assertTrue(p1.contains("[show] sidebar-line 7 §fPlayers: §a1§a§l/§a4"));
		assertTrue(p1.stream().anyMatch(l -> l.startsWith("[show] sidebar-line 5 §fSelected team: §a")));
		assertTrue(p1.contains("[show] sidebar-line 3 §fMap: §aa1"));

		// Slot 31 takes P2 into the only arena, a1.
		List<String> random = run("join P2", "P2 hold 0", "P2 right", "P2 click 31");
		assertTrue(random.contains("[P1] P2§e has been joined to the game (2/4)"));
		assertTrue(random.contains("[P2] P2§e has been joined to the game (2/4)"));

		joinArena("P3");
		joinArena("P4");
		// a1 was created for 4 players, so P5 is refused and stays at the hub spawn.
		List<String> p5 = joinArena("P5");
		assertTrue(p5.contains("[P5] §cThe game is full!"));
		assertTrue(run("show P5").contains("[show] location world 0.0 64.0 0.0"));
		menu = run("tick 600", "P5 right", "show P5");
		assertTrue(menu.contains("[show] open-slot 10 STAINED_CLAY:14 x1 \"§ca1\""));
		assertTrue(menu.contains("[show] open-slot-lore 10 \"\" \"§cStarted\""));
	}
}
