/*
 * Stores a WorldEdit cuboid selection as the wall of one of four teams in a named arena. After the
 * arena and team checks, it writes the player's current selection under the arena name: the world
 * name, then the minimum and maximum points as two corners. It then saves the arenas file and
 * rebuilds every arena so the new wall takes effect.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;

@CommandInfo(description = "Set the wall of the team.", usage = "<arenaName> <red/blue/green/yellow>", aliases = { "setwall", "sw" }, permissioned = true, permission = "alnetix.setup")
public class SetTeamWall extends GameCommand
{

    @Override
    public void onCommand(Player player, String[] args) 
    {
    		// Only fewer than two arguments is rejected; any arguments after the team are ignored.
    		if (args.length < 2)
    		{
    			player.sendMessage("§c/AlneTix setwall <arenaName> <red/blue/green/yellow>");
    			return;
    		}
    		final String name = args[0];
    		final String team = args[1];
    		
    		// Is the inputted arena name valid?
    		if (!ArenaManager.getInstance().getArenas().contains(ArenaManager.getInstance().getArena(name)))
    		{
    			player.sendMessage("§can arena with this name dont exist!");
    			return;
    		}
    		
    		// Is that a valid team?
    		if (!team.equalsIgnoreCase("red") && !team.equalsIgnoreCase("blue") && !team.equalsIgnoreCase("green") && !team.equalsIgnoreCase("yellow"))
    		{
    			player.sendMessage("§cWrong team.");
    			return;
    		}
    		
    		// Does the sender have a WorldEdit selection?
    		Selection selection = Main.getWorldEdit().getSelection(player);
    		
            if (selection == null) 
            {
                player.sendMessage("§cYou must a WorldEdit selection of the base.");
                return;
            }
            
            // Keys use the typed arena name, not the arena ID, and append "wall" to the lowercased
            // team, so team "Blue" in arena "a1" writes "a1.bluewall.world".
            SettingsManager.getArenas().set(name + "." + team.toLowerCase() + "wall.world", selection.getWorld().getName());
            
            // The minimum and maximum points are opposite corners, so cornerA holds the
            // selection's lowest x, y and z and cornerB its highest.
            Main.saveLocation(selection.getMinimumPoint(), SettingsManager.getArenas().createSection(name + "." + team.toLowerCase() + "wall.cornerA"));
            Main.saveLocation(selection.getMaximumPoint(), SettingsManager.getArenas().createSection(name + "." + team.toLowerCase() + "wall.cornerB"));
            
            SettingsManager.getArenas().save();
            // The arena reads its locations when it is built, so it is built again from the file.
            ArenaManager.getInstance().setup();
            player.sendMessage(Main.prefix + "§aThe " + team + " wall has been set!");
    }

}
