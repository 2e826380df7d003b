package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KitPowersTest extends GameTest
{
	@Test
	public void hitsFillTheEnergyBarAndEachKitsAbilityFiresAt100()
	{
		// Kits must be in BoughtKits before they can be picked.
		Main.BoughtKits.add("creeper");
		Main.BoughtKits.add("skeleton");
		Main.BoughtKits.add("doctor");
		// The pig stands among the players' later spots near 150 64 50, so the doctor's loop meets
		// it first.
		run("spawn PIG 151 64 52");
		lobby("P1", "P2", "P3", "P4");
		run("perm P2 alnetix.class.doctor");
		team("P1", "red");
		team("P2", "red");
		team("P3", "blue");
		team("P4", "green");
		kit("P2", "doctor");
		kit("P3", "creeper");
		kit("P4", "skeleton");
		// tick 600 starts the game. Energy per hit is 12 for the zombie, 20 for the creeper and 8
		// for the doctor.
		run("tick 600", "P1 hit P3 0", "P3 hit P4 0", "P2 hit P3 0");
		assertEquals(12, level("P1"));
		assertEquals(20, level("P3"));
		assertEquals(8, level("P2"));
		// Eight more hits give 12 + 8 × 12 = 108, held at 100.
		run("P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0", "P1 hit P3 0");
		assertEquals(100, level("P1"));

		assertTrue(run("tick 12000").contains("[P1] §aYour§b§l Heal §aSkill is ready!"));
		// The players stand one block apart so all are near each other. The hits of 10 leave room
		// to heal.
		run("P1 tp 50 64 50", "P2 tp 51 64 50", "P3 tp 52 64 50", "P4 tp 53 64 50", "P3 hit P1 10", "P3 hit P2 10");
		double p1 = health("P1"), p2 = health("P2"), p3 = health("P3"), p4 = health("P4");
		// Zombie: heals itself and its team nearby
		run("P1 hold 1", "P1 right");
		assertEquals(0, level("P1"));
		// The user heals 2.5 and a teammate half of that, 1.25. The enemy P4 is unchanged.
		assertEquals(p1 += 2.5, health("P1"), 0);
		assertEquals(p2 += 1.25, health("P2"), 0);
		assertEquals(p4, health("P4"), 0);

		// Creeper: its blast hurts the enemies nearby 2 seconds later
		run("P3 hit P4 0", "P3 hit P4 0", "P3 hold 1", "P3 right", "tick 20");
		assertEquals(0, level("P3"));
		assertEquals(p1, health("P1"), 0);
		// The blast lands between 20 and 41 ticks after the right click, and the creeper itself is
		// spared.
		run("tick 21");
		assertEquals(p1 -= 4, health("P1"), 0);
		assertEquals(p2 -= 4, health("P2"), 0);
		assertEquals(p4 -= 4, health("P4"), 0);
		assertEquals(p3, health("P3"), 0);

		// Skeleton: arrow hits give 20; a sword right-click shoots an arrow that explodes where it lands
		run("P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0");
		assertEquals(100, level("P4"));
		run("P4 give WOOD_SWORD 0 5", "P4 hold 5", "P4 right");
		assertEquals(0, level("P4"));
		// The explosion takes 2 from every player near where the arrow lands, the shooter
		// included.
		run("P4 shoot P3 0");
		assertEquals(p1 -= 2, health("P1"), 0);
		assertEquals(p2 -= 2, health("P2"), 0);
		assertEquals(p3 -= 2, health("P3"), 0);
		assertEquals(p4 -= 2, health("P4"), 0);
		run("P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0", "P4 shoot P3 0", "P4 hold 1", "P4 left");
		assertEquals(0, level("P4"));

		// Doctor: for 10 seconds it heals itself (once a second) and its team and hurts the enemies nearby
		// (P4 at 0.25 dies and respawns), though a pig comes first in the world's list; it stops when the doctor leaves
		run("tick 400", "P1 tp 150 64 50", "P2 tp 151 64 50", "P3 tp 152 64 50", "P4 tp 153 64 50", "P1 hit P4 " + (p4 - 0.25));
		assertEquals(100, level("P2"));
		run("P2 hold 0", "P2 right");
		assertEquals(0, level("P2"));
		run("tick 100");
		// Over 10 seconds the doctor gains 5 and its teammate 2.5, and the enemy P3 loses 2.5. P4
		// respawns at 38.
		assertEquals(p1 + 2.5, health("P1"), 0);
		assertEquals(p2 + 5, health("P2"), 0);
		assertEquals(p3 - 2.5, health("P3"), 0);
		assertEquals(38, health("P4"), 0);
		// Quitting while the doctor's effect runs must not make its repeating task throw.
		assertFalse(run("quit P2", "tick 100").stream().anyMatch(l -> l.contains("exception")));
	}
}
