/*
 * Handles right-clicks: a player whose current kit is zombie, who is at experience level 100 and
 * holds any sword, fires a healing ability. The experience level then drops to 0. Ability heals
 * the caster by an amount set by the stored zombie ability level, capped at max health. It then
 * heals each player within 5 blocks on every axis who is on the caster's arena team by a smaller
 * amount. Ability does nothing if the caster has no arena or the ability level is outside 1 to 9.
 */
package com.alnetix.kits.zombie;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.SettingsManager;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ZombieAbility implements Listener {
	@EventHandler
	public void click(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// the ability is only ready once the player's level has reached 100
		if(p.getLevel() != 100) {
			return;
		}
		// The comparison ignores case, so "Zombie" matches. If the entry is missing, getString
		// gives null and this call throws.
		if(!SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("zombie")) {
			return;
		}
		// Left clicks and other actions fall through and have no effect.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
    		// Only these five sword materials trigger the ability, and any other item in hand does
    		// nothing.
    		if(p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)
    			|| p.getItemInHand().getType().equals(Material.GOLD_SWORD)
    			|| p.getItemInHand().getType().equals(Material.IRON_SWORD)
    			|| p.getItemInHand().getType().equals(Material.STONE_SWORD)
    			|| p.getItemInHand().getType().equals(Material.WOOD_SWORD)
    			) {    			
    			// The ability level is parsed from "<name>.zombie.ability", and a non-numeric or
    			// missing value throws NumberFormatException before the level is reset.
    			Ability(p, Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.ability")));
    			
    			// The reset runs after Ability returns even if Ability did nothing for lack of an
    			// arena, so the full charge is spent either way.
    			p.setLevel(0);
    		}
    	}
	}

	/**
	 * Applies one heal. The caller passes the ability level already parsed from settings.
	 */
	public static void Ability(Player p, int level) {
		Arena arena = ArenaManager.getInstance().getArena(p);
	// Team membership comes from the arena, so without one there is no one to compare against.
	if(arena == null){return;}
			// The caster's heal rises by 0.5 per level, from 2.5 at level 1 to 6.5 at level 9. The
			// ally heal is half the caster's heal except at level 2 (1) and level 6 (2).
			if(level == 1){
    			// This branch has the same effect as a Math.min cap. Example: health 18.5 with max
    			// 20 gives 21 ≥ 20, so health is set to 20. Health 10 becomes 12.5.
    			if( p.getHealth() + 2.5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+2.5); 
    			}
    			
    			// The box reaches 5 blocks from the caster in x, y and z, and entities that are
    			// not players are skipped.
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        // The team names are compared with case ignored, so players on other teams
    			        // get nothing.
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	// Example: an ally at 19.5 of 20 gets min(20.75, 20) = 20.
    			        	nearby.setHealth(Math.min(nearby.getHealth()+1.25, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			// Level 2: the caster gets +3 and each ally gets +1.
    			if(level == 2){
    			if( p.getHealth() + 3 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+3); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+1, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			if(level == 3){
    			if( p.getHealth() + 3.5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+3.5); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+1.75, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			// Level 4: the caster gets +4 and each ally gets +2.
    			if(level == 4){
    			if( p.getHealth() + 4 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+4); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+2, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			if(level == 5){
    			if( p.getHealth() + 4.5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+4.5); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+2.25, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			// Level 6: the caster gets +5 and each ally gets +2, the same ally amount as level
    			// 4.
    			if(level == 6){
    			if( p.getHealth() + 5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+5); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+2, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			if(level == 7){
    			if( p.getHealth() + 5.5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+5.5); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+2.75, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			// Level 8: the caster gets +6 and each ally gets +3.
    			if(level == 8){
    			if( p.getHealth() + 6 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+6); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+3, nearby.getMaxHealth()));
    			        }
    			    }
    			}
			}
    			
    			// Level 9 is the highest handled, so 10 or more heals no one and still costs the
    			// charge.
    			if(level == 9){
    			if( p.getHealth() + 6.5 >= p.getMaxHealth() ){
    				p.setHealth(p.getMaxHealth());
    			}
    			else{
    				p.setHealth(p.getHealth()+6.5); 
    			}
    			
    			for(Entity ent : p.getNearbyEntities(5, 5, 5)){
    			    if(ent instanceof Player){
    			        Player nearby = (Player)ent;
    			        if(arena.getPlayerTeam(p).equalsIgnoreCase(arena.getPlayerTeam(nearby))){
    			        	nearby.setHealth(Math.min(nearby.getHealth()+3.25, nearby.getMaxHealth()));
    			        }
    			    }
    			}
    			}
	}
}
