/*
 * Starts the plug-in and holds the state the rest of it shares. onEnable stores the instance, lets
 * ArenaManager set up, registers ten listeners, binds three commands to one CommandManager, starts
 * the ScoreBoard task and relabels saved lobby signs, in that order. onDisable writes kits.yml.
 * The static sets and the kill map are read and changed from other classes. saveLocation and
 * loadLocation form a pair over the same six keys, so a section written by one is read back by the
 * other.
 */
package com.alnetix;

import com.alnetix.GameManager.ArenaManager;
import com.alnetix.commands.CommandManager;
import com.alnetix.kits.creeper.CreeperAbility;
import com.alnetix.kits.doctor.DoctorAbility;
import com.alnetix.kits.dragon.DragonAbility;
import com.alnetix.kits.skeleton.SkeletonAbility;
import com.alnetix.kits.zombie.ZombieAbility;
import com.alnetix.listeners.Click;
import com.alnetix.listeners.EntityDamage;
import com.alnetix.listeners.PlayerLeaveEvent;
import com.alnetix.listeners.PlayerMove;
import com.alnetix.listeners.RollbackManager;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * The players in a game, in the hub and in an arena lobby; a player stands in one of them.
	 */
	public static Set<Player> Game = new LinkedHashSet<Player>();
	public static Set<Player> Hub = new LinkedHashSet<Player>();
	public static Set<Player> Lobby = new LinkedHashSet<Player>();
	public static HashMap<Player, Integer> PlayerKills = new HashMap<Player, Integer>();
	/**
	 * Put before the plug-in's chat messages, as SetLobby does with its success message.
	 */
	public static String prefix = "§7[§cAlneTix§7] ";
	
	/**
	 * The kits this server has bought. It starts empty and nothing in the plug-in fills it.
	 */
	public static List<String> BoughtKits = new ArrayList<String>();
	
	private static Main instance;
	
	public static Main getInstance()
	{
		return instance;
	}
	
	public void onEnable()
	{
		// Must run first: SettingsManager's static files are built on the class's first use, and
		// their constructor reads the data folder through getInstance, which returns null before
		// this assignment.
		instance = this;
		// The first use of SettingsManager makes the five files ready, before anything touches Stats.
		ArenaManager.getInstance().setup();
		
		Bukkit.getPluginManager().registerEvents(new Click(), this);
		Bukkit.getPluginManager().registerEvents(new EntityDamage(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerLeaveEvent(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerMove(), this);
		Bukkit.getPluginManager().registerEvents(new RollbackManager(), this);
		Bukkit.getPluginManager().registerEvents(new ZombieAbility(), this);
		Bukkit.getPluginManager().registerEvents(new SkeletonAbility(), this);
		Bukkit.getPluginManager().registerEvents(new CreeperAbility(), this);
		Bukkit.getPluginManager().registerEvents(new DragonAbility(), this);
		Bukkit.getPluginManager().registerEvents(new DoctorAbility(), this);
		
		CommandManager commands = new CommandManager();
		// One executor serves all three commands and tells them apart by the command's name.
		getCommand("alnetix").setExecutor(commands);
		getCommand("party").setExecutor(commands);
		getCommand("coins").setExecutor(commands);
		
		// Runs the ScoreBoard task at once and then every 20 server ticks, which is once a second
		// at the normal tick rate.
		new ScoreBoard().runTaskTimer(this, 0, 20);
		
		// Labels every saved lobby sign that still stands.
		if (SettingsManager.getSigns().contains("locationSize"))
		{
			// Indices run from 0 through locationSize inclusive, so a stored locationSize of 2
			// reads locations.0, locations.1 and locations.2.
			for (int i = 0; i <= SettingsManager.getSigns().getInt("locationSize"); i++)
			{
				Location loc = loadLocation((ConfigurationSection) SettingsManager.getSigns().get("locations." + i));
				// Skips saved places whose block is no longer a sign.
				if (loc.getBlock().getState() instanceof Sign)
				{
					new LobbySign(loc).update();
				}
			}
		}
	}
	
	public void onDisable()
	{
		// Kit choices and upgrade levels are only set in memory, so they are saved here.
		SettingsManager.getKits().save();
	}
	
	public static boolean serverHasKit(String kit)
	{
		return BoughtKits.contains(kit);
	}
	
	public static Location getSpawn()
	{
		return loadLocation((ConfigurationSection) SettingsManager.getSpawn().get("Spawn"));
	}
	
	public static WorldEditPlugin getWorldEdit()
	{
		// Casting a null result gives null, so callers get null when WorldEdit is not loaded.
		return (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	}
	
	public static void saveLocation(Location loc, ConfigurationSection section)
	{
		// Stores the world by name along with position and facing, so loadLocation can rebuild the
		// same place.
		section.set("world", loc.getWorld().getName());
		section.set("x", loc.getX());
		section.set("y", loc.getY());
		section.set("z", loc.getZ());
		section.set("yaw", loc.getYaw());
		section.set("pitch", loc.getPitch());
	}
	
	public static Location loadLocation(ConfigurationSection section)
	{
		// Yaw and pitch come back as doubles and are narrowed to float. A world name the server
		// does not know gives a Location with a null world.
		return new Location(Bukkit.getServer().getWorld(section.getString("world")), section.getDouble("x"), section.getDouble("y"), section.getDouble("z"), (float) section.getDouble("yaw"), (float) section.getDouble("pitch"));
	}
}
