/*
 * Wraps one YAML file in the plug-in's data folder per instance, with five fixed instances for
 * arenas, kits, signs, spawn and stats. Reads and set act on the copy loaded into memory. Only
 * save writes that copy back, and reload throws away unsaved changes. Input and output errors are
 * printed and swallowed, so a file that cannot be made or written leaves the code running on an
 * empty or stale copy.
 */
package com.alnetix;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plug-in's data folder; the file is made when it is missing.
 */
public class SettingsManager
{
	/**
	 * Built in this order on the class's first use, which needs Main's instance to be set already.
	 */
	private static SettingsManager arenas = new SettingsManager("arenas");
	private static SettingsManager kits = new SettingsManager("kits");
	private static SettingsManager signs = new SettingsManager("signs");
	private static SettingsManager spawn = new SettingsManager("spawn");
	private static SettingsManager stats = new SettingsManager("stats");
	
	public static SettingsManager getArenas()
	{
		return arenas;
	}
	
	public static SettingsManager getKits()
	{
		return kits;
	}
	
	public static SettingsManager getSigns()
	{
		return signs;
	}
	
	public static SettingsManager getSpawn()
	{
		return spawn;
	}
	
	public static SettingsManager getStats()
	{
		return stats;
	}
	
	private File file;
	private YamlConfiguration config;
	
	private SettingsManager(String fileName)
	{
		Main.getInstance().getDataFolder().mkdirs();
		file = new File(Main.getInstance().getDataFolder(), fileName + ".yml");
		try
		{
			// Returns false and leaves the content alone when the file already exists.
			file.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public Object get(String path)
	{
		return config.get(path);
	}
	
	public int getInt(String path)
	{
		// Kit levels are first written as text ("1"), so a number written as text reads as that number.
		if (config.get(path) instanceof String)
		{
			// For example a stored "4" reads as 4. Text that is not a number throws
			// NumberFormatException.
			return Integer.parseInt(config.getString(path));
		}
		// A missing path reads as 0.
		return config.getInt(path);
	}
	
	public double getDouble(String path)
	{
		return config.getDouble(path);
	}
	
	public String getString(String path)
	{
		return config.getString(path);
	}
	
	public void set(String path, Object value)
	{
		// Changes memory only; save must be called to keep the value.
		config.set(path, value);
	}
	
	public boolean contains(String path)
	{
		return config.contains(path);
	}
	
	public ConfigurationSection createSection(String path)
	{
		return config.createSection(path);
	}
	
	public Set<String> getKeys()
	{
		return config.getKeys(false);
	}
	
	public void save()
	{
		try
		{
			config.save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void reload()
	{
		config = YamlConfiguration.loadConfiguration(file);
	}
}
