package com.alnetix.commands;

import com.alnetix.Stats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandInfo(description = "Change the coins value.",  usage = "", aliases = {"coins", "c"}, permissioned = true, permission = "alnetix.coins")
public class Coins extends GameCommand
{
	public void onCommand(Player p, String[] args)
	{
		// Expects an action, a player name and a whole amount; an offline player is refused.
		if(args.length == 3 && args[2].matches("-?[0-9]+"))
		{
			int i = Integer.parseInt(args[2]);
			Player target = Bukkit.getPlayer(args[1]);
			if(target == null)
			{
				p.sendMessage("§cThis player is not online!");
				return;
			}
			
			// After a matching action the method returns, so the usage line only shows for a wrong
			// argument count, an amount that is no whole number or an unknown action.
			if(args[0].equalsIgnoreCase("add"))
			{
				Stats.addCoins(target, i);
				target.sendMessage("§aYou got §6"+ i + " §acoins from §6" + p.getName());
				p.sendMessage("§aYou give §6"+ i + " §acoins to §6" + target.getName());
				return;
			}
			if(args[0].equalsIgnoreCase("remove"))
			{
				Stats.removeCoins(target, i);
				target.sendMessage("§aYou remove §6"+ i + " §acoins to §6" + p.getName());
				p.sendMessage("§aYou lose §6"+ i + " §acoins from §6" + target.getName());
				return;
			}
			if(args[0].equalsIgnoreCase("set"))
			{
				Stats.setCoins(target, i);
				target.sendMessage("§aYour coins amount has been reset to §6"+ i + " §a by §6" + p.getName());
				p.sendMessage("§aYou reset the coins amount of §6"+ target.getName() + " §a to §6" + i);
				return;
			}
		}
		p.sendMessage("§c/coins <add,remove,set> <PlayerName> <amount>");
	}
}
