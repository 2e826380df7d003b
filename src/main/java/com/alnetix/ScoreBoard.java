/*
 * A repeating task that rebuilds a sidebar for every player in three groups held by Main. Hub
 * players see their stored kills, wins and coins under a title whose color cycles each run. Lobby
 * players see their arena's player count, team, map and godmode flag. Game players see a timer
 * title plus one health-or-headcount row per team. Each run creates a brand-new Scoreboard per
 * player, because the values are baked into the entry text and a reused board would keep the
 * previous run's lines. Hub players are also refilled to full food and health every run.
 */
package com.alnetix;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoard extends BukkitRunnable {

	/**
	 * Selects the title color; it is shared across all hub players and advances once each run.
	 */
	int time = 0;
	
	public void run() {
		for(Player p : Main.Hub) {
			p.setFoodLevel(20);
			p.setHealth(20);
			Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective o = sb.registerNewObjective("lobby", "dummy");
			// Color trace with one hub player: runs with time 0, 1, 2, 3 show red, blue, green and
			// yellow. At 4 the else branch shows red, resets time to 0, and the increment below
			// makes it 1, so later runs repeat blue, green, yellow, red.
			if(time == 0) {
				o.setDisplayName(" §c§lAlneTix X ");
				// The spacer entries use distinct color codes because each sidebar line is a
				// unique entry name. Scores 6 down to 1 order the lines from top to bottom.
				Score test = o.getScore("§1");
				test.setScore(6);
				Score test1 = o.getScore("§fKills: §c" + Stats.getKills(p));
				test1.setScore(5);
				Score test2 = o.getScore("§2");
				test2.setScore(4);
				Score test3 = o.getScore("§fWins: §c" +  Stats.getWins(p));
				test3.setScore(3);
				Score test4 = o.getScore("§3");
				test4.setScore(2);
				Score test5 = o.getScore("§fCoins: §c" +  Stats.getCoins(p));
				test5.setScore(1);
			}else if(time == 1) {
				o.setDisplayName(" §9§lAlneTix X ");
				Score test = o.getScore("§1");
				test.setScore(6);
				Score test1 = o.getScore("§fKills: §9" + Stats.getKills(p));
				test1.setScore(5);
				Score test2 = o.getScore("§2");
				test2.setScore(4);
				Score test3 = o.getScore("§fWins: §9" +  Stats.getWins(p));
				test3.setScore(3);
				Score test4 = o.getScore("§3");
				test4.setScore(2);
				Score test5 = o.getScore("§fCoins: §9" + Stats.getCoins(p));
				test5.setScore(1);

			}else if(time == 2) {
				o.setDisplayName(" §a§lAlneTix X ");
				Score test = o.getScore("§1");
				test.setScore(6);
				Score test1 = o.getScore("§fKills: §a" + Stats.getKills(p));
				test1.setScore(5);
				Score test2 = o.getScore("§2");
				test2.setScore(4);
				Score test3 = o.getScore("§fWins: §a" +  Stats.getWins(p));
				test3.setScore(3);
				Score test4 = o.getScore("§3");
				test4.setScore(2);
				Score test5 = o.getScore("§fCoins: §a" + Stats.getCoins(p));
				test5.setScore(1);
			}else if(time == 3) {
				o.setDisplayName(" §e§lAlneTix X ");
				Score test = o.getScore("§1");
				test.setScore(6);
				Score test1 = o.getScore("§fKills: §e" + Stats.getKills(p));
				test1.setScore(5);
				Score test2 = o.getScore("§2");
				test2.setScore(4);
				Score test3 = o.getScore("§fWins: §e" + Stats.getWins(p));
				test3.setScore(3);
				Score test4 = o.getScore("§3");
				test4.setScore(2);
				Score test5 = o.getScore("§fCoins: §e" + Stats.getCoins(p));
				test5.setScore(1);
			} else {
				o.setDisplayName(" §c§lAlneTix X ");
				Score test = o.getScore("§1");
				test.setScore(6);
				Score test1 = o.getScore("§fKills: §c" +  Stats.getKills(p));
				test1.setScore(5);
				Score test2 = o.getScore("§2");
				test2.setScore(4);
				Score test3 = o.getScore("§fWins: §c" +  Stats.getWins(p));
				test3.setScore(3);
				Score test4 = o.getScore("§3");
				test4.setScore(2);
				Score test5 = o.getScore("§fCoins: §c" +  Stats.getCoins(p));
				test5.setScore(1);
				// Because the reset happens inside the loop, any further hub players in this run
				// take the time 0 branch, which shows the same red.
				time = 0;
			}
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			p.setScoreboard(sb);
			
		}
		// This advances once after the loop, not per player, so every hub player in a run shares
		// one color. With no hub players, time keeps climbing until the else branch next runs.
		time ++;
			
		for(Player p : Main.Lobby) {
			Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective o = sb.registerNewObjective("lobby", "dummy");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			o.setDisplayName("§a§lAlneTix Lobby");
			// Each lobby player must map to an arena here, since a is used directly below.
			Arena a = ArenaManager.getInstance().getArena(p);
			
			
			Score test = o.getScore("§1");
			test.setScore(8);
			
			Score test3 = o.getScore("§fPlayers: §a" + a.getPlayersSize() + "§a§l/§a"+ a.getMaxPlayersSize());
			test3.setScore(7);
			
			
			
			Score test2 = o.getScore("§3");
			test2.setScore(6);
			
			Score test4 = o.getScore("§fSelected team: §a" + a.getPlayerTeam(p));
			test4.setScore(5);
			
			Score test5 = o.getScore("§0");
			test5.setScore(4);
			
			Score testsf = o.getScore("§fMap: §a" + a.getID());
			testsf.setScore(3);
			
			// Either branch fills score 2, so the layout keeps the same height. The blank §5 entry
			// takes the line when godmode is off.
			if(a.GetGodmod()) {
				Score test6 = o.getScore("§aGodmode is on!");
				test6.setScore(2);
			}else {
				Score test6 = o.getScore("§5");
				test6.setScore(2);
			}
			
			Score test7 = o.getScore("§e§lHAVE FUN!");
			test7.setScore(1);
			
			p.setScoreboard(sb);
		}
		
		for(Player p : Main.Game) {
			Arena a = ArenaManager.getInstance().getArena(p);
			Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective o = sb.registerNewObjective("lobby", "dummy");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			
			// Only the four team names set a title, compared ignoring case. A player on any other
			// team gets no title from this code.
			if(a.getPlayerTeam(p).equalsIgnoreCase("red")) {
				o.setDisplayName("§cAlneTix " + a.getMin() + ":" + a.getSec());
			}
			
			if(a.getPlayerTeam(p).equalsIgnoreCase("blue")) {
				o.setDisplayName("§9AlneTix " + a.getMin() + ":" + a.getSec());
			}
			
			if(a.getPlayerTeam(p).equalsIgnoreCase("green")) {
				o.setDisplayName("§aAlneTix " + a.getMin() + ":" + a.getSec());
			}
			
			if(a.getPlayerTeam(p).equalsIgnoreCase("yellow")) {
				o.setDisplayName("§eAlneTix " + a.getMin() + ":" + a.getSec());
			}
			
			// Once health is 0 or below, the team's player count is shown instead.
			if(a.getWitherHealth("red") > 0) {
				Score Event = o.getScore("§cZombie Health:");
				Event.setScore(a.getWitherHealth("red"));
			}else if(a.getWitherHealth("red") <= 0) {
				// The color prefixes keep the four teams' Players: labels as distinct entries, so
				// each team gets its own row.
				Score Event = o.getScore("§cPlayers: ");
				Event.setScore(a.RedTeamPlayer().size());
			}

			
			if(a.getWitherHealth("blue") > 0) {
				Score Event = o.getScore("§9Zombie Health:");
				Event.setScore(a.getWitherHealth("blue"));
			}else if(a.getWitherHealth("blue") <= 0) {
				Score Event = o.getScore("§9Players: ");
				Event.setScore(a.BlueTeamPlayer().size());
			}
			
			if(a.getWitherHealth("green") > 0) {
				Score Event = o.getScore("§aZombie Health:");
				Event.setScore(a.getWitherHealth("green"));
			}else if(a.getWitherHealth("green") <= 0) {
				Score Event = o.getScore("§aPlayers: ");
				Event.setScore(a.GreenTeamPlayer().size());
			}
			
			if(a.getWitherHealth("yellow") > 0) {
				Score Event = o.getScore("§eZombie Health:");
				Event.setScore(a.getWitherHealth("yellow"));
			}else if(a.getWitherHealth("yellow") <= 0) {
				Score Event = o.getScore("§ePlayers: ");
				Event.setScore(a.YellowTeamPlayer().size());
			}
			
				
			p.setScoreboard(sb);
		}

			
	}

}
