/*
 * Checks item dropping and potions. In the hub and the lobby the menu items cannot be dropped. In
 * a game, kit items cannot be dropped but other items can, and the zombie kit's speed and health
 * potions take effect.
 */
package com.alnetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ItemsTest extends PluginTest
{
	private static final String REFUSED = "[P1] §cYou cant drop this item!";

	@Test
	public void nothingDropsInHubOrLobbyNorKitItemsInGameAndPotionsWork()
	{
		setUpArena();
		run("join P1", "Admin /coins set P1 4500");
		// Zombie kit level 5 brings a health potion (slot 3) and a speed potion (slot 4).
		for (int slot = 1; slot <= 4; slot++)
		{
			run("P1 hold 7", "P1 right", "P1 click 13", "P1 click 2", "P1 click " + slot);
		}
		assertTrue(run("P1 drop 7").contains(REFUSED));
		assertTrue(run("show P1").contains("[show] slot 7 EMERALD x1 \"§aShop §7(Right Click)\""));

		// P1 joins through the Play menu, which swaps in the lobby items with the bed in slot 8.
		run("P1 hold 0", "P1 right", "P1 click 10");
		assertTrue(run("P1 drop 8").contains(REFUSED));
		assertTrue(run("show P1").contains("[show] slot 8 BED x1 \"§aQuit\""));

		joinArena("P2");
		joinArena("P3");
		run("tick 600", "P1 give DIRT");
		// The DIRT given after the start may be dropped; the kit chestplate in slot 0 may not.
		assertFalse(run("P1 drop 5").contains(REFUSED));
		assertTrue(run("P1 drop 0").contains(REFUSED));
		List<String> show = run("show P1");
		assertFalse(show.contains("[show] slot 5 DIRT x1"));
		assertTrue(show.contains("[show] slot 0 IRON_CHESTPLATE x1 \"§aZombie Chestplate\""));

		run("P1 drink 4");
		assertTrue(run("show P1").contains("[show] effect SPEED 300 1"));
		run("tick 12000", "P1 fall 30", "P1 drink 3");
		assertTrue(run("show P1").contains("[show] health 30.0/40.0"));

		// food without a name is eaten without an error; near full health the potion fills it up
		assertFalse(run("P1 give APPLE 0 5", "P1 drink 5").stream().anyMatch(l -> l.startsWith("[log] Could not pass event")));
		run("P1 fall 40", "P1 fall 5", "P1 drink 3");
		// Two falls leave P1 close to full health, and the potion brings P1 to 40 of 40.
		assertTrue(run("show P1").contains("[show] health 40.0/40.0"));
	}
}
