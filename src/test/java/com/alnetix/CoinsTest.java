/*
 * Checks /coins and /alnetix coins. Add, remove and set change the target's coins in stats.yml and
 * message both players. Wrong forms print the usage, an offline target is refused, and a player
 * without permission changes nothing.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class CoinsTest extends PluginTest
{
	private static final String USAGE = "[Admin] §c/coins <add,remove,set> <PlayerName> <amount>";

	@BeforeClass
	public static void setSpawn()
	{
		// Runs once before the tests, because a spawn must exist for joining players to get stats.
		run("join Admin", "op Admin", "Admin /alnetix setspawn");
	}

	private static int coins(String name)
	{
		return file("stats.yml").getInt("Players." + name + ".coins");
	}

	@Test
	public void addRemoveSetChangeStatsAndTellBothPlayers()
	{
		// Mod is not op; the alnetix.coins permission alone lets Mod use the command.
		run("join Bob", "join Mod", "perm Mod alnetix.coins");
		assertEquals(Arrays.asList("[Bob] §aYou got §650 §acoins from §6Mod", "[Mod] §aYou give §650 §acoins to §6Bob"),
				run("Mod /alnetix coins add Bob 50"));
		assertEquals(50, coins("Bob"));
		assertEquals(Arrays.asList("[Bob] §aYou remove §620 §acoins to §6Mod", "[Mod] §aYou lose §620 §acoins from §6Bob"),
				run("Mod /coins remove Bob 20"));
		assertEquals(30, coins("Bob"));
		assertEquals(Arrays.asList("[Bob] §aYour coins amount has been reset to §67 §a by §6Mod", "[Mod] §aYou reset the coins amount of §6Bob §a to §67"),
				run("Mod /coins set Bob 7"));
		assertEquals(7, coins("Bob"));
	}

	@Test
	public void otherFormsPrintTheUsageAndWithoutPermissionItIsRefused()
	{
		run("join Eve");
		// No arguments, a missing amount, an unknown action and an extra argument all give the
		// same usage line.
		for (String form : new String[] {"/coins", "/alnetix coins set Eve", "/coins give Eve 5", "/coins add Eve 5 5"})
		{
			assertEquals(form, Arrays.asList(USAGE), run("Admin " + form));
		}
		assertEquals(Arrays.asList("[Admin] §cThis player is not online!"), run("Admin /coins add Nobody 5"));
		assertEquals(Arrays.asList("[Eve] §cYou don't have permission to use this command."), run("Eve /coins set Eve 999"));
		assertEquals(0, coins("Eve"));
	}
}
