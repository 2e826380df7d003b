/*
 * Records the player's position, rounded to whole coordinates, as the wither spawn of one of four
 * teams in an arena. It needs exactly two arguments, an existing arena and a player inside that
 * arena's bounds. The spawn is written under the arena ID in the arenas file, the file is saved,
 * and all arenas are rebuilt.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(description = "Set the wither of the team.", usage = "<arenaName> <red/blue/green/yellow>", aliases = { "setwitherspawn", "swithers" }, permissioned = true, permission = "alnetix.setup")
public class SetTeamWither extends GameCommand
{
    @Override
    public void onCommand(final Player player, final String[] args)
    {
        // Exactly two arguments are required, so extra arguments are rejected as well as missing
        // ones.
        if (args.length != 2)
        {
            player.sendMessage(ChatColor.RED + "/SetWitherSpawn <arenaName> <red/blue/green/yellow>");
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

        // Only the four team colours are accepted, lowercased for the key.
        if (!team.equalsIgnoreCase("red") && !team.equalsIgnoreCase("blue") && !team.equalsIgnoreCase("green") && !team.equalsIgnoreCase("yellow"))
        {
            player.sendMessage(ChatColor.RED + "Wrong team.");
            return;
        }
        // Keys use the arena ID, not the typed name, in the form "<id>.witherspawn.red".
        if (!SettingsManager.getArenas().contains(arena.getID() + ".witherspawn." +   team.toLowerCase()))
        {
            SettingsManager.getArenas().createSection(arena.getID() + ".witherspawn." +   team.toLowerCase());
        }

        // Each coordinate is rounded to the nearest whole number, with halves rounded up, so 10.6,
        // 64.4 and -3.5 become 11, 64 and -3. Yaw and pitch are left at zero.
        Location roundedLocation = new Location(player.getLocation().getWorld(), Math.round(player.getLocation().getX()), Math.round(player.getLocation().getY()) , Math.round(player.getLocation().getZ()));
        
        // createSection returns a new empty section at the key, which saveLocation then fills with
        // the rounded location.
        Main.saveLocation(roundedLocation, SettingsManager.getArenas().createSection(arena.getID() + ".witherspawn." + team.toLowerCase()));
        SettingsManager.getArenas().save();
        // The arena reads its locations when it is built, so it is built again from the file.
        ArenaManager.getInstance().setup();
        player.sendMessage(Main.prefix + ChatColor.GREEN + "Added spawn.");
    }

}
