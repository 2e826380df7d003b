/*
 * Checks the My Stats head in hub slot 1. It opens a 27-slot menu named after the player, showing
 * kills, coins and wins: the 42 coins set by /coins and zero for the rest. A right-click with an
 * empty hand must raise no event error.
 */
package com.alnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class StatsMenuTest extends PluginTest
{
	@Test
	public void headOpensKillsCoinsAndWins()
	{
		run("join Admin", "op Admin", "Admin /alnetix setspawn", "join Bob", "Admin /coins set Bob 42");
		List<String> out = run("Bob hold 1", "Bob right", "show Bob");
		assertTrue(out.contains("[show] open \"§8Bob's stats\" 27"));
		assertTrue(out.contains("[show] open-slot 10 DIAMOND_SWORD x1 \"§aKills\""));
		assertTrue(out.contains("[show] open-slot-lore 10 \"§60\""));
		assertTrue(out.contains("[show] open-slot 13 GOLD_INGOT x1 \"§eCoins\""));
		assertTrue(out.contains("[show] open-slot-lore 13 \"§a42\""));
		assertTrue(out.contains("[show] open-slot 16 DIAMOND x1 \"§bWins\""));
		assertTrue(out.contains("[show] open-slot-lore 16 \"§e0\""));
		// an empty hand has no name to look for "Stats" in
		assertFalse(run("Bob hold 4", "Bob right").stream().anyMatch(l -> l.startsWith("[log] Could not pass event")));
	}
}
