/*
 * Checks the Shop's kit upgrades. The Kit Upgrades menu lists the kits, and the Zombie menu has
 * one row of nine levels for each of kit, ability and two skills. A level is offered at its price
 * only after the one before it is bought, and only when the player's coins cover it. Coins are
 * read back from stats.yml after each purchase, and Inventories.price and Inventories.roman are
 * checked directly for levels 1 to 10.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShopTest extends PluginTest
{
	/**
	 * Runs once for the class, so every test shares the operator Admin and the hub spawn set here.
	 */
	@BeforeClass
	public static void setSpawn()
	{
		run("join Admin", "op Admin", "Admin /alnetix setspawn");
	}

	/** The player opens Shop, Kit Upgrades, Zombie and returns what the upgrade menu shows. */
	private static List<String> zombieMenu(String name)
	{
		// The emerald in slot 7 opens the Shop, slot 13 opens Kit Upgrades, and slot 2 opens the
		// Zombie menu.
		return run(name + " hold 7", name + " right", name + " click 13", name + " click 2", "show " + name);
	}

	private static int coins(String name)
	{
		return file("stats.yml").getInt("Players." + name + ".coins");
	}

	@Test
	public void shopShowsCoinsAndBuyingAnUpgradeChargesItsShownPrice()
	{
		run("join Bob", "Admin /coins set Bob 1000", "Bob hold 7", "Bob right");
		assertTrue(run("show Bob").contains("[show] open-slot 23 EMERALD x1 \"§7Total Coins: §61000\""));
		List<String> kits = run("Bob click 13", "show Bob");
		assertTrue(kits.contains("[show] open \"§bUpgrade Kits\" 9"));
		assertTrue(kits.contains("[show] open-slot 0 BOW x1 \"§aSkeleton\""));
		assertTrue(kits.contains("[show] open-slot 2 RAW_BEEF x1 \"§aZombie\""));
		assertTrue(kits.contains("[show] open-slot 8 GOLDEN_APPLE x1 \"§bDoctor\""));
		assertTrue(run("Bob click 0").contains("[Bob] §cDont aviable in this server"));

		List<String> menu = run("Bob click 2", "show Bob");
		assertTrue(menu.contains("[show] open \"§aUpgrade Zombie\" 36"));
		String[] rows = {"Kit", "Ability", "Skill1", "Skill2"};
		for (int row = 0; row < 4; row++)
		{
			assertTrue(menu.contains("[show] open-slot " + (row * 9) + " STAINED_CLAY:13 x1 \"§aUpgraded\""));
			assertTrue(menu.contains("[show] open-slot " + (row * 9 + 1) + " STAINED_CLAY:1 x1 \"§eZombie " + rows[row] + " II\""));
			assertTrue(menu.contains("[show] open-slot-lore " + (row * 9 + 1) + " \"§ePrice: §b300\""));
			assertTrue(menu.contains("[show] open-slot " + (row * 9 + 2) + " STAINED_CLAY:14 x1 \"§cZombie " + rows[row] + " III\""));
		}

		run("Bob click 1");
		assertEquals(700, coins("Bob"));
		menu = zombieMenu("Bob");
		assertTrue(menu.contains("[show] open-slot 1 STAINED_CLAY:13 x1 \"§aUpgraded\""));
		assertTrue(menu.contains("[show] open-slot 2 STAINED_CLAY:1 x1 \"§eZombie Kit III\""));
		assertTrue(menu.contains("[show] open-slot 10 STAINED_CLAY:1 x1 \"§eZombie Ability II\""));
	}

	@Test
	public void upgradeIsOfferedAndChargedOnlyOnceCoinsReachItsPrice()
	{
		// With 899 coins, buying II for 300 leaves 599, one short of III's 600, so III stays red
		// and clicking it charges nothing.
		run("join Cid", "Admin /coins set Cid 899");
		zombieMenu("Cid");
		run("Cid click 1");
		List<String> menu = zombieMenu("Cid");
		assertTrue(menu.contains("[show] open-slot 2 STAINED_CLAY:14 x1 \"§cZombie Kit III\""));
		run("Cid click 2");
		assertEquals(599, coins("Cid"));
		assertTrue(zombieMenu("Cid").contains("[show] open-slot 2 STAINED_CLAY:14 x1 \"§cZombie Kit III\""));

		run("Admin /coins add Cid 1");
		assertTrue(zombieMenu("Cid").contains("[show] open-slot-lore 2 \"§ePrice: §b600\""));
		run("Cid click 2");
		assertEquals(0, coins("Cid"));
		assertTrue(zombieMenu("Cid").contains("[show] open-slot 2 STAINED_CLAY:13 x1 \"§aUpgraded\""));
	}

	@Test
	public void topLevelsOpenTheMenuWithNothingOfferedPastNine()
	{
		run("join Dan", "Admin /coins set Dan 100000");
		// Levels are written straight into the kit file: kit at 10, beyond the row's nine slots,
		// and skill2 at 9, which fills the last slot, 35; the menu must still open with nothing
		// left to offer.
		SettingsManager.getKits().set("Dan.zombie.kit", "10");
		SettingsManager.getKits().set("Dan.zombie.skill2", "9");
		List<String> menu = zombieMenu("Dan");
		assertTrue(menu.contains("[show] open \"§aUpgrade Zombie\" 36"));
		assertTrue(menu.contains("[show] open-slot 35 STAINED_CLAY:13 x1 \"§aUpgraded\""));
	}

	@Test
	public void priceAndRomanCoverOneToTenOnly()
	{
		// Level 1 costs 0 and level 10 costs 100000; outside 1 to 10 both lookups give null.
		assertEquals(Integer.valueOf(0), Inventories.price(1));
		assertEquals(Integer.valueOf(100000), Inventories.price(10));
		assertNull(Inventories.price(0));
		assertNull(Inventories.price(11));
		assertEquals("i", Inventories.roman(1));
		assertEquals("x", Inventories.roman(10));
		assertNull(Inventories.roman(0));
		assertNull(Inventories.roman(11));
	}
}
