/*
 * Checks that enabling makes the five YAML files and the commands, that a hub player gets the
 * sidebar, and that stopping the server saves kit choices to kits.yml.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class EnableTest extends PluginTest
{
	@Test
	public void enableMakesTheFilesAndCommandsAndDisableSavesKits()
	{
		for (String name : new String[] {"arenas.yml", "kits.yml", "signs.yml", "spawn.yml", "stats.yml"})
		{
			assertTrue(name, new File(console.getPlugin().getDataFolder(), name).isFile());
		}
		List<String> out = run("join Alex", "op Alex", "Alex /alnetix");
		assertTrue(out.contains("[Alex] §6/alnetix createarena <arenaName> <MaxPlayers>§7 - Create an arena."));
		run("Alex /alnetix setspawn", "quit Alex", "join Alex", "tick 20");
		assertTrue(run("show Alex").contains("[show] sidebar-line 1 §fCoins: §c0"));

		// Stopping runs onDisable, which saves kits.yml.
		run("stop");
		assertEquals("zombie", file("kits.yml").getString("Alex.current"));
	}
}
