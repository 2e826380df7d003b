/*
 * Stores the player's own position, including yaw and pitch, as the single spawn in the spawn
 * settings; arguments are ignored. It saves and then reloads the file so later reads see the new
 * values.
 */
package com.alnetix.commands;

import com.alnetix.Main;
import com.alnetix.SettingsManager;

import org.bukkit.entity.Player;

@CommandInfo(description = "set The Spawn of The game.",  usage = "", aliases = {"setspawn", "ss"}, permissioned = true, permission = "alnetix.setup")
public class SetSpawn extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		// Each call overwrites the previous spawn under the same keys.
		SettingsManager.getSpawn().set("Spawn.world", p.getWorld().getName());
		SettingsManager.getSpawn().set("Spawn.x", p.getLocation().getX());
		SettingsManager.getSpawn().set("Spawn.y", p.getLocation().getY());
		SettingsManager.getSpawn().set("Spawn.z", p.getLocation().getZ());
		SettingsManager.getSpawn().set("Spawn.yaw", p.getLocation().getYaw());
		SettingsManager.getSpawn().set("Spawn.pitch", p.getLocation().getPitch());
		SettingsManager.getSpawn().save();
		SettingsManager.getSpawn().reload();
		p.sendMessage(Main.prefix + "§aThe spawn has been set!");
	}
}
