/*
 * Holds one party's members and pending invites as two lists, with the creating player as the
 * first member, which is the entry getCreator reads. PartyCommand drives invites and joins, and
 * deleteParty takes the party out of PartyManager's shared list.
 */
package com.alnetix.GameManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Party 
{
	private Player Creator; 
	private ArrayList<Player> players = new ArrayList<Player>();
	private ArrayList<Player> Invite;
	
	protected Party(Player p)
	{
		players.add(p);
		Invite = new ArrayList<Player>();
	}
	
	/**
	 * The player argument is not read; the party unlinks itself from the manager and then empties
	 * both lists.
	 */
	public void deleteParty(Player p)
	{
		PartyManager.getInstance().getParties().remove(this);
		players.clear();
		players.clear();
		Invite.clear();
	}
	
	public boolean hasPlayer(Player p)
	{
		return players.contains(p);
	}
	
	public Player getCreator()
	{
		return players.get(0);
	}
	
	public void removePlayer(Player p)
	{
		players.remove(p);
	}
	
	public void addPlayer(Player p)
	{
		players.add(p);
	}
	
	public void addInvite(Player p)
	{
		Invite.add(p);
	}
	
	public void removeInvite(Player p)
	{
		Invite.remove(p);
	}
	
	public boolean containsInvite(Player p)
	{
		return Invite.contains(p);
	}
	
	public Player[] getPlayers()
	{
		return players.toArray(new Player[players.size()]);
	}
	
	public Integer getPlayersSize()
	{
		return players.size();
	}
	
	public Player[] getInvite()
	{
		return Invite.toArray(new Player[Invite.size()]);
	}
}
