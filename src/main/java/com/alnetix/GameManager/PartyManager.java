/*
 * Keeps one shared list of parties, each found by membership; setup starts a party with the given
 * player as its first member and creator.
 */
package com.alnetix.GameManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class PartyManager 
{
	private static PartyManager instance = new PartyManager();
	public static PartyManager getInstance()
	{
		return instance;
	}
	
	private ArrayList<Party> parties = new ArrayList<Party>();
	
	private PartyManager(){}
	
	/**
	 * There is no check for an existing party here; PartyCommand refuses create for a player who
	 * is already a member.
	 */
	public void setup(Player p)
	{
		parties.add(new Party(p));
	}
	
	/**
	 * Removes the party the player is in, as getParty finds it.
	 */
	public void remove(Player p)
	{
		parties.remove(getParty(p));
	}
	
	public Party getParty(Player p)
	{
		for(Party party : parties)
		{
			if(party.hasPlayer(p))
			{
				return party;
			}
		}
		return null;
	}
	
	
	
	
	public ArrayList<Party> getParties()
	{
		return parties;
	}
}
