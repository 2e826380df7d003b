package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Test;

public class KitSkillsTest extends GameTest
{
	@Test
	public void creeperSkeletonAndDragonSkills()
	{
		Main.BoughtKits.add("creeper");
		Main.BoughtKits.add("skeleton");
		Main.BoughtKits.add("dragon");
		// Green's team spawn is 10 64 90, so the dragon P3 starts two blocks above this stone.
		run("setblock 10 62 90 STONE");
		lobby("P1", "P2", "P3");
		run("perm P3 alnetix.class.dragon");
		team("P1", "red");
		team("P2", "blue");
		team("P3", "green");
		kit("P1", "creeper");
		kit("P2", "skeleton");
		kit("P3", "dragon");
		run("tick 600");
		// Dragon: 12 energy a hit, and at 100 a double jump (standing on the block 2 below)
		for (int i = 0; i < 9; i++)
		{
			run("P3 hit P1 0");
		}
		// Nine hits at 12 give 108, held at 100.
		assertEquals(100, level("P3"));
		assertEquals("true", show("P3", "flight"));
		run("P3 fly");
		// The jump sets vertical velocity to 1 and takes flight away.
		assertEquals(1, Bukkit.getPlayerExact("P3").getVelocity().getY(), 0);
		assertEquals("false", show("P3", "flight"));

		run("tick 12000", "P1 tp 50 64 50", "P2 tp 52 64 50", "P3 tp 50 64 60");
		// Skeleton: an arrow hit gives 20 energy, Speed and Regeneration; now and then the arrow comes back
		int energy = level("P2");
		List<String> out = run("P2 shoot P1 0", "show P2");
		assertTrue(out.contains("[show] level " + (energy + 20)));
		assertTrue(out.contains("[show] effect SPEED 60 1") && out.contains("[show] effect REGENERATION 60 1"));
		String back = "[P2] §eYou got back the arrow by §bSkeleton §eskill";
		// Getting the arrow back is random. The 60-shot limit keeps the loop from running forever.
		for (int i = 0; i < 60 && !out.contains(back); i++)
		{
			out = run("P2 shoot P1 0");
		}
		assertTrue(out.contains(back));

		// Creeper: Speed and Regeneration when hit at 7 health or less; its death may blast a nearby enemy for 4
		out = run("P2 hit P1 33", "P2 hit P1 1", "show P1");
		assertTrue(out.contains("[show] effect SPEED 20 1") && out.contains("[show] effect REGENERATION 20 1"));
		// The blast on death is random. Each try kills P1 and puts it back beside P2 until P2
		// drops from 40 to 36.
		for (int i = 0; i < 60 && health("P2") == 40; i++)
		{
			run("P2 hit P1 40", "P1 tp 50 64 50");
		}
		assertEquals(36, health("P2"), 0);

		// Dragon: landing hurts the players nearby; its ability burns and hurts them
		run("P3 tp 51 64 50", "P3 fall 8");
		assertEquals(36, health("P1"), 0);
		assertEquals(32, health("P2"), 0);
		assertEquals(36, health("P3"), 0);
		assertEquals("true", show("P3", "flight"));
		run("P3 hold 0", "P3 right");
		assertEquals(0, level("P3"));
		out = run("show P1");
		// The ability takes 2 health (36 → 34) and sets 20 ticks of fire.
		assertTrue(out.contains("[show] health 34.0/40.0") && out.contains("[show] fire 20"));

		// A dragon killed while its zombie lives respawns with its kit once, not with the items its death added up
		run("P1 hit P3 40");
		// The 8 arrows show the kit was given once; a second set would have gone to slot 5.
		assertEquals("ARROW x8 \"§aDragon Arrows\"", show("P3", "slot 4"));
		assertNull(show("P3", "slot 5"));

		// A skeleton with no creeper entries in kits.yml is hit and dies without an error in the creeper's handlers
		SettingsManager.getKits().set("P2.creeper", null);
		assertFalse(run("P1 hit P2 40").stream().anyMatch(l -> l.contains("CreeperAbility")));
	}
}
