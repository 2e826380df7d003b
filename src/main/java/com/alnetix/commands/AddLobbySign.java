/*
 * Registers the sign the player is looking at as a lobby sign. It writes the sign's block position
 * to the signs settings under the next index, saves and reloads that file, then builds a LobbySign
 * at the block and updates it.
 */
package com.alnetix.commands;

import com.alnetix.LobbySign;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

@CommandInfo(description = "Add a lobby sign.",  usage = "", aliases = {"addlobbysign", "als"}, permissioned = true, permission = "blitzsg.arena.addsign")
public class AddLobbySign extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		// A null set makes only air see-through, and the look reaches at most 10 blocks.
		Block block = p.getTargetBlock((Set<Material>) null, 10);
		if (block == null)
		{
			p.sendMessage(ChatColor.RED + "You are not looking at a block.");
			return;
		}
		
		if (!(block.getState() instanceof Sign))
		{
			p.sendMessage(ChatColor.RED + "You are not looking at a sign.");
			return;
		}
		else if (!SettingsManager.getSigns().contains("locationSize"))
		{
			// The first sign goes under locations.0, and locationSize holds the highest index
			// rather than a count: after three signs it is 2, and the keys run from locations.0 to
			// locations.2.
			SettingsManager.getSigns().set("locationSize", 0);
			
			Location loc = new Location(block.getLocation().getWorld(), Math.round(block.getLocation().getX()), Math.round(block.getLocation().getY()), Math.round(block.getLocation().getZ()));
			Main.saveLocation(loc, SettingsManager.getSigns().createSection("locations.0"));
		}
		else
		{
			int size = SettingsManager.getSigns().getInt("locationSize");
			// Incrementing before writing picks the next free index.
			size++;
			SettingsManager.getSigns().set("locationSize", size);
			Location loc = new Location(block.getLocation().getWorld(), Math.round(block.getLocation().getX()), Math.round(block.getLocation().getY()), Math.round(block.getLocation().getZ()));
			Main.saveLocation(loc, SettingsManager.getSigns().createSection("locations." + size));
		}
		
		SettingsManager.getSigns().save();
		SettingsManager.getSigns().reload();
		new LobbySign(block.getLocation()).update();
		p.sendMessage(Main.prefix + ChatColor.GREEN + "Added lobby sign.");
	}

}
