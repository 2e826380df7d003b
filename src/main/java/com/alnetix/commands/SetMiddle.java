/*
 * Records an arena's middle area from the player's WorldEdit selection. It writes the world and
 * two corners under the arena name in the arenas settings, then saves and rebuilds ArenaManager.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;

@CommandInfo(description = "Set the middle of the game.",  usage = "<arenaName>", aliases = {"setmiddle", "sm"}, permissioned = true, permission = "alnetix.setup")
public class SetMiddle extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		if(args.length < 1)
		{
			p.sendMessage("§c/AlneTix setmiddle <arenaName>");
			return;
		}
		String name = args[0];
		// getArena returns null for an unknown name, and setup never adds null to the list, so
		// contains is false exactly when no arena matches the name, ignoring case.
		if(!ArenaManager.getInstance().getArenas().contains(ArenaManager.getInstance().getArena(name)))
		{
			p.sendMessage("§can arena with this name dont exist!");
			return;
		}
		
		Selection selection = Main.getWorldEdit().getSelection(p);
		if (selection == null)
		{
			p.sendMessage("§cYou must a WorldEdit selection of the base.");
			return;
		}
			
		// The keys are built from the name as typed; cornerA holds the selection's minimum point
		// and cornerB its maximum.
		SettingsManager.getArenas().set(name + ".middle" + ".world", selection.getWorld().getName());
		Main.saveLocation(selection.getMinimumPoint(), SettingsManager.getArenas().createSection(name + ".middle" + ".cornerA"));
		Main.saveLocation(selection.getMaximumPoint(), SettingsManager.getArenas().createSection(name + ".middle" + ".cornerB"));
		SettingsManager.getArenas().save();
		// The arena reads its locations when it is built, so it is built again from the file.
		ArenaManager.getInstance().setup();
		p.sendMessage(Main.prefix + "§aThe middle location has been set!");
	}
}
