/*
 * Plays a four-player game to check three things: each kill pays coins by whether it is final and
 * by the killer's permissions, a victim respawns with its kit while its team's zombie lives and
 * goes back to the hub once the zombie is dead, and kills and coins are saved to stats.yml. The
 * Drops listener copies each death's drops into the shared static field, which the test reads
 * right after the hit that caused the death.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class KillsTest extends GameTest
{
	/**
	 * Null until the first death; each later death replaces it.
	 */
	static List<ItemStack> drops;

	/** Reads what a death drops (no verb shows it); registered after the plug-in's handlers. */
	public static class Drops implements Listener
	{
		@EventHandler
		public void death(PlayerDeathEvent e)
		{
			drops = new ArrayList<ItemStack>(e.getDrops());
		}
	}

	@Test
	public void killsPayCoinsByRankAndVictimsRespawnUntilTheirZombieIsDead()
	{
		lobby("P1", "P2", "P3", "P4");
		Bukkit.getPluginManager().registerEvents(new Drops(), console.getPlugin());
		team("P1", "red");
		team("P2", "blue");
		team("P3", "green");
		// P2 is given DIRT so that its first death has something of its own to drop.
		run("op P1", "perm P2 alnetix.picaxe.normal", "perm P3 alnetix.kill.vip", "perm P3 alnetix.finalkill.vip", "tick 600", "tick 12000", "P2 give DIRT");

		assertTrue(run("P1 hit P2 40").contains("[P1] §eYou killed §bP2§e and earned §b15 §ecoins!"));
		// Only the given dirt drops; the kit items come back on respawn, as the slots shown below
		// prove.
		assertEquals("[DIRT x1]", drops.toString());
		List<String> p2 = run("show P2");
		assertTrue(p2.contains("[show] location world 90.0 64.0 10.0"));
		assertTrue(p2.contains("[show] slot 1 WOOD_SWORD x1 \"§aZombie Sword\""));
		assertTrue(p2.contains("[show] slot 3 STONE_PICKAXE:1 x1 \"§7Normal Pickaxe\""));
		// P3 holds alnetix.kill.vip and earns 20 where the operator P1 earned 15 for the same
		// kill.
		assertTrue(run("P3 hit P2 40").contains("[P3] §eYou killed §bP2§e and earned §b20 §ecoins!"));

		// With the blue zombie dead, P2's next death no longer ends in a respawn.
		run("P1 hit Blue Zombie 1000", "P1 hit Yellow Zombie 1000");
		assertTrue(run("P1 hit P2 40").contains("[P1] §eYou finished §bP2§e and earned §b30 §ecoins!"));
		p2 = run("show P2");
		assertTrue(p2.contains("[show] location world 0.0 64.0 0.0"));
		assertTrue(p2.contains("[show] slot 0 DIAMOND_AXE x1 \"§aPlay §7(Right Click)\""));
		assertTrue(run("P2 say hi").contains("[Admin] P2: hi"));
		assertTrue(run("P3 hit P4 40").contains("[P3] §eYou finished §bP4§e and earned §b40 §ecoins!"));
		assertEquals(2, file("stats.yml").getInt("Players.P1.kills"));
		assertEquals(15 + 30, file("stats.yml").getInt("Players.P1.coins"));
		assertEquals(2, file("stats.yml").getInt("Players.P3.kills"));
		assertEquals(20 + 40, file("stats.yml").getInt("Players.P3.coins"));
	}
}
