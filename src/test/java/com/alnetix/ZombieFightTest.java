package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.junit.Test;

public class ZombieFightTest extends GameTest
{
	@Test
	public void enemyZombiesLoseHealthOwnZombieIsRefusedAndSpawnsAreGuarded()
	{
		lobby("P1", "P2", "P3", "P4");
		team("P1", "red");
		team("P2", "blue");
		run("tick 600");
		// The enemy blue zombie takes the 5 (1000 - 5 = 995); P1's own red zombie refuses it.
		List<String> out = run("P1 hit Blue Zombie 5", "P1 hit Red Zombie 5", "tick 20");
		assertTrue(out.contains("[P1] §cYou cannot attack your zombie!"));
		assertEquals(Integer.valueOf(995), score("P1", "§9Zombie Health:"));
		assertEquals(Integer.valueOf(1000), score("P1", "§cZombie Health:"));
		// a refused hit does the zombie no damage, even one as strong as its health
		assertTrue(run("P1 hit Red Zombie 1000", "show Red Zombie").contains("[show] entity ZOMBIE \"§cRed Zombie\" at 20.0 64.0 20.0 health 1000.0/1000.0"));

		// a left-click on the block at the blue zombie's spawn: 1 with the kit's wooden sword, 3 with a diamond sword
		run("P1 hold 1", "P1 left 80 64 20", "P1 give DIAMOND_SWORD 0 5", "P1 hold 5", "P1 left 80 64 20");
		assertTrue(run("P1 left 20 64 20").contains("[P1] §cYou cant attack your team!"));
		run("tick 20");
		// 995 - 1 with the wooden sword - 3 with the diamond sword = 991.
		assertEquals(Integer.valueOf(991), score("P1", "§9Zombie Health:"));
		assertEquals(Integer.valueOf(1000), score("P1", "§cZombie Health:"));

		Entity red = Bukkit.getWorld("world").getEntities().stream().filter(e -> "§cRed Zombie".equals(e.getCustomName())).findFirst().get();
		// no verb makes a mob catch fire or pick a target, so the events are called here
		EntityCombustEvent burn = new EntityCombustEvent(red, 5);
		EntityTargetEvent target = new EntityTargetEvent(red, Bukkit.getPlayerExact("P2"));
		Bukkit.getPluginManager().callEvent(burn);
		Bukkit.getPluginManager().callEvent(target);
		assertTrue(burn.isCancelled() && target.isCancelled());
		// A spawn near the arena is cancelled; one at 300 64 300 is not.
		assertTrue(run("spawn ZOMBIE 50 64 50").contains("[console] spawn cancelled: ZOMBIE at 50 64 50"));
		assertTrue(run("spawn ZOMBIE 300 64 300").contains("[console] spawned ZOMBIE at 300 64 300"));

		// 991 is exactly what remains, so the blue zombie dies and leaves the world.
		assertTrue(run("P1 hit Blue Zombie 991", "show Blue Zombie").contains("[console] no player or entity Blue Zombie"));

		// once the walls are down, an enemy next to the red zombie is hurt; a red player is not
		run("tick 12000", "P2 tp 20 64 22", "P1 tp 20 64 18", "tick 20");
		assertTrue(health("P2") < 40);
		assertEquals(40, health("P1"), 0);
		// one hit of 1 to 3 a second whatever the number of players; the ally alone regenerates
		assertTrue(health("P2") >= 37);
		assertTrue(run("show P1").contains("[show] effect REGENERATION 60 1"));
		assertFalse(run("show P2").stream().anyMatch(l -> l.startsWith("[show] effect REGENERATION")));
		// the blue zombie is dead, so the spawn's hits put P2 out of the game, and the task goes on
		assertFalse(run("tick 800").stream().anyMatch(l -> l.startsWith("[log] Task")));
		assertEquals("world 0.0 64.0 0.0", show("P2", "location"));
	}
}
