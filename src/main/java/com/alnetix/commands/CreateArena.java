/*
 * Creates an arena from a name, a player count and the player's WorldEdit selection. It writes the
 * bounds, the size and a default mining time of 10 minutes to the arenas settings, saves, rebuilds
 * ArenaManager from the file and marks the new arena for the player's setup menu.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Inventories;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandInfo(description = "Create an arena.",  usage = "<arenaName> <MaxPlayers>", aliases = {"createarena", "ca"}, permissioned = true, permission = "alnetix.setup")
public class CreateArena extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		// Only digits pass, so negative counts are refused; a number past int range still makes
		// parseInt throw NumberFormatException.
		if(args.length != 2 || !args[1].matches("[0-9]+"))
		{
			p.sendMessage("§c/AlneTix createarena <arenaName> <MaxPlayer>");
			return;
		}
		
		String name = args[0];
		int maxplayersize = Integer.parseInt(args[1]);
		
		// With a multiple of four, the countdown's start threshold of half plus a quarter is
		// exactly three quarters, for example 16 gives 8 + 4 = 12; a count of 0 also passes this
		// test.
		if(maxplayersize % 4 != 0)
		{
			p.sendMessage("§cThe MaxPlayers have to divide 4");
			return;
		}
		
		// The lookup ignores case, so "Red" and "red" count as the same name.
		if (ArenaManager.getInstance().getArena(name) != null)
		{
			p.sendMessage("§cAn arena with that name is already exists.");
			return;
		}
		
		Selection selection = Main.getWorldEdit().getSelection(p);
		if (selection == null)
		{
			p.sendMessage("§cYou must a WorldEdit selection of the arena.");
			return;
		}
				
		SettingsManager.getArenas().set(name + ".bounds.world", selection.getWorld().getName());
		SettingsManager.getArenas().set(name + ".maxplayerssize", maxplayersize);
		SettingsManager.getArenas().set(name + ".TimeToMineMin", 10);
		SettingsManager.getArenas().set(name + ".TimeToMineSec", 0);
		Main.saveLocation(selection.getMinimumPoint(), SettingsManager.getArenas().createSection(name + ".bounds.cornerA"));
		Main.saveLocation(selection.getMaximumPoint(), SettingsManager.getArenas().createSection(name + ".bounds.cornerB"));
		SettingsManager.getArenas().save();
		
		// Setup runs after the save and before the lookup, because the new arena only enters the
		// list when it is rebuilt from the file.
		ArenaManager.getInstance().setup();
		// The setup menu (a diamond pickaxe's right-click) works on this arena.
		Inventories.CheckWhichArena.put(p, ArenaManager.getInstance().getArena(name));
		p.sendMessage(Main.prefix + ChatColor.GREEN + "Created arena " +name + ". Now you must set up the locations.");
	}
}
