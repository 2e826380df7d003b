/*
 * Checks /alnetix addlobbysign. The looked-at block must be a sign, and each added sign is saved
 * to signs.yml by index and relabelled as a join sign. The block behind each sign shows the arena
 * state, and a right-click on the sign joins an arena once one exists.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class LobbySignTest extends PluginTest
{
	@Test
	public void addlobbysignLabelsTheSignWhichJoinsAnArenaAndIsLabelledAgainAtEnable()
	{
		// Each sign's third line gives its state; the blocks at z 209 behind them become emerald
		// for Waiting and redstone for Started.
		run("join Admin", "op Admin", "setblock 5 64 210 WALL_SIGN ||Waiting", "setblock 8 64 210 WALL_SIGN ||Started", "setblock 6 64 210 STONE");
		assertTrue(run("Admin look 6 64 210", "Admin /alnetix addlobbysign").contains("[Admin] §cYou are not looking at a sign."));
		assertTrue(run("Admin look 5 64 210", "Admin /alnetix addlobbysign").contains("[Admin] §7[§cAlneTix§7] §aAdded lobby sign."));
		run("Admin look 8 64 210", "Admin /alnetix addlobbysign");
		YamlConfiguration signs = file("signs.yml");
		assertEquals(1, signs.getInt("locationSize"));
		assertEquals(5, signs.getDouble("locations.0.x"), 0);
		assertEquals(8, signs.getDouble("locations.1.x"), 0);
		assertEquals(210, signs.getDouble("locations.1.z"), 0);
		List<String> sign = run("show 5 64 210", "show 5 64 209", "show 8 64 209");
		assertTrue(sign.contains("[show] sign-line 0 \"§a§l[JOIN]\""));
		assertTrue(sign.contains("[show] sign-line 1 \"§lNORMAL\""));
		assertTrue(sign.contains("[show] block 5 64 209 EMERALD_BLOCK"));
		assertTrue(sign.contains("[show] block 8 64 209 REDSTONE_BLOCK"));

		assertTrue(run("join Bob", "Bob right 5 64 210").contains("[Bob] §cFor now, there is no available arena"));
		setUpArena();
		assertTrue(run("Bob right 5 64 210").contains("[Bob] Bob§e has been joined to the game (1/4)"));

		// The sign is put back to plain text so that only onEnable, reading signs.yml, can relabel
		// it.
		run("setblock 8 64 210 WALL_SIGN ||Waiting");
		console.getPlugin().onEnable();
		sign = run("show 8 64 210", "show 8 64 209");
		assertTrue(sign.contains("[show] sign-line 0 \"§a§l[JOIN]\""));
		assertTrue(sign.contains("[show] block 8 64 209 EMERALD_BLOCK"));
	}
}
