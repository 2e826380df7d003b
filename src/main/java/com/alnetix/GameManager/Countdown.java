package com.alnetix.GameManager;

import java.util.ArrayList;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Countdown extends BukkitRunnable
{
	private Arena arena;
	private int seconds;
	private ArrayList<Integer> countingNums;
	
	
	public Countdown(Arena arena, int seconds, int...cNums)
	{
		this.arena = arena;
		this.seconds = seconds;
		countingNums = new ArrayList<Integer>();
		for (int num : cNums)
		{
			countingNums.add(num);
		}
	}
	
	/**
	 * Each run lowers the counter by one, a second at a time, and starts the arena at zero. It
	 * stops once the lobby has fallen below three quarters, as the next join there starts another.
	 */
	@Override
	public void run() 
	{
		if (arena.getPlayersSize() < arena.getMaxPlayersSize() / 2 + arena.getMaxPlayersSize() / 4)
		{
			cancel();
			return;
		}
		seconds--;
		if (seconds == 0)
		{
			for (Player player : arena.getPlayers())
			{
			}
			arena.start();
			cancel();
			return;
		}
		else
		{
			// Only the seconds passed in the constructor produce a chat message and a click sound.
			if (countingNums.contains(seconds))
			{
				for (Player p : arena.getPlayers())
				{
					p.sendMessage("§eThe game will start in §b"+ seconds + " sec");
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
}
