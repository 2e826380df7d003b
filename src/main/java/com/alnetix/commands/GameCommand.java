/*
 * The base type for commands: onCommand gets the sending player and the command arguments.
 */
package com.alnetix.commands;

import org.bukkit.entity.Player;

public abstract class GameCommand
{
	public abstract void onCommand(Player p, String[] args);
}
