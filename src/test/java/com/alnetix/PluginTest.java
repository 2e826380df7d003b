package com.alnetix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.Console;

/**
 * Starts the stand-in server with the plug-in loaded from plugin.yml, once per test class (each
 * class runs in its own JVM), and plays it through the console verbs.
 */
public abstract class PluginTest
{
	/**
	 * Shared by every test in the class, so a test sees the players, files and arenas left by
	 * earlier ones.
	 */
	protected static Console console;

	@BeforeClass
	public static void startServer() throws IOException
	{
		// A new temporary data folder per class, so the plug-in's files start empty.
		console = Console.start(Files.createTempDirectory("alnetix").toFile());
	}

	@AfterClass
	public static void stopServer()
	{
		// A test may already have stopped the server itself.
		if (!console.isStopped())
		{
			console.stop();
		}
	}

	/** Runs the console lines in order and returns everything they printed. */
	protected static List<String> run(String... lines)
	{
		List<String> out = new ArrayList<String>();
		for (String line : lines)
		{
			out.addAll(console.run(line));
		}
		return out;
	}

	/** How many scheduled tasks will still run: one that has ended or was cancelled is not counted. */
	protected static int pendingTasks()
	{
		return console.getPlugin().getServer().getScheduler().getPendingTasks().size();
	}

	/** One of the plug-in's files in its data folder, as it is on disk now. */
	protected static YamlConfiguration file(String name)
	{
		return YamlConfiguration.loadConfiguration(new File(console.getPlugin().getDataFolder(), name));
	}

	/** The operator Admin sets the hub spawn at 0 64 0 and the arena a1 for 4 players, as the README shows. */
	protected static void setUpArena()
	{
		// The arena a1 spans 0 60 0 to 100 80 100 and holds 4 players.
		run("join Admin", "op Admin", "Admin /alnetix setspawn", "Admin select 0 60 0 100 80 100", "Admin /alnetix createarena a1 4");
		// For each team: its spawn, wither spawn, base region and wall region, one team per corner
		// of the arena.
		String[][] teams = {
				{"red", "10 64 10", "20 64 20", "0 60 0 30 80 30", "31 64 0 31 66 31"},
				{"blue", "90 64 10", "80 64 20", "70 60 0 100 80 30", "69 64 0 69 66 31"},
				{"green", "10 64 90", "20 64 80", "0 60 70 30 80 100", "31 64 69 31 66 100"},
				{"yellow", "90 64 90", "80 64 80", "70 60 70 100 80 100", "69 64 69 69 66 100"}};
		for (String[] t : teams)
		{
			run("Admin tp " + t[1], "Admin /alnetix setteamspawn a1 " + t[0],
					"Admin tp " + t[2], "Admin /alnetix setwitherspawn a1 " + t[0],
					"Admin select " + t[3], "Admin /alnetix setteambase a1 " + t[0],
					"Admin select " + t[4], "Admin /alnetix setwall a1 " + t[0]);
		}
		// The middle region sits in the centre. Admin ends back at the hub spawn, 0 64 0.
		run("Admin select 40 60 40 60 80 60", "Admin /alnetix setmiddle a1", "Admin tp 200 64 200", "Admin /alnetix setlobby a1", "Admin tp 0 64 0");
	}

	/** The player joins the server and then a1 through the Play axe's Game selection menu. */
	protected static List<String> joinArena(String name)
	{
		// Slot 10 of the menu is a1, the only arena set up.
		return run("join " + name, name + " hold 0", name + " right", name + " click 10");
	}
}
