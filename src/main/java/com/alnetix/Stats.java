/*
 * Static read and write helpers for per-player coins, kills, wins and booster counts, stored in
 * the stats SettingsManager under Players.<name>.<stat>. Every mutator writes and then saves at
 * once. The add and remove methods read the current value first, so each is a read-modify-write
 * with no lower bound. Records are keyed by player name.
 */
package com.alnetix;

import org.bukkit.entity.Player;

public class Stats {
	
	/**
	 * Fetched once when the class loads, so the stats settings must be available before the first
	 * Stats call.
	 */
	private static SettingsManager stats = SettingsManager.getStats();
	
	public static Integer getCoins(Player p) {
		return stats.getInt("Players." + p.getName() + "." + "coins");
	}
	
	public static void addCoins(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "coins", getCoins(p) + credits);
		stats.save();
	}
	
	public static void removeCoins(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "coins", getCoins(p) - credits);
		stats.save();
	}
	
	public static void setCoins(Player p, int credits) {
		// Removes the whole current balance and then adds the new one, saving three times: with
		// coins at 30, setCoins(p, 50) goes 30 to 0 to 50.
		removeCoins(p, getCoins(p));
		addCoins(p, credits);
		stats.save();
	}
	
	
	public static Integer getKills(Player p) {
		return stats.getInt("Players." + p.getName() + "." + "kills");
	}
	
	public static void addKills(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "kills", getKills(p) + credits);
		stats.save();
	}
	
	public static void setKills(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "kills", credits);
		stats.save();
	}
	
	public static void removeKills(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "kills", getKills(p) - credits);
		stats.save();
	}
	
	public static Integer getWins(Player p) {
		return stats.getInt("Players." + p.getName() + "." + "wins");
	}
	
	public static void addWins(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "wins", getWins(p) + credits);
		stats.save();
	}
	
	public static void setWins(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "wins", credits);
		stats.save();
	}
	
	public static void removeWins(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "wins", getWins(p) - credits);
		stats.save();
	}
	
	public static boolean containsPlayer(Player p) {
		// True when any data exists under the player's section, even if a given stat key is
		// absent.
		if(stats.contains("Players." + p.getName())) {
			return true;
		}
		return false;
	}
	
	public static Integer getBooster(Player p) {
		return stats.getInt("Players." + p.getName() + "." + "booster");
	}
	
	public static void addBooster(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "booster", getBooster(p) + credits);
		stats.save();
	}
	
	public static void removeBooster(Player p, int credits) {
		stats.set("Players." + p.getName() + "." + "booster", getBooster(p) - credits);
		stats.save();
	}
	
	public static void setBooster(Player p, int credits) {
		removeBooster(p, getBooster(p));
		addBooster(p, credits);
		stats.save();
	}
	
}
