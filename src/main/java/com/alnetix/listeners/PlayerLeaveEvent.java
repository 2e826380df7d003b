/*
 * Sets up players in the hub on join, cleans up after them on quit, and keeps named zombies from
 * dying when a player hits them. On join, the player's max health is reset and they are moved out
 * of the Game and Lobby sets into Hub. If a spawn is configured, default stats and kit entries are
 * written for first-time players, then the player is teleported to spawn and given the hub items.
 * On quit, `leave` finds the player's arena through `ArenaManager` and removes them from it.
 */
package com.alnetix.listeners;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.alnetix.Stats;
import com.alnetix.utilities.ItemUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerLeaveEvent implements Listener {
	@EventHandler
	   public void onZombieDamage(EntityDamageByEntityEvent e)
	   {
		  // Only melee or projectile-less hits where a player is the direct damager count; the
		  // team's zombie health itself is lowered by Click.damage.
		  if(e.getEntity() instanceof Zombie && e.getDamager() instanceof Player) {
			  Zombie z = (Zombie) e.getEntity();
			  
			  // Zombies with no custom name take normal damage; only named ones are refilled to
			  // max health.
			  if(e.getEntity().getCustomName() == null) {
				  return;
			  }
			  
			  // the zombie itself never dies; its damage is tracked in the arena's wither health
			  z.setHealth(z.getMaxHealth());
		  }
	   }
	 
	  @EventHandler
	    public void onPlayerJoin(PlayerJoinEvent e) {
		  Player p = e.getPlayer();

		  p.getLocation();
		  
		  new BukkitRunnable()
	      {
	        public void run()
	        {
	        }
	      }.runTaskTimer(Main.getInstance(), 0, 20);

		  
		  // This runs before the spawn check below, so max health goes back to 20 even when the
		  // rest of setup is skipped.
		  p.setMaxHealth(20);
		  
		  // The Hub, Game and Lobby sets are updated before the early return, so a player counts
		  // as in the hub even when no spawn exists.
		  Main.Game.remove(p);
		  Main.Hub.add(p);
		  Main.Lobby.remove(p);
	      
	      // With no "Spawn" entry in the spawn config, the method stops here: no stats or kits are
	      // seeded, and there is no teleport and no hub items.
	      if(SettingsManager.getSpawn().get("Spawn") == null) {
	    	  return;
	      }
	      // Stats are keyed as "Players.<name>". Only a name with no entry is zeroed, so returning
	      // players keep their coins, kills and wins.
	      if (!SettingsManager.getStats().contains("Players." + p.getName())) {

	    	  Stats.setCoins(p, 0);
	    	  Stats.setKills(p, 0);
	    	  Stats.setWins(p, 0);
	      }
	      
	      // Kit entries sit under the player's name. On first join the current kit is set to
	      // "zombie", and each of the five classes gets the string "1" for kit, ability, skill1
	      // and skill2, e.g. "<name>.dragon.skill2" = "1".
	      if(!SettingsManager.getKits().contains(p.getName())) {
	    	  SettingsManager.getKits().set(p.getName() + ".current", "zombie");
	    	  
	    	  //zombie
	    	  SettingsManager.getKits().set(p.getName() + ".zombie.kit", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".zombie.ability", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".zombie.skill1", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".zombie.skill2", "1");
	    	  
	    	  //skeleton
	    	  SettingsManager.getKits().set(p.getName() + ".skeleton.kit", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".skeleton.ability", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".skeleton.skill1", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".skeleton.skill2", "1");
	    	  
	    	  //creeper
	    	  SettingsManager.getKits().set(p.getName() + ".creeper.kit", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".creeper.ability", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".creeper.skill1", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".creeper.skill2", "1");
	    	  
	    	  //dragon
	    	  SettingsManager.getKits().set(p.getName() + ".dragon.kit", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".dragon.ability", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".dragon.skill1", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".dragon.skill2", "1");
	    	  
	    	  //doctor
	    	  SettingsManager.getKits().set(p.getName() + ".doctor.kit", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".doctor.ability", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".doctor.skill1", "1");
	    	  SettingsManager.getKits().set(p.getName() + ".doctor.skill2", "1");

	      }
	     
	      e.getPlayer().teleport(Main.getSpawn());
	      // The inventory is cleared first so only the hub items remain: Play in slot 0, the stats
	      // skull in slot 1 and Shop in slot 7.
	      e.getPlayer().getInventory().clear();
	      e.getPlayer().getInventory().setItem(7, ItemUtil.get(Material.EMERALD, "§a" + "Shop" + " §7" + "(Right Click)", null, 0, 0, 1, ""));
	      e.getPlayer().getInventory().setItem(0, ItemUtil.get(Material.DIAMOND_AXE, "§a" + "Play" + " §7" + "(Right Click)", null, 0, 0, 1, ""));
	      e.getPlayer().getInventory().setItem(1, ItemUtil.getSkull(e.getPlayer().getName(), "§a" + "My Stats" + " §7" + "(Right Click)"));
	    }
	 
	 @EventHandler
	    public void onPlayerQuit(PlayerQuitEvent e) {
		 leave(e.getPlayer());
	    }
	 
	 public void leave(Player p) {
		 // A null result means the player is in no arena, so there is nothing to remove.
		 Arena a = ArenaManager.getInstance().getArena(p);

		 if(a == null) {
			 return;
		 }
		 
		 a.removePlayer(p);
	 }
}
