/*
 * Checks the start of a game in a1: the lobby countdown, then teams, kit items by level and
 * permission, the four team zombies and the sidebar.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class GameStartTest extends GameTest
{
	@Test
	public void countdownStartsTheGameAfter30SecondsWithTeamsZombiesKitsAndSidebar()
	{
		lobby("P1", "P2");
		team("P1", "red");
		run("perm P1 alnetix.picaxe.vip", "perm P2 alnetix.picaxe.normal");
		joinArena("P3");
		// The level is stored as text, the form that SettingsManager.getInt parses.
		SettingsManager.getKits().set("P3.zombie.kit", "4");

		List<String> out = run("tick 599");
		for (int s : new int[] {20, 10, 5, 4, 3, 2, 1})
		{
			assertTrue(out.contains("[P3] §eThe game will start in §b" + s + " sec"));
		}
		// Seven announced seconds, with one click sound for each of three players, gives 21.
		assertEquals(7 * 3, out.stream().filter(l -> l.startsWith("[sound] CLICK")).count());
		assertFalse(out.contains("[P1] §aThe game has been startd"));
		// At tick 599, P1 is still waiting in the lobby at 200 64 200.
		assertEquals("world 200.0 64.0 200.0", show("P1", "location"));
		// The 600th tick, 30 seconds in, starts the game.
		assertTrue(run("tick 1").contains("[P1] §aThe game has been startd"));

		run("tick 20");
		List<String> p1 = run("show P1");
		// P1 chose red, so P1 stands on the red spawn.
		assertTrue(p1.contains("[show] location world 10.0 64.0 10.0"));
		assertTrue(p1.contains("[show] health 40.0/40.0"));
		assertTrue(p1.contains("[show] slot 1 WOOD_SWORD x1 \"§aZombie Sword\""));
		// The pickaxe follows the permission: VIP for P1, normal for P2.
		assertTrue(p1.contains("[show] slot 3 IRON_PICKAXE:1 x1 \"§aVIP §aPickaxe\""));
		assertTrue(p1.contains("[show] prefix &c"));
		assertTrue(show("P1", "sidebar").startsWith("\"§cAlneTix "));
		assertEquals("STONE_PICKAXE:1 x1 \"§7Normal Pickaxe\"", show("P2", "slot 3"));
		// P3's zombie kit is at level 4: its set comes once
		assertEquals("POTION x1 \"§aZombie Health potion\"", show("P3", "slot 3"));
		assertNull(show("P3", "slot 4"));
		String[][] zombies = {{"§c", "Red", "20.0 64.0 20.0"}, {"§9", "Blue", "80.0 64.0 20.0"}, {"§a", "Green", "20.0 64.0 80.0"}, {"§e", "Yellow", "80.0 64.0 80.0"}};
		for (String[] z : zombies)
		{
			// Every zombie starts with 1000 health, shown on P1's sidebar.
			assertEquals(Integer.valueOf(1000), score("P1", z[0] + "Zombie Health:"));
			assertEquals("ZOMBIE \"" + z[0] + z[1] + " Zombie\" at " + z[2] + " health 1000.0/1000.0", show(z[1] + " Zombie", "entity"));
		}

		// P2 and P3 had no team: each goes to a team with nobody in it, so all three stand on different team spawns
		List<String> spawns = Arrays.asList("world 10.0 64.0 10.0", "world 90.0 64.0 10.0", "world 10.0 64.0 90.0", "world 90.0 64.0 90.0");
		List<String> at = Arrays.asList(show("P1", "location"), show("P2", "location"), show("P3", "location"));
		assertTrue(spawns.containsAll(at));
		// Three different places prove that no two players share a spawn.
		assertEquals(3, new HashSet<String>(at).size());
	}
}
