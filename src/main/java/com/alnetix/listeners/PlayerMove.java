/*
 * Holds each player inside their team's base while the arena is in the BWALLS state. On every
 * move, the handler looks up the player's arena and team. If a red, green, blue or yellow player's
 * move would take them from inside their base to outside it, the destination is set back to the
 * starting point and they are told to wait for the walls to fall.
 */
package com.alnetix.listeners;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	
	@EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
		Arena a = ArenaManager.getInstance().getArena(e.getPlayer());

		 if (a == null) {
			 return;
		 }
		 
		// Only BWALLS restricts movement; in any other state, moves pass through untouched.
		if (a.getState() != Arena.ArenaState.BWALLS) {
			return;
		}

		 // A move is blocked only when it starts inside the base and ends outside it. A player who
		 // is already outside can move freely. Team names are matched exactly, so any other name
		 // falls through every branch.
		 if(a.getPlayerTeam(e.getPlayer()).equals("red") && !a.getRedBase().contains(e.getTo()) && a.getRedBase().contains(e.getFrom())) {
			 // Resetting the destination to the start point snaps the player back instead of
			 // cancelling the whole event.
			 e.setTo(e.getFrom());
			 e.getPlayer().sendMessage("§cYou need to wait the walls fall down");
			 return;
		 }
		 else if(a.getPlayerTeam(e.getPlayer()).equals("green") && !a.getGreenBase().contains(e.getTo()) && a.getGreenBase().contains(e.getFrom())) {
			 e.setTo(e.getFrom());
			 e.getPlayer().sendMessage("§cYou need to wait the walls fall down");
			 return;
		 }
		 else if(a.getPlayerTeam(e.getPlayer()).equals("blue") && !a.getBlueBase().contains(e.getTo()) && a.getBlueBase().contains(e.getFrom())) {
			 e.setTo(e.getFrom());
			 e.getPlayer().sendMessage("§cYou need to wait the walls fall down");
			 return;
		 }
		 else if(a.getPlayerTeam(e.getPlayer()).equals("yellow") && !a.getYellowBase().contains(e.getTo()) && a.getYellowBase().contains(e.getFrom())) {
			 e.setTo(e.getFrom());
			 e.getPlayer().sendMessage("§cYou need to wait the walls fall down");
			 return;
		 }
		
	}
}
