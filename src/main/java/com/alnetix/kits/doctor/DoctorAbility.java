package com.alnetix.kits.doctor;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.alnetix.utilities.ItemUtil;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Listens for sword right-clicks and fires the doctor ability once the player's level bar reads
 * exactly 100.
 */
public class DoctorAbility implements Listener {

    @EventHandler
    public void ability (PlayerInteractEvent e){
	    Player p = e.getPlayer();
	    Arena arena = ArenaManager.getInstance().getArena(p);

	    // Level 100 is the charge gate; any other value ignores the click.
	    if (p.getLevel() != 100 ) return;
	    if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("doctor")) return;

	    if (arena == null) return;
	    if (e.getItem() == null) return;
	    if ((e.getItem().getType().equals(Material.IRON_SWORD) || e.getItem().getType().equals(Material.WOOD_SWORD) || e.getItem().getType().equals(Material.STONE_SWORD) || e.getItem().getType().equals(Material.DIAMOND_SWORD)) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {

		    // Ability runs before the level is reset, so the charge is spent only after healing
		    // tasks are scheduled.
		    Ability(p, Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".doctor.ability")));
		    p.setLevel(0);
	    }

    }

    public static void Ability (Player p, int level){
	    Arena arena = ArenaManager.getInstance().getArena(p);

	    if (arena == null) return;

	    for (Entity ent : ItemUtil.getNearbyEntities(p.getLocation(),5)) {

		    // A non-player entity is skipped; the players after it in the list still get the effect.
		    if (!(ent instanceof Player)) continue;

		    Player target = (Player) ent;
		    new BukkitRunnable() {
			    // The spiral is anchored where the caster stood when the ability fired and does
			    // not follow them.
			    Location loc = p.getLocation();
			    int timer = 0;
			    double phi = 0;

			    public void run() {

				    phi = phi + Math.PI / 32;
				    timer++;
				    // Two strands half a turn apart (i adds PI) make the double helix; 301 steps
				    // of PI/150 cover one turn.
				    for (double t = 0; t <= 2 * Math.PI; t = t + Math.PI / 150) {
					    for (int i = 0; i <= 1; i++) {

						    double x = 0.15 * (2 * Math.PI - t + 20) * Math.cos(t + phi + i * Math.PI + 20);

						    double y = 5 * t;

						    double z = 0.15 * (2 * Math.PI - t + 20) * Math.sin(t + phi + i * Math.PI + 20);
						    loc.add(x, y, z); // <--- Place the x,y,z coordinates into the location
						    loc.getWorld().playEffect(loc, Effect.SPELL, 50);
						    loc.subtract(x, y, z); // <-- And then you can reuse the location and subtract again
					    }
				    }
				    // Integer division: timer/20 first equals 10 at timer 200, so the helix runs
				    // for 200 ticks.
				    if ((timer / 20) == 10) {

					    cancel();
				    }

			    }

		    }.runTaskTimer(Main.getInstance(), 0, 1);

		    new BukkitRunnable(){

			    int time = 0;

			    @Override
			    public void run() {
				    time++;

				    // The task ends early once the caster or its target has left the arena.
				    if(ArenaManager.getInstance().getArena(p) != arena || ArenaManager.getInstance().getArena(target) != arena){
					    cancel();
					    return;
				    }

				    // The caster stands in its own nearby list, and only that task heals it: level per
				    // second, clamped to max health. Teammates gain level/2 per second, others lose
				    // level/2 down to 0; with level 3 that is 1.5 each tick of the task.
				    if(target == p){
					    if(p.getHealth() + level >= p.getMaxHealth()){
						    p.setHealth(p.getMaxHealth());
					    }else{
						    p.setHealth(p.getHealth() + level);
					    }
				    }else if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(target))){
					    if(target.getHealth() + level / 2.0 >= target.getMaxHealth()){
						    target.setHealth(target.getMaxHealth());
					    }else{
						    target.setHealth(target.getHealth() + level / 2.0);
					    }
				    }else{
					    target.setHealth(Math.max(0, target.getHealth() - level / 2.0));
				    }

				    if(time == 10){
					    cancel();
				    }


			    }
		    }.runTaskTimer(Main.getInstance(), 0L, 20L);
	    }

    }

}
