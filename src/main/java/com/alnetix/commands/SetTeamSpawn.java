package com.alnetix.commands;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Setup command that stores a team spawn for an arena under "<arena id>.teamspawn.<team>" in the
 * arenas settings file.
 */
@CommandInfo(description = "Set the spawn of the team.", usage = "<arenaName> <red/blue/green/yellow>", aliases = { "setteamspawn", "stm" }, permissioned = true, permission = "alnetix.setup")
public class SetTeamSpawn extends GameCommand
{
    @Override
    public void onCommand(final Player player, final String[] args)
    {
        // Both the arena name and the team are required; any other count prints usage and stores
        // nothing.
        if (args.length != 2)
        {
            player.sendMessage(ChatColor.RED + "/SetTeamSpawn <arenaName> <red/blue/green/yellow>");
            return;
        }

        final Arena arena = ArenaManager.getInstance().getArena(args[0]);
        String team = args[1];

        if (arena == null)
        {
            player.sendMessage(ChatColor.RED + "An arena with that name does not exist.");
            return;
        }

        // Check if the player is in the arena bounds. If not, then stop.
         if (!arena.getBounds().contains(player.getLocation()))
        {
            player.sendMessage(ChatColor.RED + "That location is outside of the bounds of the arena.");
        	return;
        }

        // Only the four team colours are accepted. The team is lowercased, so "Red" and "red" write
        // to the same key.
        if (!team.equalsIgnoreCase("red") && !team.equalsIgnoreCase("blue") && !team.equalsIgnoreCase("green") && !team.equalsIgnoreCase("yellow"))
        {
            player.sendMessage(ChatColor.RED + "Wrong team.");
            return;
        }
        if (!SettingsManager.getArenas().contains(arena.getID() + ".teamspawn." +   team.toLowerCase()))
        {
            SettingsManager.getArenas().createSection(arena.getID() + ".teamspawn." +   team.toLowerCase());
        }

        // Coordinates are rounded to whole blocks, e.g. x=10.6 becomes 11.0 and x=-3.5 becomes
        // -3.0. Yaw and pitch are not kept.
        Location roundedLocation = new Location(player.getLocation().getWorld(), Math.round(player.getLocation().getX()), Math.round(player.getLocation().getY()) , Math.round(player.getLocation().getZ()));
        
        // createSection replaces any earlier section at this path, so running the command again
        // overwrites the spawn.
        Main.saveLocation(roundedLocation, SettingsManager.getArenas().createSection(arena.getID() + ".teamspawn." + team.toLowerCase()));
        SettingsManager.getArenas().save();
        // The arena reads its locations when it is built, so it is built again from the file.
        ArenaManager.getInstance().setup();
        player.sendMessage(Main.prefix + ChatColor.GREEN + "Added spawn.");
    }

    
}
