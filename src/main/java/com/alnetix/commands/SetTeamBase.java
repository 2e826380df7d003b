/*
 * Records one team's base area for an arena from the player's WorldEdit selection, under keys such
 * as name.redbase.cornerA, then saves and rebuilds ArenaManager from the file. Only the four team
 * colours are accepted.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;

@CommandInfo(description = "Set the wither of the team.",  usage = "<arenaName> <red/blue/green/yellow>", aliases = {"setteambase", "stb"}, permissioned = true, permission = "alnetix.setup")
public class SetTeamBase extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		// Arguments beyond the second are ignored.
		if(args.length < 2)
		{
			p.sendMessage("§c/AlneTix setteambase <arenaName> <red/blue/green/yellow>");
			return;
		}
		String name = args[0];
		String team = args[1];
		if(!ArenaManager.getInstance().getArenas().contains(ArenaManager.getInstance().getArena(name)))
		{
			p.sendMessage("§can arena with this name dont exist!");
			return;
		}
		// The colour test ignores case, so "Red" passes and is stored lowercased as redbase, while
		// the closing message shows the team as typed.
		if (!team.equalsIgnoreCase("red") && !team.equalsIgnoreCase("blue") && !team.equalsIgnoreCase("green") && !team.equalsIgnoreCase("yellow"))
		{
			p.sendMessage("§cWrong team.");
			return;
		}
		Selection selection = Main.getWorldEdit().getSelection(p);
		if (selection == null)
		{
			p.sendMessage("§cYou must a WorldEdit selection of the base.");
			return;
		}
			
		SettingsManager.getArenas().set(name + "." + team.toLowerCase() + "base.world", selection.getWorld().getName());
		// cornerA takes the selection's minimum point and cornerB its maximum, the same layout as
		// the arena bounds and the middle.
		Main.saveLocation(selection.getMinimumPoint(), SettingsManager.getArenas().createSection(name + "." + team.toLowerCase() + "base.cornerA"));
		Main.saveLocation(selection.getMaximumPoint(), SettingsManager.getArenas().createSection(name + "." + team.toLowerCase() + "base.cornerB"));
		SettingsManager.getArenas().save();
		// The arena reads its locations when it is built, so it is built again from the file.
		ArenaManager.getInstance().setup();
		p.sendMessage(Main.prefix + "§aThe " + team + " wither location has been set!");
	}
}
