/*
 * Runs the Dragon kit's level-100 abilities: a sword right-click that burns and damages nearby
 * players, a cancelled flight toggle turned into a leap, and a fall whose damage is split with
 * nearby players. Each handler first checks that the player's .current kit entry is dragon and
 * that the experience level is exactly 100. Flight permission links the handlers: the click and
 * the leap turn it off, and in this class only the fall handler turns it back on.
 */
package com.alnetix.kits.dragon;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class DragonAbility implements Listener {

    @EventHandler
    public void click(PlayerInteractEvent e){
	    Player p = e.getPlayer();

	    if (p.getLevel() != 100 ) return;
	    if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("dragon")) return;
	    if (e.getItem() == null) return;

	      if ((e.getItem().getType().equals(Material.IRON_SWORD) || e.getItem().getType().equals(Material.WOOD_SWORD) || e.getItem().getType().equals(Material.STONE_SWORD) || e.getItem().getType().equals(Material.DIAMOND_SWORD))
	              && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)){
		      // Flight is turned off and the level reset before Ability runs, so the charge is
		      // spent even when Ability returns early for a player outside an arena.
		      p.setAllowFlight(false);
		      p.setLevel(0);
		      Ability(p, Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.ability")));
	    }
    }

    @EventHandler
    public void onPlayerDoubleJump(PlayerToggleFlightEvent e) {

	    Player p = e.getPlayer();
	    Arena arena = ArenaManager.getInstance().getArena(p);

	    if (arena == null) return;

	    if (!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("dragon")) return;
	    if (p.getLevel() != 100) return;

	    // Cancelling the toggle keeps the player out of flight, so the double-jump press works
	    // only as a trigger.
	    e.setCancelled(true);
	    // Only a non-air block two below the feet launches the player, so the leap works near the
	    // ground but not from high up.
	    Block block = p.getWorld().getBlockAt(p.getLocation().subtract(0, 2, 0));

	   if(!block.getType().equals(Material.AIR)){
		   // setY(1) replaces the vertical part of the look direction, so looking straight down
		   // still gives an upward push of 1.
		   Vector velocity = p.getLocation().getDirection().multiply(1).setY(1);
		   p.setVelocity(velocity);
		   p.setAllowFlight(false);
	   }

	    if (block.getType().equals(Material.AIR)) {

		    p.setAllowFlight(false);
	    }
    }

    @EventHandler
    public void damage(EntityDamageEvent e) {

    	if(!(e.getEntity() instanceof Player)) return;

    	Player p = (Player)e.getEntity();
		Arena arena = ArenaManager.getInstance().getArena(p);

		if (arena == null) return;

		if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("dragon")) return;

		// Parsed after the kit check, so only a dragon player needs a numeric skill1 entry.
		int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.skill1"));

		if (p.getLevel() != 100 ) return;

		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			// The ring stays where the dragon landed. t grows by π/10 per tick, so the task stops
			// after 32 ticks, when t first passes 10 (32 × π/10 ≈ 10.05).
			new BukkitRunnable() {
				Location loc;
				double t = 0;

				{
					loc = p.getLocation();
				}

				public void run() {

					t += Math.PI / 10;

					for (double theta = 0; theta <= 2 * Math.PI; theta = theta + Math.PI / 32) {
						double x = t * Math.sin(theta);
						double y = Math.exp(-0.1 * t) + Math.cos(t) + 1.5;
						double z = t * Math.cos(theta);
						loc.add(x, y, z); // <--- Place the x,y,z coordinates into the location
						loc.getWorld().playEffect(loc, Effect.WITCH_MAGIC, 50);
						loc.subtract(x, y, z); // <-- And then you can reuse the location and subtract again
					}
					if (t > 10) {

						this.cancel();
					}
				}

			}.runTaskTimer(Main.getInstance(), 0, 1);

			p.setAllowFlight(true);

			// With no player in the 3-block box the event is never cancelled and the dragon takes
			// the full fall damage. Non-players only catch fire, for a fixed 60 ticks.
			for (Entity ent : p.getNearbyEntities(3, 3, 3)) {

				if(ent instanceof Player){

					Player target = (Player) ent;

					// Fall damage is split: each nearby player and the dragon take half; the dragon's
					// half replaces the fall itself, once.
					target.damage(e.getDamage() / 2);
					if(!e.isCancelled()) p.damage(e.getDamage() / 2);
					e.setCancelled(true);
					// This is integer division: a skill1 of 3 gives 20 × 1 = 20 ticks of fire, and
					// a skill1 of 1 gives none.
					target.setFireTicks(20 * (level / 2));

				}else{

					ent.setFireTicks(60);
				}
			}
		}
    }

	/**
	 * Damages and burns every player within the 5-block box around p. A player outside an arena
	 * gets no particles and no damage.
	 */
	@EventHandler
	public static void Ability(Player p, int level) {

		Arena arena = ArenaManager.getInstance().getArena(p);

		if (arena == null) return;

		// The particle sphere stays at the cast location. phi grows by π/15 per tick, so the task
		// ends after 48 ticks, when phi first exceeds 10.
		new BukkitRunnable() {
			Location loc;
			double phi = 0;

			{
				loc = p.getLocation();
			}

			public void run() {

				phi += Math.PI / 15;
				for (double theta = 0; theta <= 2 * Math.PI; theta = theta + Math.PI / 100) {

					double r = 5;

					double x = r * Math.cos(theta) * Math.sin(phi);

					double y = 2 * Math.cos(phi) + 1;

					double z = r * Math.sin(theta) * Math.sin(phi);
					loc.add(x, y, z); // <--- Place the x,y,z coordinates into the location
					loc.getWorld().playEffect(loc, Effect.LAVA_POP, 50);
					loc.subtract(x, y, z); // <-- And then you can reuse the location and subtract again
				}
				if (phi > 10) {

					this.cancel();
				}

			}

		}.runTaskTimer(Main.getInstance(), 0, 1);

		for (Entity ent : p.getNearbyEntities(5, 5, 5)) {

			if(ent instanceof Player){

				Player target = (Player) ent;

				// Levels 1 to 9 deal level + 1 damage and any other level deals 2. Fire always
				// lasts 20 × level ticks: level 4 gives 5 damage and 80 ticks, and level 0 gives 2
				// damage and no fire.
				if (level == 1) {
					target.damage(2);
					target.setFireTicks(20 * level);
				} else if (level == 2) {
					target.damage(3);
					target.setFireTicks(20 * level);
				} else if (level == 3) {
					target.damage(4);
					target.setFireTicks(20 * level);
				} else if (level == 4) {
					target.damage(5);
					target.setFireTicks(20 * level);
				} else if (level == 5) {
					target.damage(6);
					target.setFireTicks(20 * level);
				} else if (level == 6) {
					target.damage(7);
					target.setFireTicks(20 * level);
				} else if (level == 7) {
					target.damage(8);
					target.setFireTicks(20 * level);
				} else if (level == 8) {
					target.damage(9);
					target.setFireTicks(20 * level);
				} else if (level == 9) {
					target.damage(10);
					target.setFireTicks(20 * level);
				} else {
					target.damage(2);
					target.setFireTicks(20 * level);

				}
			}
		}
	}
}
