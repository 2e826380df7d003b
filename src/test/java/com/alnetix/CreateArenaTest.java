/*
 * Checks /alnetix createarena. It saves the WorldEdit selection as the arena's bounds, together
 * with the player limit and the mining-time defaults, and the arena shows in the Play menu at
 * once. The refusals cover no selection, a missing limit, a limit not divisible by 4, and a name
 * already taken in any letter case.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class CreateArenaTest extends PluginTest
{
	@Test
	public void createarenaSavesTheSelectionAndLoadsTheArenaAtOnce()
	{
		// Rejoining after the spawn is set gives Alex the hub items that the menu needs.
		run("join Alex", "op Alex", "Alex /alnetix setspawn", "quit Alex", "join Alex", "Alex select 100 70 50 0 60 0");
		assertTrue(run("Alex /alnetix createarena a1 8").contains("[Alex] §7[§cAlneTix§7] §aCreated arena a1. Now you must set up the locations."));
		YamlConfiguration arenas = file("arenas.yml");
		assertEquals("world", arenas.getString("a1.bounds.world"));
		// The selection 100 70 50 to 0 60 0 is stored as its low corner (0, 60, 0) in cornerA and
		// its high corner (100, 70, 50) in cornerB.
		assertEquals(0, arenas.getDouble("a1.bounds.cornerA.x"), 0);
		assertEquals(60, arenas.getDouble("a1.bounds.cornerA.y"), 0);
		assertEquals(50, arenas.getDouble("a1.bounds.cornerB.z"), 0);
		assertEquals(100, arenas.getDouble("a1.bounds.cornerB.x"), 0);
		assertEquals(8, arenas.getInt("a1.maxplayerssize"));
		assertEquals(10, arenas.getInt("a1.TimeToMineMin"));
		assertEquals(0, arenas.getInt("a1.TimeToMineSec"));

		List<String> menu = run("Alex hold 0", "Alex right", "show Alex");
		// The other test's arena may come first in the menu.
		String slot = menu.stream().filter(l -> l.endsWith(" STAINED_CLAY:13 x1 \"§aa1\"")).findFirst().get().split(" ")[2];
		assertTrue(menu.contains("[show] open-slot-lore " + slot + " \"§b§l--------------------\" \"§ePlayers: §b0§e/§b8\" \"§eState: §alobby\" \"§b§l--------------------\""));
	}

	@Test
	public void createarenaRefusesWrongArgumentsTakenNamesAndNoSelection()
	{
		run("join Bea", "op Bea");
		assertTrue(run("Bea /alnetix createarena b1 4").contains("[Bea] §cYou must a WorldEdit selection of the arena."));
		run("Bea select 0 60 200 50 80 250");
		assertTrue(run("Bea /alnetix createarena b1").contains("[Bea] §c/AlneTix createarena <arenaName> <MaxPlayer>"));
		// 6 is refused because the limit must be a multiple of 4.
		assertTrue(run("Bea /alnetix createarena b1 6").contains("[Bea] §cThe MaxPlayers have to divide 4"));
		assertFalse(file("arenas.yml").contains("b1"));

		run("Bea /alnetix createarena b1 4");
		// B1 clashes with b1, so names are compared without regard to case.
		assertTrue(run("Bea /alnetix createarena B1 8").contains("[Bea] §cAn arena with that name is already exists."));
		assertFalse(file("arenas.yml").contains("B1"));
		assertEquals(4, file("arenas.yml").getInt("b1.maxplayerssize"));
	}
}
