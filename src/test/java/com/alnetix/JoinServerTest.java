/*
 * Checks a player's first join once a spawn exists. The player gets stats seeded at 0, lands on
 * the hub spawn with the hub items, and gets a sidebar whose title changes within 20 ticks. On
 * stop, kits.yml holds zombie as the current kit and every kit level saved as 1.
 */
package com.alnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class JoinServerTest extends PluginTest
{
	@Test
	public void newPlayerIsSeededAndLandsOnTheHubSpawnWithTheHubItemsAndSidebar()
	{
		run("join Carl", "join Admin", "op Admin", "Admin tp 5 65 5", "Admin /alnetix setspawn");
		// Carl came before any spawn was saved.
		assertFalse(file("stats.yml").contains("Players.Carl"));
		assertFalse(run("show Carl").stream().anyMatch(l -> l.startsWith("[show] slot ")));

		// With Dan, four players stand in the hub; each one's title must still change colour.
		List<String> bob = run("join Dan", "join Bob", "tick 20", "show Bob");
		assertTrue(bob.contains("[show] location world 5.0 65.0 5.0"));
		assertTrue(bob.contains("[show] slot 0 DIAMOND_AXE x1 \"§aPlay §7(Right Click)\""));
		assertTrue(bob.contains("[show] slot 1 SKULL_ITEM:3 x1 \"§aMy Stats §7(Right Click)\""));
		assertTrue(bob.contains("[show] slot 7 EMERALD x1 \"§aShop §7(Right Click)\""));
		assertTrue(bob.stream().anyMatch(l -> l.matches("\\[show\\] sidebar-line 5 §fKills: §.0")));
		assertTrue(bob.stream().anyMatch(l -> l.matches("\\[show\\] sidebar-line 3 §fWins: §.0")));
		assertTrue(bob.stream().anyMatch(l -> l.matches("\\[show\\] sidebar-line 1 §fCoins: §.0")));
		assertNotEquals(title(bob), title(run("tick 20", "show Bob")));

		YamlConfiguration stats = file("stats.yml");
		for (String stat : new String[] {"coins", "kills", "wins"})
		{
			assertTrue(stat, stats.contains("Players.Bob." + stat));
			// Coins, kills and wins are each written as 0, not just left absent.
			assertEquals(stat, 0, stats.getInt("Players.Bob." + stat));
		}
		// Stopping saves kits.yml through onDisable.
		run("stop");
		YamlConfiguration kits = file("kits.yml");
		assertEquals("zombie", kits.getString("Bob.current"));
		for (String kit : new String[] {"zombie", "skeleton", "creeper", "dragon", "doctor"})
		{
			for (String level : new String[] {"kit", "ability", "skill1", "skill2"})
			{
				// Levels are saved as the text "1", the form that SettingsManager.getInt turns
				// into a number.
				assertEquals(kit + "." + level, "1", kits.getString("Bob." + kit + "." + level));
			}
		}
	}

	private static String title(List<String> show)
	{
		return show.stream().filter(l -> l.startsWith("[show] sidebar \"")).findFirst().orElse(null);
	}
}
