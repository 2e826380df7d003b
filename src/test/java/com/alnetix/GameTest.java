package com.alnetix;

import java.util.Arrays;

/** Helpers for the tests that play a game in a1: picking teams and kits, and reading `show` values. */
public abstract class GameTest extends PluginTest
{
	/** Builds a1 (setUpArena) and lets the players join it through the Play menu. */
	protected static void lobby(String... players)
	{
		setUpArena();
		for (String p : players)
		{
			joinArena(p);
		}
	}

	/** The player clicks the team's wool (slots 0-3: red, blue, green, yellow). */
	protected static void team(String player, String team)
	{
		// The team name maps to a hotbar slot: red 0, blue 1, green 2, yellow 3.
		run(player + " hold " + Arrays.asList("red", "blue", "green", "yellow").indexOf(team), player + " right");
	}

	/** The player picks a kit in the Kit Selector the bow opens. */
	protected static void kit(String player, String kit)
	{
		// The two lists are parallel: zombie maps to slot 12, doctor to 22.
		int slot = Arrays.asList(11, 12, 20, 21, 22).get(Arrays.asList("skeleton", "zombie", "creeper", "dragon", "doctor").indexOf(kit));
		run(player + " hold 7", player + " right", player + " click " + slot);
	}

	/** What `show` prints after "[show] FACT ", e.g. show("P1", "health") gives "40.0/40.0". */
	protected static String show(String name, String fact)
	{
		for (String line : run("show " + name))
		{
			if (line.startsWith("[show] " + fact + " "))
			{
				// Gives the first matching line; null when there is none.
				return line.substring(("[show] " + fact + " ").length());
			}
		}
		return null;
	}

	protected static double health(String name)
	{
		// "40.0/40.0" gives 40.0, the current health.
		return Double.parseDouble(show(name, "health").split("/")[0]);
	}

	protected static int level(String name)
	{
		return Integer.parseInt(show(name, "level"));
	}

	/** The sidebar score of an entry, e.g. score("P1", "§cZombie Health:"); null without that entry. */
	protected static Integer score(String name, String entry)
	{
		for (String line : run("show " + name))
		{
			// The leading space keeps an entry from matching the end of a longer entry.
			if (line.startsWith("[show] sidebar-line ") && line.endsWith(" " + entry))
			{
				return Integer.valueOf(line.split(" ")[2]);
			}
		}
		return null;
	}
}
