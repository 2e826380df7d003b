/*
 * Implements the creeper kit's three effects as event handlers that act only for players whose kit
 * entry is "creeper". A right-click with a sword at experience level 100 spends that level and
 * starts a delayed blast that hurts nearby enemies. A death plays an explosion and may hurt one
 * nearby enemy, and taking damage at low health grants speed and regeneration. The kit choice and
 * the ability, skill1 and skill2 levels are read as strings keyed by player name, and team
 * membership comes from the player's arena.
 */
package com.alnetix.kits.creeper;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class CreeperAbility implements Listener
{

	
	
	@EventHandler
	public void click (PlayerInteractEvent event)
	{
		
		Player p = event.getPlayer();
		
		// Experience level works as a charge meter: the ability fires only at exactly 100, and is
		// reset to 0 once it is used.
		if(p.getLevel() != 100)
		{
			return;
		}
		
		// Every interacting player needs a "<name>.current" entry, because getString returns null
		// for a missing path and calling equalsIgnoreCase on it would throw.
		if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("creeper"))
	     {
	     return;
	     }

	      if ((event.getAction() == Action.RIGHT_CLICK_AIR) || ((event.getAction() == Action.RIGHT_CLICK_BLOCK)))
	       {
	      // Any of the five sword materials triggers the ability; any other held item does
	      // nothing.
	      if ((p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) || (p.getItemInHand().getType().equals(Material.GOLD_SWORD)) || (p.getItemInHand().getType().equals(Material.IRON_SWORD))
	          || (p.getItemInHand().getType().equals(Material.STONE_SWORD)) || (p.getItemInHand().getType().equals(Material.WOOD_SWORD)))
	         {
	        	// The stored ability level must be a numeric string, or parseInt throws
	        	// NumberFormatException.
	        	int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.ability"));
	        	
	        	 Ability(p, level);
	        	 
	        	 p.setLevel(0);
	        	
	         }
	       }
	}
	
	/**
	 * Does nothing if the player is in no arena. Otherwise it schedules the blast, which finds
	 * nearby players when it goes off, not when it starts.
	 */
	public static void Ability(Player p, int level)
	{
		
		Arena arena = ArenaManager.getInstance().getArena(p);
		
		if(arena == null)
		{
			return;
		}
		
		// Detonates on the third tick of the timer (two seconds after activation)
		new BukkitRunnable()
		{
			// Counts timer runs. With a delay of 0 and a period of 20 ticks, runs fall at ticks 0,
			// 20 and 40, so x reaches 3 at tick 40.
			int x = 0;
			
			@Override
			public void run() {
				
				x++;
				
				if(x == 3)
				{


					// The search box reaches 5 blocks from the player on each axis; non-players
					// and members of the player's own team are skipped.
					for (Entity ent : p.getNearbyEntities(5D, 5D, 5D)) {
						if (ent != null) {
							if (!(ent instanceof Player)) {
								continue;
							}

							if (arena
									.getPlayerTeam((Player) ent).equalsIgnoreCase(
											arena.getPlayerTeam(p))) {
								continue;
							}
							// Damage grows by 0.75 per level, 4.00 + 0.75 × (level − 1), so level
							// 5 gives 4.00 + 3.00 = 7.00. Levels outside 1 to 9 deal no damage,
							// but the effect and sound still play.
							if (level == 1) {
								((LivingEntity) ent).damage(4.00D);// level
																	// 1
							}
							if (level == 2) {
								((LivingEntity) ent).damage(4.75D);// level
																	// 2

							}
							if (level == 3) {
								((LivingEntity) ent).damage(5.50D);// level
																	// 3

							}
							if (level == 4) {
								((LivingEntity) ent).damage(6.25D);// level
																	// 4

							}
							if (level == 5) {
								((LivingEntity) ent).damage(7.00D);// level
																	// 5

							}
							if (level == 6) {
								((LivingEntity) ent).damage(7.75D);// level
																	// 6

							}
							if (level == 7) {
								((LivingEntity) ent).damage(8.50D);// level
																	// 7

							}
							if (level == 8) {
								((LivingEntity) ent).damage(9.25D);// level
																	// 8

							}
							if (level == 9) {
								((LivingEntity) ent).damage(10.00D);// level
																	// 9

							}
						}
					}
					 p.getWorld().playEffect(p.getLocation(), Effect.EXPLOSION_HUGE, 5);
					 p.getWorld().playSound(p.getLocation(), Sound.CREEPER_HISS, 10.0F, 10.0F);
					
				// Cancelling stops the timer, so the blast happens only once per activation.
				cancel();
				return;
				}
			}
			
		}.runTaskTimer(Main.getInstance(), 0L, 20L);
	}
	
	@EventHandler
	public void Skill1(PlayerDeathEvent event)
	{
		
			
		Player p = event.getEntity();
		Arena arena = ArenaManager.getInstance().getArena(p);
		
		if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("creeper"))
	     {
	     return;
	     }
		
		// The skill1 level is parsed after the kit check, so only creeper players need the entry.
		int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.skill1"));
		
		// The explosion effect and sound play at the death spot even for a player in no arena,
		// because the arena check comes after them.
		p.getWorld().playEffect(p.getLocation(), Effect.EXPLOSION_HUGE, 5);
		p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 10.0F, 10.0F);
		
		if(arena == null)
		{
			return;
		}
	
			for (Entity ent : p.getNearbyEntities(5D,5D,5D))
			{
				if (ent != null)
				
				{
					if(!(ent instanceof Player))
					{
						continue;
					}
					
					if(arena.getPlayerTeam((Player) ent).equalsIgnoreCase(arena.getPlayerTeam(p)))
					{
						continue;
					}
					// The roll is 0 to 9 and hits when it is at most the level, so level 3 hits on
					// 0 to 3, four times in ten, and level 9 or higher always hits.
					int chance = 10;
					Random random = new Random();
					chance = random.nextInt(chance);
					
					// Damages only if the roll is at most the skill level
					for ( int i = 0 ; i <= level; i ++ ) {
			            
						if ( i == chance ) {
							
						((LivingEntity) ent).damage(4);
						
						// This return leaves the whole handler, so at most one enemy is damaged
						// per death and enemies later in the list are not rolled.
						return;
		            }
		        }
				}
				
			}
			
}
	
	@EventHandler
	public void EntityDamage(EntityDamageByEntityEvent event)
	{
		
		
		
		// Any entity-to-entity damage to a player reaches this check, whether or not the attacker
		// is a player.
		if(!(event.getEntity() instanceof Player))
		{
			return;
		}
		
		Player p = (Player) event.getEntity();
		
		if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("creeper"))
	     {
	     return;
	     }
		
		int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.skill2"));
		
		// Health is read before this hit's damage is subtracted; 7 or less, which is three and a
		// half hearts, triggers the boost.
		if(p.getHealth() <= 7)
		{
		
		
		// Each level n gives speed and regeneration at amplifier 1 (level II) for 20 × n ticks,
		// which is n seconds, so level 4 gives 80 ticks. Passing true forces the new effect over
		// any existing one of the same type. Levels outside 1 to 9 add nothing.
		if(level == 2)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(40, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(40, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		if(level == 3)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(60, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(60, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		if(level == 4)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(80, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(80, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		if(level == 5)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(100, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(100, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		if(level == 6)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(120, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(120, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		if(level == 7)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(140, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(140, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		if(level == 8)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(160, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(160, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		if(level == 9)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(180, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(180, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		
		
		
		if(level == 1)
		{
			
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(20, 1);
			p.addPotionEffect(speed, true);
			p.addPotionEffect(regen, true);
		}
		
		}
		
		
		
		
		
		
	}
	 
}
