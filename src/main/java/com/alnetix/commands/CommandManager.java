/*
 * Sends each player command to one of eleven GameCommand objects, whose CommandInfo annotation
 * gives the aliases, usage and permission. /party and /coins use the command's own name as the
 * alias and pass all arguments on. /alnetix uses its first argument as the alias and passes the
 * rest on; when that argument is missing or unknown, it lists every command. Console senders are
 * turned away before any lookup.
 */
package com.alnetix.commands;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /alnetix <alias> <args...>, and /party and /coins with all their args.
 */
public class CommandManager implements CommandExecutor
{
	/**
	 * Lookup and the help list both walk this list in the order the constructor fills it.
	 */
	private ArrayList<GameCommand> cmds = new ArrayList<GameCommand>();
	
	public CommandManager()
	{
		cmds.add(new AddLobbySign());
		cmds.add(new Coins());
		cmds.add(new CreateArena());
		cmds.add(new PartyCommand());
		cmds.add(new SetLobby());
		cmds.add(new SetMiddle());
		cmds.add(new SetSpawn());
		cmds.add(new SetTeamBase());
		cmds.add(new SetTeamSpawn());
		cmds.add(new SetTeamWall());
		cmds.add(new SetTeamWither());
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "The AlneTix commands are for players.");
			return true;
		}
		Player p = (Player) sender;
		
		if (!cmd.getName().equalsIgnoreCase("alnetix"))
		{
			run(p, getCommand(cmd.getName()), args);
			return true;
		}
		
		// For /alnetix setlobby a1 the alias is setlobby, and SetLobby gets just [a1].
		GameCommand wanted = args.length == 0 ? null : getCommand(args[0]);
		if (wanted == null)
		{
			for (GameCommand gcmd : cmds)
			{
				CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
				// Only the first alias is shown.
				p.sendMessage(ChatColor.GOLD + "/alnetix " + info.aliases()[0] + " " + info.usage() + ChatColor.GRAY + " - " + info.description());
			}
			return true;
		}
		run(p, wanted, Arrays.copyOfRange(args, 1, args.length));
		return true;
	}
	
	private void run(Player p, GameCommand gcmd, String[] args)
	{
		CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
		// The permission is checked only when permissioned is true.
		if (info.permissioned() && !p.hasPermission(info.permission()))
		{
			p.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
			return;
		}
		gcmd.onCommand(p, args);
	}
	
	private GameCommand getCommand(String alias)
	{
		for (GameCommand gcmd : cmds)
		{
			for (String name : gcmd.getClass().getAnnotation(CommandInfo.class).aliases())
			{
				if (name.equalsIgnoreCase(alias))
				{
					return gcmd;
				}
			}
		}
		return null;
	}
}
