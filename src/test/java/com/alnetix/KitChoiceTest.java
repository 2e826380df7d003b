/*
 * Drives the Kit Selector that the slot 7 bow opens. Zombie is picked with no permission, while
 * the other kits tried here are refused unless their name is in Main.BoughtKits and the player
 * holds alnetix.class.<kit>, and operators get an extra hint after a refusal. Main.BoughtKits is
 * static, so kits added in one test are still there for the next test in this class.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KitChoiceTest extends PluginTest
{
	private static final String HINT = "§cIf you want to purchace this kit add the developer in discord: §c§lSampleDev#0001";

	@Test
	public void kitSelectorPicksZombieAndBoughtDragonAndDoctorNeedTheirPermission()
	{
		setUpArena();
		joinArena("K1");
		run("op K1");
		List<String> out = run("K1 hold 7", "K1 right", "show K1");
		assertTrue(out.contains("[show] open \"§bKit Selector\" 27"));
		assertTrue(out.contains("[show] open-slot 12 RAW_BEEF x1 \"§aZombie\""));
		assertTrue(run("K1 click 12").contains("[K1] §eYou have selected the §bZombie §eclass"));
		// Slot 21 is the Dragon; since it is not bought, the operator K1 gets the refusal followed
		// by the hint.
		assertEquals(Arrays.asList("[K1] §cDont aviable in this server", "[K1] " + HINT), run("K1 right", "K1 click 21"));

		Main.BoughtKits.add("dragon");
		Main.BoughtKits.add("doctor");
		joinArena("K2");
		// The Doctor in slot 22 is refused until the permission is given, then chosen from the
		// same open menu.
		out = run("K2 hold 7", "K2 right", "K2 click 21", "K2 click 22", "perm K2 alnetix.class.doctor", "K2 click 22");
		assertEquals(Arrays.asList("[K2] §cYou dont have permission to select the §c§lDragon §ckit!",
				"[K2] §cYou dont have permission to select the §b§ldoctor §ckit!", "[K2] §eYou have selected the §bDoctor §eclass"),
				out.subList(out.size() - 3, out.size()));
		assertTrue(run("perm K2 alnetix.class.dragon", "K2 right", "K2 click 21").contains("[K2] §eYou have selected the §cDragon §eclass"));
	}

	@Test
	public void purchaseCheckRefusesKitsNobodyBought()
	{
		setUpArena();
		joinArena("R1");
		List<String> out = run("R1 hold 7", "R1 right", "show R1");
		assertTrue(out.contains("[show] open-slot-lore 11 \"§7Normal Kit\" \"§cDont aviable in this server\""));
		assertTrue(out.contains("[show] open-slot-lore 20 \"§7Normal Kit\" \"§cDont aviable in this server\""));
		assertEquals(Arrays.asList("[R1] §cDont aviable in this server", "[R1] §cDont aviable in this server"), run("R1 click 11", "R1 click 20"));
		// Becoming an operator adds the hint to the same refusal.
		assertEquals(Arrays.asList("[R1] §cDont aviable in this server", "[R1] " + HINT), run("op R1", "R1 click 11"));
	}
}
