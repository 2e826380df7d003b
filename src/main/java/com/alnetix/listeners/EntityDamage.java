/*
 * Runs a team arena game from Bukkit events, with arena membership looked up per player through
 * ArenaManager. Damage is blocked in the lobby phases, and each hit a player lands, in melee or
 * with an arrow, raises their experience level by an amount set by their kit. Pickaxes and kit
 * items are stripped from death drops, and the killer is paid coins by permission tier. On
 * respawn, a player whose team's wither health is zero or below goes to the lobby and leaves the
 * arena; any other player is re-equipped and placed at team spawns. Teams with no members are then
 * dropped from the alive list, and the game ends when one team remains.
 */
package com.alnetix.listeners;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.alnetix.Stats;
import com.alnetix.Vars;
import com.alnetix.kits.creeper.CreeperKit;
import com.alnetix.kits.doctor.DoctorKit;
import com.alnetix.kits.dragon.DragonKit;
import com.alnetix.kits.skeleton.SkeletonKit;
import com.alnetix.kits.zombie.ZombieKit;
import com.alnetix.utilities.ItemUtil;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDamage implements Listener  {
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e){
		// Only players are handled; damage to any other entity passes through unchanged.
		if(!(e.getEntity() instanceof Player)) return;
		Player p = (Player) e.getEntity();
		Arena a = ArenaManager.getInstance().getArena(p);
		// Players outside every arena are left alone, so damage outside a game is untouched.
		if(a == null) return;
		// Damage is cancelled only in the LOBBY and BWALLS states; in any other state the event
		// goes ahead.
		if(a.getState() == Arena.ArenaState.LOBBY || a.getState() == Arena.ArenaState.BWALLS){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void Melee(EntityDamageByEntityEvent e){
		// The gain is chosen by the kit name stored at "<name>.current" in the kits config,
		// compared ignoring case, and it applies whatever entity was hit.
		if(e.getDamager() instanceof Player){
			Player p = (Player) e.getDamager();
			// The stored kit name is read again for each branch, but it is one string, so at most
			// one branch adds to the level.
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("zombie")){
				p.setLevel(p.getLevel()+12);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("enderman")){
				p.setLevel(p.getLevel()+20);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("creeper")){
				p.setLevel(p.getLevel()+20);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("herobrine")){
				p.setLevel(p.getLevel()+25);
			}
			// Flight is enabled once the level reaches 100, e.g. 96 + 12 = 108 before the cap.
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("dragon")){
				p.setLevel(p.getLevel()+12);
				if(p.getLevel() >= 100){
					p.setAllowFlight(true);
				}
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("doctor")){
				p.setLevel(p.getLevel()+8);
			}
			// The cap is applied after the kit's gain, e.g. a herobrine player at level 80 goes to
			// 105 and is then set to 100; the dragon flight check above sees the level before this
			// cap.
			if(p.getLevel() >= 100){
				p.setLevel(100);
			}
		}
	}
	@EventHandler
	public void Bow(EntityDamageByEntityEvent e){
		// Uses the same per-kit gains and cap as Melee, but credits the player who shot the arrow
		// that hit.
		if(e.getDamager() instanceof Arrow){
			Arrow ar = (Arrow) e.getDamager();
			// arrows shot by mobs or dispensers have no player shooter
			if(!(ar.getShooter() instanceof Player)) return;
			Player p = (Player) ar.getShooter();
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("zombie")){
				p.setLevel(p.getLevel()+12);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("enderman")){
				p.setLevel(p.getLevel()+20);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("creeper")){
				p.setLevel(p.getLevel()+20);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("herobrine")){
				p.setLevel(p.getLevel()+25);
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("dragon")){
				p.setLevel(p.getLevel()+12);
				if(p.getLevel() >= 100){
					p.setAllowFlight(true);
				}
			}
			if(SettingsManager.getKits().getString(p.getName() + ".current").equalsIgnoreCase("doctor")){
				p.setLevel(p.getLevel()+8);
			}
			if(p.getLevel() >= 100){
				p.setLevel(100);
				return;
			}
		}
	}
	
	@EventHandler
	public void Click(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Only clicks in the inventory titled "§6Arenas" are handled, and they are cancelled so
		// its items cannot be moved or taken.
		if (e.getInventory().getName().equals("§6Arenas")) {
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR))
				return;
			// The arena name is the clicked item's display name with its "§a" colour codes
			// stripped; a name ArenaManager does not know gets "§cError: 01" and no join.
			String arena = e.getCurrentItem().getItemMeta().getDisplayName();
			Arena a = ArenaManager.getInstance().getArena(
					arena.replaceAll("§a", ""));
			if (a == null) {
				p.sendMessage("§cError: 01");
				return;
			}
			a.addPlayer(p);
		}
	}
	

	/**
	 * Walks the drop list by index from the end and goes on to the next drop after a removal, so
	 * no drop is skipped. Each kit's GiveKitItem is called before its items list is compared
	 * against the drop, once per drop.
	 */
	@EventHandler
	public void deathevent(PlayerDeathEvent e){
		drops:
		for(int i = e.getDrops().size() - 1; i >= 0; i--){
			e.getEntity().sendMessage("Item: " + e.getDrops().get(i).getItemMeta().getDisplayName());
			// These three pickaxe types are removed before any kit list is checked.
			if(e.getDrops().get(i).getType().equals(Material.DIAMOND_PICKAXE) || e.getDrops().get(i).getType().equals(Material.IRON_PICKAXE) || e.getDrops().get(i).getType().equals(Material.STONE_PICKAXE)){
				e.getDrops().remove(i);
				continue;
			}

			DragonKit.GiveKitItem(e.getEntity());
			for(ItemStack item : DragonKit.items){
				// ItemStack equality compares type, amount, durability and meta, so only drops
				// identical to a kit item are removed.
				if(e.getDrops().get(i).equals(item)){
					e.getDrops().remove(i);
					continue drops;
				}
			}

			CreeperKit.GiveKitItem(e.getEntity());
			for(ItemStack item : CreeperKit.items){
				if(e.getDrops().get(i).equals(item)){
					e.getDrops().remove(i);
					continue drops;
				}
			}

			DoctorKit.GiveKitItem(e.getEntity());
			for(ItemStack item : DoctorKit.items){
				if(e.getDrops().get(i).equals(item)){
					e.getDrops().remove(i);
					continue drops;
				}
			}

			SkeletonKit.GiveKitItem(e.getEntity());
			for(ItemStack item : SkeletonKit.items){
				if(e.getDrops().get(i).equals(item)){
					e.getDrops().remove(i);
					continue drops;
				}
			}

			ZombieKit.GiveKitItem(e.getEntity());
			for(ItemStack item : ZombieKit.items){
				if(e.getDrops().get(i).equals(item)){
					e.getDrops().remove(i);
					continue drops;
				}
			}
		}
	}
	
	@EventHandler
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		// The arena is found from the killer, not the victim, so a death counts only when the
		// killer is in an arena.
		Arena a = ArenaManager.getInstance().getArena(k);
		if(a == null) return;
		e.setDeathMessage("§a§l"
				+ p.getName() + " §ehas been killed by §a§l" + k.getName());
		// It is a final kill when the victim's team wither has zero health or less; both branches
		// add one kill and differ only in the coin table.
		if (a.getWitherHealth(a.getPlayerTeam(p)) <= 0) {
			Stats.addKills(k, 1);

			// Tiers are tried in the order normal, vip, vip+, mvp, mvp+, and the first match wins,
			// e.g. a killer holding both normal and mvp gets 30 coins; a killer with none of them
			// gets the kill but no coins.
			if (k.hasPermission("alnetix.finalkill.normal")) {
				Stats.addCoins(k, 30);
				k.sendMessage("§eYou finished §b" + p.getName()
						+ "§e and earned §b" + "30 §ecoins!");
			} else if (k.hasPermission("alnetix.finalkill.vip")) {
				Stats.addCoins(k, 40);
				k.sendMessage("§eYou finished §b" + p.getName()
						+ "§e and earned §b" + "40 §ecoins!");
			} else if (k.hasPermission("alnetix.finalkill.vip+")) {
				Stats.addCoins(k, 50);
				k.sendMessage("§eYou finished §b" + p.getName()
						+ "§e and earned §b" + "50 §ecoins!");
			} else if (k.hasPermission("alnetix.finalkill.mvp")) {
				Stats.addCoins(k, 60);
				k.sendMessage("§eYou finished §b" + p.getName()
						+ "§e and earned §b" + "60 §ecoins!");
			} else if (k.hasPermission("alnetix.finalkill.mvp+")) {
				Stats.addCoins(k, 70);
				k.sendMessage("§eYou finished §b" + p.getName()
						+ "§e and earned §b" + "70 §ecoins!");
			}
		} else {
			Stats.addKills(k, 1);

			// Same tier order as final kills at half the amounts, from 15 up to 35 coins.
			if (k.hasPermission("alnetix.kill.normal")) {
				Stats.addCoins(k, 15);
				k.sendMessage("§eYou killed §b" + p.getName()
						+ "§e and earned §b" + "15 §ecoins!");
			} else if (k.hasPermission("alnetix.kill.vip")) {
				Stats.addCoins(k, 20);
				k.sendMessage("§eYou killed §b" + p.getName()
						+ "§e and earned §b" + "20 §ecoins!");
			} else if (k.hasPermission("alnetix.kill.vip+")) {
				Stats.addCoins(k, 25);
				k.sendMessage("§eYou killed §b" + p.getName()
						+ "§e and earned §b" + "25 §ecoins!");
			} else if (k.hasPermission("alnetix.kill.mvp")) {
				Stats.addCoins(k, 30);
				k.sendMessage("§eYou killed §b" + p.getName()
						+ "§e and earned §b" + "30 §ecoins!");
			} else if (k.hasPermission("alnetix.kill.mvp+")) {
				Stats.addCoins(k, 35);
				k.sendMessage("§eYou killed §b" + p.getName()
						+ "§e and earned §b" + "35 §ecoins!");
			}
		}
	}

	/**
	 * Removes the player from whichever arena holds them; does nothing if none does.
	 */
	public void leave(Player p) {
		Arena a = ArenaManager.getInstance().getArena(p);
		if(a == null) return;
		a.removePlayer(p);
	}

	@EventHandler
	public void respawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getArena(p);
		 if(a != null) {
			// The same wither-health test as in death decides between sending the player to the
			// lobby and respawning them in the game.
			if (a.getWitherHealth(a.getPlayerTeam(p)) <= 0) {
	
				// Without a configured "Spawn" the handler returns here, so the team pruning and
				// win check below are skipped for this respawn.
				if (SettingsManager.getSpawn().get("Spawn") == null)
					return;
				e.setRespawnLocation(Main.getSpawn());
				// The lobby hotbar is rebuilt from an empty inventory: the Play axe in slot 0, the
				// player's own skull for stats in slot 1 and the Shop emerald in slot 7.
				e.getPlayer().getInventory().clear();
				e.getPlayer()
						.getInventory()
						.setItem(
								7,
								ItemUtil.get(Material.EMERALD,
										"§aShop §7(Right Click)", null, 0, 0,
										1, ""));
				e.getPlayer()
						.getInventory()
						.setItem(
								1,
								ItemUtil.getSkull(e.getPlayer().getName(),
										"§aMy Stats §7(Right Click)"));
				e.getPlayer()
						.getInventory()
						.setItem(
								0,
								ItemUtil.get(Material.DIAMOND_AXE,
										"§aPlay §7(Right Click)", null, 0, 0, 1,
										""));
				leave(e.getPlayer());
			} else if (a.getWitherHealth(a.getPlayerTeam(p)) > 0) {
				// These kit item lists are static and are the same lists deathevent compares drops
				// against, so clearing them affects every player before GiveItems re-equips this
				// one.
				ZombieKit.items.clear();
				CreeperKit.items.clear();
				SkeletonKit.items.clear();
	
				a.GiveItems(p);
	
				// The respawn location is picked by matching the team name, ignoring case, against
				// red, blue, green and yellow.
				if (a.getPlayerTeam(p).equalsIgnoreCase("red")) {
					e.setRespawnLocation(a.getRedSpawnLocation());
				}
	
				p.teleport(a.getRedSpawnLocation());
	
				if (a.getPlayerTeam(p).equalsIgnoreCase("blue")) {
					e.setRespawnLocation(a.getBlueSpawnLocation());
				}
				p.teleport(a.getBlueSpawnLocation());
	
				if (a.getPlayerTeam(p).equalsIgnoreCase("green")) {
					e.setRespawnLocation(a.getGreenSpawnLocation());
				}
	
				p.teleport(a.getGreenSpawnLocation());
	
				if (a.getPlayerTeam(p).equalsIgnoreCase("yellow")) {
					e.setRespawnLocation(a.getYellowSpawnLocation());
				}
	
				p.teleport(a.getYellowSpawnLocation());
			}
	
				
			// A team whose member list is empty is removed from the alive list by its lowercase
			// name; the game is over once one name is left.
			if (a.getGreenTeam().size() <= 0) {
				a.getAliveTeam().remove("green");
			}
			if (a.getBlueTeam().size() <= 0) {
				a.getAliveTeam().remove("blue");
			}
			if (a.getRedTeam().size() <= 0) {
				a.getAliveTeam().remove("red");
			}
			if (a.getYellowTeam().size() <= 0) {
				a.getAliveTeam().remove("yellow");
			}
			// Every arena player is returned to the lobby spawn, each member of the winning team
			// gets one win and 500 coins, then every player is removed from the arena.
			if (a.getAliveTeam().size() == 1) {
				String team = a.getAliveTeam().get(0);
				for (Player all : a.getPlayers()) {
					all.sendMessage("§eTeam §b" + team + "§e has winning the game!");
					// The arena goes back to LOBBY as soon as the first player in the loop is
					// handled.
					a.state =Arena.ArenaState.LOBBY;
					// A missing "Spawn" entry leaves the handler from inside the loop, so the
					// wins, coins, leave and rollback below do not happen.
					if (SettingsManager.getSpawn().get("Spawn") == null)
						return;
					all.teleport(Main.getSpawn());
					e.setRespawnLocation(Main.getSpawn());
					all.getInventory().clear();
					all.getInventory()
							.setItem(
									7,
									ItemUtil.get(Material.EMERALD,
											"§aShop §7(Right Click)", null, 0, 0,
											1, ""));
					all.getInventory().setItem(1,
							ItemUtil.getSkull(all.getName(), "§aMy Stats §7(Right Click)"));
					all.getInventory()
							.setItem(
									0,
									ItemUtil.get(Material.DIAMOND_AXE,
											"§aPlay §7(Right Click)", null, 0, 0, 1,
											""));
				}
				// Only the winning team is rewarded, and only members still in its list at this
				// point.
				if (team.equalsIgnoreCase("red")) {
					for (Player all : a.getRedTeam()) {
						Stats.addWins(all, 1);
						Stats.addCoins(all, 500);
					}
				} else if (team.equalsIgnoreCase("blue")) {

					for (Player all : a.getBlueTeam()) {
						Stats.addWins(all, 1);
						Stats.addCoins(all, 500);
					}
				} else if (team.equalsIgnoreCase("green")) {
					for (Player all : a.getGreenTeam()) {
						Stats.addWins(all, 1);
						Stats.addCoins(all, 500);
					}
				} else if (team.equalsIgnoreCase("yellow")) {
					for (Player all : a.getYellowTeam()) {
						Stats.addWins(all, 1);
						Stats.addCoins(all, 500);
					}
				}
				// Runs after the rewards, so each winner is paid while still listed in their team.
				for (Player all : a.getPlayers()) {
					leave(all);
				}
				// The walls and every recorded block come back for the next game, and the game's
				// tasks end.
				Vars.RollBack(a);
				a.stop();
			}
		}
	}
}
