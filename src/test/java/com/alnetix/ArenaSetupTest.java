/*
 * Checks arena setup end to end. The first test sets each part of a1 by command and reads the
 * results from arenas.yml. It then opens the setup menu by right-clicking with a diamond pickaxe
 * inside the arena, checks which parts show as set, and sets the blue spawn and blue wall from
 * menu slots. The second test shows each setup command refusing an unknown arena, a place outside
 * the arena or an unknown team, and leaving the file unchanged.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class ArenaSetupTest extends PluginTest
{
	@Test
	public void setupCommandsSaveEachPartAndTheSetupMenuRunsThem()
	{
		run("join Alex", "op Alex", "Alex select 0 60 0 100 80 100", "Alex /alnetix createarena a1 4",
				"Alex tp 10.6 64.4 9.5", "Alex /alnetix setteamspawn a1 red",
				"Alex tp 20.4 64 19.6", "Alex /alnetix setwitherspawn a1 red",
				"Alex select 30 80 30 0 60 0", "Alex /alnetix setteambase a1 red",
				"Alex select 31 64 0 31 66 31", "Alex /alnetix setwall a1 red",
				"Alex select 40 60 40 60 80 60", "Alex /alnetix setmiddle a1",
				"Alex tp 200 64 200", "Alex /alnetix setlobby a1");
		YamlConfiguration arenas = file("arenas.yml");
		// The teleport point 10.6, 64.4, 9.5 is stored as 11, 64, 10: each coordinate is rounded
		// to the nearest whole number, with a half going up.
		assertEquals(11, arenas.getDouble("a1.teamspawn.red.x"), 0);
		assertEquals(64, arenas.getDouble("a1.teamspawn.red.y"), 0);
		assertEquals(10, arenas.getDouble("a1.teamspawn.red.z"), 0);
		assertEquals(20, arenas.getDouble("a1.witherspawn.red.x"), 0);
		assertEquals(20, arenas.getDouble("a1.witherspawn.red.z"), 0);
		// The base was selected high corner first, yet cornerA holds the low x (0) and cornerB the
		// high y (80).
		assertEquals(0, arenas.getDouble("a1.redbase.cornerA.x"), 0);
		assertEquals(80, arenas.getDouble("a1.redbase.cornerB.y"), 0);
		assertEquals(31, arenas.getDouble("a1.redwall.cornerB.z"), 0);
		assertEquals(40, arenas.getDouble("a1.middle.cornerA.x"), 0);
		assertEquals(60, arenas.getDouble("a1.middle.cornerB.z"), 0);
		// The lobby at 200 lies outside the arena's 0 to 100 bounds and is still saved.
		assertEquals(200, arenas.getDouble("a1.lobby.x"), 0);

		List<String> menu = run("Alex tp 50 64 50", "Alex give DIAMOND_PICKAXE", "Alex hold 0", "Alex right", "show Alex");
		assertTrue(menu.contains("[show] open \"§aSetup a1\" 45"));
		assertTrue(menu.contains("[show] open-slot-lore 5 \"§aHave set ✔\""));
		assertTrue(menu.contains("[show] open-slot-lore 7 \"§cAlready not set ✘\""));
		assertTrue(menu.contains("[show] open-slot-lore 23 \"§aWorld edit selection needed ✔§aHave set ✔\""));
		assertTrue(menu.contains("[show] open-slot-lore 34 \"§aWorld edit selection needed ✔§cAlready not set ✘\""));

		// Slot 7 saves the player's current spot, 50 64 50, as the blue team spawn.
		assertTrue(run("Alex click 7").contains("[Alex] §7[§cAlneTix§7] §aAdded spawn."));
		// The right click reopens the menu after the new selection, and slot 34 saves that
		// selection as the blue wall.
		assertTrue(run("Alex select 69 64 0 69 66 31", "Alex right", "Alex click 34").contains("[Alex] §7[§cAlneTix§7] §aThe blue wall has been set!"));
		arenas = file("arenas.yml");
		assertEquals(50, arenas.getDouble("a1.teamspawn.blue.x"), 0);
		assertEquals(69, arenas.getDouble("a1.bluewall.cornerA.x"), 0);
		// Reopening the menu shows both new parts as set.
		menu = run("Alex right", "show Alex");
		assertTrue(menu.contains("[show] open-slot-lore 7 \"§aHave set ✔\""));
		assertTrue(menu.contains("[show] open-slot-lore 34 \"§aWorld edit selection needed ✔§aHave set ✔\""));
	}

	@Test
	public void setupCommandsRefuseUnknownArenasPlacesOutsideAndWrongTeams()
	{
		// r1 spans 300 to 340 while Rex stands at 0 64 0, so the spawn commands fail the bounds
		// check.
		run("join Rex", "op Rex", "Rex select 300 60 300 340 80 340", "Rex /alnetix createarena r1 4", "Rex tp 0 64 0");
		List<String> out = run("Rex /alnetix setteamspawn nope red", "Rex /alnetix setwitherspawn nope red",
				"Rex /alnetix setteamspawn r1 red", "Rex /alnetix setwitherspawn r1 red",
				"Rex /alnetix setteambase r1 purple", "Rex /alnetix setwall r1 purple",
				"Rex /alnetix setlobby nope", "Rex /alnetix setmiddle nope");
		assertEquals(Arrays.asList("[Rex] §cAn arena with that name does not exist.", "[Rex] §cAn arena with that name does not exist.",
				"[Rex] §cThat location is outside of the bounds of the arena.", "[Rex] §cThat location is outside of the bounds of the arena.",
				"[Rex] §cWrong team.", "[Rex] §cWrong team.",
				"[Rex] §can arena with this name dont exist!", "[Rex] §can arena with this name dont exist!"), out);
		// After every refusal, r1 still holds only the keys that createarena wrote.
		assertEquals(new HashSet<String>(Arrays.asList("bounds", "maxplayerssize", "TimeToMineMin", "TimeToMineSec")),
				file("arenas.yml").getConfigurationSection("r1").getKeys(false));
		assertFalse(file("arenas.yml").contains("nope"));
	}
}
