/*
 * Checks that /alnetix setspawn writes the player's world, coordinates, yaw and pitch under Spawn
 * in spawn.yml.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class SetSpawnTest extends PluginTest
{
	@Test
	public void setspawnSavesWhereThePlayerStandsWithYawAndPitch()
	{
		run("join Alex", "op Alex");
		// No verb turns a player's head.
		Bukkit.getPlayerExact("Alex").teleport(new Location(Bukkit.getWorld("world"), 12.5, 70, -3.25, 90, 30));
		// The values checked below are the ones set by the teleport, including yaw 90 and pitch
		// 30, so a spawn saved without the head turn would fail here.
		assertTrue(run("Alex /alnetix setspawn").contains("[Alex] §7[§cAlneTix§7] §aThe spawn has been set!"));
		YamlConfiguration spawn = file("spawn.yml");
		assertEquals("world", spawn.getString("Spawn.world"));
		assertEquals(12.5, spawn.getDouble("Spawn.x"), 0);
		assertEquals(70, spawn.getDouble("Spawn.y"), 0);
		assertEquals(-3.25, spawn.getDouble("Spawn.z"), 0);
		assertEquals(90, spawn.getDouble("Spawn.yaw"), 0);
		assertEquals(30, spawn.getDouble("Spawn.pitch"), 0);
	}
}
