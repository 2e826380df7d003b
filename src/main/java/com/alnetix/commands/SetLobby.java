/*
 * Handles /alnetix setlobby <arenaName>. It checks that the arena exists, then saves the player's
 * position and facing under the arena's lobby key in arenas.yml, with no check against the arena's
 * bounds.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import org.bukkit.entity.Player;

@CommandInfo(description = "Set the lobby of the arena.",  usage = "<arenaName>", aliases = {"setlobby", "sl"}, permissioned = true, permission = "alnetix.setup")
public class SetLobby extends GameCommand
{
	// Saves the player's position as the place where joining players wait for the game.
	public void onCommand(Player p, String[] args)
	{
		if(args.length != 1)
		{
			p.sendMessage("§c/AlneTix setlobby <arenaName>");
			return;
		}
		
		Arena arena = ArenaManager.getInstance().getArena(args[0]);
		if(arena == null)
		{
			p.sendMessage("§can arena with this name dont exist!");
			return;
		}
		
		// createSection replaces any lobby saved before. For arena a1 the values land under
		// a1.lobby.
		Main.saveLocation(p.getLocation(), SettingsManager.getArenas().createSection(arena.getID() + ".lobby"));
		SettingsManager.getArenas().save();
		p.sendMessage(Main.prefix + "§aThe lobby has been set!");
	}
}
