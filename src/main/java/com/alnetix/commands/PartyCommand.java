/*
 * Handles the party subcommands create, remove, invite, accept, list and delete for the sending
 * player. It looks up the sender's party once through PartyManager, and each branch checks
 * membership and creator rights before changing that Party. An invite sits in the party's invite
 * list while a task counts down from 30 once a second; accept takes the invite out and adds the
 * player, and the task then sees that the invite is gone.
 */
package com.alnetix.commands;

import com.alnetix.GameManager.Party;
import com.alnetix.GameManager.PartyManager;
import com.alnetix.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@CommandInfo(description = "Party commands",  usage = "<create,remove,delete,invite,accept,list>", aliases = {"party", "p"}, permissioned = false, permission = "")
public class PartyCommand extends GameCommand
{
	@SuppressWarnings("deprecation")
	public void onCommand(final Player p, String[] args)
	{
		// Refusing create here, before the usage check, keeps a member from starting a second
		// party.
		if(PartyManager.getInstance().getParty(p) != null)
			if(args.length > 0 && args[0].equalsIgnoreCase("create"))
			{
				p.sendMessage(ChatColor.RED + "You cant create a party because you are already in a party.");
				return;
			}
		if(args.length == 0)
		{
			CommandInfo info = this.getClass().getAnnotation(CommandInfo.class);
			p.sendMessage(ChatColor.RED + "Wrong arg. you mush do the next args: " + info.usage());
			return;
		}
		// The party is read before create runs, so on create it is still null; each branch tests a
		// different word, so only one branch runs per call.
		final Party party = PartyManager.getInstance().getParty(p);
		if(args[0].equalsIgnoreCase("create"))
		{
			PartyManager.getInstance().setup(p);
			p.sendMessage("§aYou create a new party sucessfull.");
		}
		
		if(args[0].equalsIgnoreCase("remove"))
		{
			if(args.length == 2)
			{
				// A party found through getParty(p) always contains p, so this check in effect
				// only tests for null.
				if(party != null && party.hasPlayer(p))
				{
					// The creator is the first member, the player who ran create.
					if(party.getCreator().equals(p))
					{
						Player target = Bukkit.getPlayerExact(args[1]);
						if(party.hasPlayer(target))
						{
							party.removePlayer(target);
							p.sendMessage("§aYou removed §6" + target.getName() + " §afrom the party");
						}
						else
							p.sendMessage("§cThis player dont exists in the party!");
					}
					else
						p.sendMessage("§cOnly the party creator can use this command!");
				}
				else
					p.sendMessage("§cYou are not in a party!");
			}
			else
				p.sendMessage("§c/party remove <playername>");
		}
		if(args[0].equalsIgnoreCase("invite"))
		{
			if(args.length == 2)
			{
				if(party != null && party.hasPlayer(p))
				{
					if(party.getCreator().equals(p))
					{
						final Player target = Bukkit.getPlayerExact(args[1]);
						if(target == null)
						{
							p.sendMessage("§cThis player is not online!");
							return;
						}
						final Party targetParty = PartyManager.getInstance().getParty(target);
						if(targetParty != null)
						{
							p.sendMessage("§cThe target player is arleady in a party!");
							return;
						}
						//here creating the BukkitRunnable for the countdown
						if(!party.hasPlayer(target))
						{
							// The invite is recorded before the task starts, so an accept can
							// succeed as soon as the target has the message.
							party.addInvite(target);
							// Runs once per second with no delay. It announces the invite at 30,
							// warns at 15 and each second from 3 down, and at 0 removes the invite
							// as expired. It stops once the invite has expired or is taken.
							new BukkitRunnable(){
								
								// The first run shows 30 and each run lowers the count by one, so
								// the run that sees 0 comes 30 seconds after the first.
								int countdown = 30; 
								@Override
								public void run() {
									if(countdown == 30)
									{
										p.sendMessage("§aYou send to §6" + target.getName() + "§a a party invite!");
										target.sendMessage("§ayou got a party invite from §6" + p.getName() + "§a for accept do /party accept " + p.getName());
									}
									if(countdown == 15)
										target.sendMessage("§aYou have only more §615§a second to accept the party invite.");
									// This also fires at 0, so the target gets a 0-second notice
									// just before the expiry messages.
									if(countdown <= 3 && countdown > -1)
										target.sendMessage("§aYou have only more §6" + countdown + "§a second to accept the party invite.");
									if(countdown == 0)
									{
										// Setting -1 marks the invite as finished, and the task
										// stops.
										countdown = -1;
										cancel();
										party.removeInvite(target);
										p.sendMessage("§c" + target.getName() + " has dont accepted the party request.");
										target.sendMessage("§cyou are dont accepted the party request.");
										return;
									}
									
									if(countdown != -1)
										countdown--;
									// An invite gone while time is left means accept took it out
									// and added the target, so the task announces the join and
									// stops.
									if(!party.containsInvite(target) && countdown > 0)
									{
										countdown = -1;
										cancel();
										p.sendMessage("§6" + target.getName() + " §ahas joined to the party!");
										return;
									}
									
									
								}
							}.runTaskTimer(Main.getInstance(), 0, 20);
							
						}
						else
							p.sendMessage("§cThis player arleady exists in the party!");
					}					
					else
						p.sendMessage("§cOnly the party creator can use this command!");
					}
				else
					p.sendMessage("§cYou are not in a party!");
			}
			else
				p.sendMessage("§c/party invite <playername>");
		}
		
		if(args[0].equalsIgnoreCase("accept"))
			if(args.length == 2)
			{
				// The invite is looked up in the party of the named player, so any member of the
				// inviting party can be named here.
				Player target = Bukkit.getPlayerExact(args[1]);
				Party targetParty = PartyManager.getInstance().getParty(target);
				if(targetParty == null)
				{
					p.sendMessage("§cThe target player dont have a party");
					return;
				}
				if(targetParty.containsInvite(p))
				{
					// Removing the invite is also what tells the running invite task that the
					// player joined.
					targetParty.removeInvite(p);
					targetParty.addPlayer(p);
					p.sendMessage("§aYou joined to §6" + target.getName() + "'s §aparty!");
				}
				else
					p.sendMessage("§cYou dont get a party invite from this player!");
			}
			else
				p.sendMessage("§c/party accept <playername>");
		
		if(args[0].equalsIgnoreCase("list"))
		{
			if(party == null)
			{
				p.sendMessage("§cYou are not in a party!");
				return;
			}
			// Each name is put in front of the string, so members A then B give "B,A,".
			String members = "";
			for(Player member : party.getPlayers())
				members = member.getName() + "," + members;
			
			p.sendMessage("§e-----+-----");
			p.sendMessage("§bParty creator: §e" + party.getCreator().getName());
			p.sendMessage("§cParty Members: §7" + members);
			p.sendMessage("§e-----+-----");
		}
		if(args[0].equalsIgnoreCase("delete"))
		{
			if(party != null)
			{
				ArrayList<Player> Players = new ArrayList<Player>();
				for(Player member : party.getPlayers())
				{
					Players.add(member);
				}
				// Comparing the first member's name follows getCreator's rule that only the first
				// member may delete the party.
				if(Players.get(0).getName().equals(p.getName()))
				{
					party.deleteParty(p);
					p.sendMessage("§aYou delete the party sucessfully!");
					return;
				}
				else
				{
					p.sendMessage("§cOnly the party creator can use this command!");
					return;
				}
			}
			// Reached only when the sender has no party, since both creator branches return.
			p.sendMessage("§cYou are not in a party!");
		}
		
	}
	
}
