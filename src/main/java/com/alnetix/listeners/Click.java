/*
 * Handles the Bukkit events of a four-team arena game: chat routing, mob spawning and targeting,
 * hits on team zombies and team blocks, hub and lobby item clicks, menu clicks, item drops and kit
 * potions. Nearly every handler first looks up the player's or entity's arena through
 * ArenaManager. A null arena means the hub, and the LOBBY state means players are waiting for the
 * game to start. Team membership lives in the arena's four team lists, and each team's remaining
 * strength lives in the arena's wither health map, which both zombie hits and block hits subtract
 * from. Menus are recognised only by exact inventory titles and item display names, while kit
 * choices and upgrade levels are written to the SettingsManager kits configuration under the
 * player's name.
 */
package com.alnetix.listeners;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Inventories;
import com.alnetix.LobbySign;
import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.alnetix.Stats;
import com.alnetix.kits.creeper.CreeperKit;
import com.alnetix.kits.doctor.DoctorKit;
import com.alnetix.kits.dragon.DragonKit;
import com.alnetix.kits.skeleton.SkeletonKit;
import com.alnetix.kits.zombie.ZombieKit;
import com.alnetix.utilities.ItemUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Click implements Listener {

	/**
	 * Cancels every combustion of any zombie, whatever the cause, so no zombie is set on fire, the
	 * team zombies included.
	 */
	@EventHandler
	public void onEntityCombust(EntityCombustEvent e) {
		if (e.getEntity() instanceof Zombie) {
			e.setCancelled(true);
		}
	}

	/**
	 * Replaces the normal chat broadcast by sending the line by hand to a chosen group. Hub
	 * players (no arena) reach only other hub players, and lobby players reach everyone in their
	 * arena. In a started game the line goes only to the sender's team, with a coloured team
	 * prefix.
	 */
	@EventHandler
	public void chat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (ArenaManager.getInstance().getArena(all) == null) {
					all.sendMessage(
							e.getPlayer().getDisplayName() + ": " + e.getMessage());
				}
			}
		} else if (a != null) {
			if (a.getState() == Arena.ArenaState.LOBBY) {
				for (Player all : a.getPlayers()) {
					all.sendMessage(e.getPlayer().getDisplayName() + " - " + e.getMessage());
				}
			} else if (a.getPlayerTeam(p).equalsIgnoreCase("red")) {
				for (Player all : a.getRedTeam()) {
					all.sendMessage("§c[RED] " + e.getPlayer().getDisplayName() + ": " + e.getMessage());
				}
			} else if (a.getPlayerTeam(p).equalsIgnoreCase("blue")) {
				for (Player all : a.getBlueTeam()) {
					all.sendMessage("§9[BLUE] " + e.getPlayer().getDisplayName() + ": " + e.getMessage());
				}
			} else if (a.getPlayerTeam(p).equalsIgnoreCase("green")) {
				for (Player all : a.getGreenTeam()) {
					all.sendMessage("§a[GREEN] " + e.getPlayer().getDisplayName() + ": " + e.getMessage());
				}
			} else if (a.getPlayerTeam(p).equalsIgnoreCase("yellow")) {
				for (Player all : a.getYellowTeam()) {
					all.sendMessage("§e[YELLOW] " + e.getPlayer().getDisplayName() + ": " + e.getMessage());
				}
			}
		}
		// Cancelled in every case at the end so the server's own broadcast never repeats the
		// message to players outside the chosen group.
		e.setCancelled(true);
	}

	/**
	 * Spawns of entities with no arena are left alone, and dropped items always spawn. Inside an
	 * arena, everything else is cancelled except the four stored team zombies.
	 */
	@EventHandler
	public void doNotMobSpawning(EntitySpawnEvent e) {
		Entity ent = e.getEntity();
		Arena a = ArenaManager.getInstance().getArena(ent);
		if (ent instanceof Item) {
			return;
		} else if (a == null) {
			return;
		} else if (ent instanceof Zombie) {
			Zombie z = (Zombie) ent;
			if (a.getBlueWither().equals(z)
					|| a.getGreenWither().equals(z)
					|| a.getRedWither().equals(z)
					|| a.getYellowWither().equals(z)) {
				return;
			}
		}
		e.setCancelled(true);
	}

	/**
	 * Any zombie with a custom name never gets to pick a target, which covers the named team
	 * zombies. Unnamed zombies target normally.
	 */
	@EventHandler
	public void onEntityTarget(EntityTargetEvent e) {
		if (e.getEntity() instanceof Zombie) {
			Zombie z = (Zombie) e.getEntity();
			if (z.getCustomName() != null) {
				e.setCancelled(true);
			}
		}
	}

	/**
	 * Takes over every hit of a player on a zombie: vanilla damage is cancelled at once and then
	 * applied by hand. For a named team zombie the same damage, cast to int, also comes off that
	 * team's wither health. The zombie is removed once that pool reaches 0 or below.
	 */
	@EventHandler
	public void damage(EntityDamageByEntityEvent e) {
		if ((e.getEntity() instanceof Zombie) && (e.getDamager() instanceof Player)) {
			Player p = (Player) e.getDamager();
			Arena a = ArenaManager.getInstance().getArena(p);
			double d = e.getDamage();
			// Cancelled before the arena lookup, so a player outside any arena can't hurt a zombie
			// at all.
			e.setCancelled(true);
			if (a == null) {
				return;
			}
			Zombie z = (Zombie) e.getEntity();
			// The player's own team zombie refuses the hit below and takes no damage
			if (z.getCustomName() == null || !ChatColor.stripColor(z.getCustomName()).equalsIgnoreCase(a.getPlayerTeam(p) + " Zombie")) {
				// Damage is dealt directly, since the event was cancelled. The name test above
				// strips colours, so '§cRed Zombie' becomes 'Red Zombie', which matches team 'red'
				// plus ' Zombie' when case is ignored.
				z.damage(d);
			}
			// Named team zombies share the team's wither health pool
			if (z.getCustomName() != null) {
				// Here the raw coloured name is matched, so the colour code must be the team's
				// own; a zombie named with a different colour matches none of the four blocks.
				if (z.getCustomName().equalsIgnoreCase("§cRed Zombie")) {
					if (a.getPlayerTeam(p).equalsIgnoreCase("red")) {
						p.sendMessage("§cYou cannot attack your zombie!");
						e.setCancelled(true);
					} else {
						// Example: with the red pool at 50, a hit of 4.7 gives (int) 4.7 = 4, and
						// 46 is stored. The value is read through getWitherHealth(team) and
						// written into the map returned by getWitherHealth().
						a.getWitherHealth().put("red", (a.getWitherHealth("red")) - (int) d);
						if ((a.getWitherHealth().get("red")) <= 0) {
							// The same pool is also lowered by hitTeamBlock, so hits on the team
							// zombie and on the team block count toward one shared total.
							z.remove();
						}
					}
				}
				if (z.getCustomName().equalsIgnoreCase("§9Blue Zombie")) {
					if (a.getPlayerTeam(p).equalsIgnoreCase("blue")) {
						p.sendMessage("§cYou cannot attack your zombie!");
						e.setCancelled(true);
					} else {
						a.getWitherHealth().put("blue", (a.getWitherHealth("blue")) - (int) d);
						if ((a.getWitherHealth().get("blue")) <= 0) {
							z.remove();
						}
					}
				}
				if (z.getCustomName().equalsIgnoreCase("§aGreen Zombie")) {
					if (a.getPlayerTeam(p).equalsIgnoreCase("green")) {
						p.sendMessage("§cYou cannot attack your zombie!");
						e.setCancelled(true);
					} else {
						a.getWitherHealth().put("green", (a.getWitherHealth("green")) - (int) d);
						if ((a.getWitherHealth().get("green")) <= 0) {
							z.remove();
						}
					}
				}
				if (z.getCustomName().equalsIgnoreCase("§eYellow Zombie")) {
					if (a.getPlayerTeam(p).equalsIgnoreCase("yellow")) {
						p.sendMessage("§cYou cannot attack your zombie!");
						e.setCancelled(true);
					} else {
						a.getWitherHealth().put("yellow", (a.getWitherHealth("yellow")) - (int) d);
						if ((a.getWitherHealth().get("yellow")) <= 0) {
							z.remove();
						}
					}
				}
			}
		}
	}

	/**
	 * Does two jobs. A diamond pickaxe opens the setup menu for a player with an entry in
	 * Inventories.CheckWhichArena, even outside any arena. In a LOBBY arena, the four wool items
	 * move the player onto a team.
	 */
	@EventHandler
	public void Interact(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE)) {
			if (Inventories.CheckWhichArena.get(p) != null) {
				p.openInventory(Inventories.setup(p));
			}
		}
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null) {
			return;
		}
		if (a.getState().equals(Arena.ArenaState.LOBBY)) {
			// These stacks are built only for comparison. ItemStack.equals checks type, data
			// value, amount and meta, so the held stack must equal one of them in all of these,
			// display name included, to select a team.
			ItemStack redwool = ItemUtil.get(Material.WOOL, "§cClick to select the red team!", null, 0, 14, 1, "");
			ItemStack bluewool = ItemUtil.get(Material.WOOL, "§1Click to select the blue team!", null, 0, 11, 1, "");
			ItemStack greenwool = ItemUtil.get(Material.WOOL, "§aClick to select the green team!", null, 0, 13, 1, "");
			ItemStack yellowwool = ItemUtil.get(Material.WOOL, "§eClick to select the yellow team!", null, 0, 4, 1, "");
			if (a.getState() == Arena.ArenaState.LOBBY) {
				if (e.getPlayer().getItemInHand().equals(redwool)) {
					// The capacity uses integer division of the arena's player count by 4 and
					// still admits a team at exactly that size. With 8 players the limit is 8/4 =
					// 2, so a team of 2 accepts and grows to 3. With 3 players the limit is 0, so
					// only an empty team accepts.
					if (a.getRedTeam().size() <= a.getPlayersSize() / 4) {
						p.sendMessage("§cYou selected the red team!");
						if (!a.getRedTeam().contains(p)) {
							// Adding only when absent and removing from the other three lists
							// keeps the player on at most one team. Picking the same team again
							// changes nothing except repeating the message.
							a.getRedTeam().add(p);
						}
						a.getBlueTeam().remove(p);
						a.getGreenTeam().remove(p);
						a.getYellowTeam().remove(p);
					} else {
						p.sendMessage("§cRed team is full!");
					}
				} else if (e.getPlayer().getItemInHand().equals(bluewool)) {
					if (a.getBlueTeam().size() <= a.getPlayersSize() / 4) {
						p.sendMessage("§1You selected the blue team!");
						if (!a.getBlueTeam().contains(p)) {
							a.getBlueTeam().add(p);
						}
						a.getRedTeam().remove(p);
						a.getGreenTeam().remove(p);
						a.getYellowTeam().remove(p);
					} else {
						p.sendMessage("§cBlue team is full!");
					}
				} else if (e.getPlayer().getItemInHand().equals(greenwool)) {
					if (a.getGreenTeam().size() <= a.getPlayersSize() / 4) {
						p.sendMessage("§aYou selected the green team!");
						// Same rule as red and blue; doing the removals before the add gives the
						// same final lists.
						a.getBlueTeam().remove(p);
						a.getRedTeam().remove(p);
						if (!a.getGreenTeam().contains(p)) {
							a.getGreenTeam().add(p);
						}
						a.getYellowTeam().remove(p);
					} else {
						p.sendMessage("§cGreen team is full!");
					}
				} else if (e.getPlayer().getItemInHand().equals(yellowwool)) {
					if (a.getYellowTeam().size() <= a.getPlayersSize() / 4) {
						p.sendMessage("§eYou selected the yellow team!");
						a.getBlueTeam().remove(p);
						a.getRedTeam().remove(p);
						a.getGreenTeam().remove(p);
						if (!a.getYellowTeam().contains(p)) {
							a.getYellowTeam().add(p);
						}
					} else {
						p.sendMessage("§cYellow team is full!");
					}
				}
			}
		}
	}

	/**
	 * Left-clicking the block at a team's wither location lowers that team's wither health by the
	 * held item: 3 for a diamond sword, 2 for an iron sword or diamond axe, 1 for anything else. A
	 * player on that team is refused with a message. At 0 or below, the block turns to air and
	 * every arena player is told.
	 */
	@EventHandler
	public void hitTeamBlock(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null) {
			return;
		}
		if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			Block b = e.getClickedBlock();
			// Location.equals compares world, x, y, z, yaw and pitch, so the stored wither
			// location must equal the clicked block's location in all of them to count as a hit.
			if (b.getLocation().equals(a.getBlueWitherLocation())) {
				if (a.getBlueTeam().contains(p)) {
					p.sendMessage("§cYou cant attack your team!");
					return;
				}
				if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
					// Example: blue pool at 4. A diamond sword hit leaves 1, and an iron sword hit
					// next leaves -1, which triggers the break below.
					a.getWitherHealth().put("blue", (a.getWitherHealth("blue")) - 3);
				} else if (p.getItemInHand().getType().equals(Material.IRON_SWORD)
						|| p.getItemInHand().getType().equals(Material.DIAMOND_AXE)) {
					a.getWitherHealth().put("blue", (a.getWitherHealth("blue")) - 2);
				} else {
					a.getWitherHealth().put("blue", (a.getWitherHealth("blue")) - 1);
				}
				if ((a.getWitherHealth().get("blue")) <= 0) {
					a.getBlueWitherLocation().getBlock().setType(Material.AIR);
					for (Player all : a.getPlayers()) {
						all.sendMessage("§c§lBlue block has been broke!");
					}
					return;
				}
				// Every team branch returns, so one click changes at most one team's pool.
				return;
			}
			if (b.getLocation().equals(a.getRedWitherLocation())) {
				if (a.getRedTeam().contains(p)) {
					p.sendMessage("§cYou cant attack your team!");
					return;
				}
				if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
					a.getWitherHealth().put("red", (a.getWitherHealth("red")) - 3);
				} else if (p.getItemInHand().getType().equals(Material.IRON_SWORD)
						|| p.getItemInHand().getType().equals(Material.DIAMOND_AXE)) {
					a.getWitherHealth().put("red", (a.getWitherHealth("red")) - 2);
				} else {
					a.getWitherHealth().put("red", (a.getWitherHealth("red")) - 1);
				}
				if ((a.getWitherHealth().get("red")) <= 0) {
					a.getRedWitherLocation().getBlock().setType(Material.AIR);
					for (Player all : a.getPlayers()) {
						all.sendMessage("§c§lRed block has been broke!");
					}
					return;
				}
				return;
			}
			if (b.getLocation().equals(a.getGreenWitherLocation())) {
				if (a.getGreenTeam().contains(p)) {
					p.sendMessage("§cYou cant attack your team!");
					return;
				}
				if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
					a.getWitherHealth().put("green", (a.getWitherHealth("green")) - 3);
				} else if (p.getItemInHand().getType().equals(Material.IRON_SWORD)
						|| p.getItemInHand().getType().equals(Material.DIAMOND_AXE)) {
					a.getWitherHealth().put("green", (a.getWitherHealth("green")) - 2);
				} else {
					a.getWitherHealth().put("green", (a.getWitherHealth("green")) - 1);
				}
				if ((a.getWitherHealth().get("green")) <= 0) {
					a.getGreenWitherLocation().getBlock().setType(Material.AIR);
					for (Player all : a.getPlayers()) {
						all.sendMessage("§c§lGreen block has been broke!");
					}
					return;
				}
				return;
			}
			if (b.getLocation().equals(a.getYellowWitherLocation())) {
				if (a.getYellowTeam().contains(p)) {
					p.sendMessage("§cYou cant attack your team!");
					return;
				}
				if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
					a.getWitherHealth().put("yellow", (a.getWitherHealth("yellow")) - 3);
				} else if (p.getItemInHand().getType().equals(Material.IRON_SWORD)
						|| p.getItemInHand().getType().equals(Material.DIAMOND_AXE)) {
					a.getWitherHealth().put("yellow", (a.getWitherHealth("yellow")) - 2);
				} else {
					a.getWitherHealth().put("yellow", (a.getWitherHealth("yellow")) - 1);
				}
				if ((a.getWitherHealth().get("yellow")) <= 0) {
					a.getYellowWitherLocation().getBlock().setType(Material.AIR);
					for (Player all : a.getPlayers()) {
						all.sendMessage("§c§lYellow block has been broke!");
					}
					return;
				}
				return;
			}
		}
	}

	/**
	 * Removes the player from their arena through Arena.removePlayer, and does nothing when they
	 * are in none; the bed item calls it before restoring the hub state.
	 */
	public void leave(Player p) {
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null) {
			return;
		}
		a.removePlayer(p);
	}

	/**
	 * Joins the arena LobbySign.getArena picks, as the Random item and the lobby signs do.
	 */
	private void joinAvailableArena(Player p) {
		Arena arena = LobbySign.getArena();
		// A null result means LobbySign.getArena found no arena to offer; the player only gets the
		// notice and joins nothing.
		if (arena == null) {
			p.sendMessage("§c=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			p.sendMessage("§c§lWe sorry :( ");
			p.sendMessage("§cFor now, there is no available arena");
			p.sendMessage("§cPlease wait for a game to be available");
			p.sendMessage("§c=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			return;
		}
		// Everything about joining beyond this call is left to Arena.addPlayer.
		arena.addPlayer(p);
	}

	/**
	 * Right-clicking a sign whose first line is the join text joins an available arena. The action
	 * is tested first, so getClickedBlock is only read on RIGHT_CLICK_BLOCK, when a block was
	 * clicked.
	 */
	@EventHandler
	public void lobbySign(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		// Compared with equals, so the colour codes, case and brackets on the sign must match
		// exactly.
		if (((Sign) e.getClickedBlock().getState()).getLine(0).equals("§a§l[JOIN]")) {
			joinAvailableArena(e.getPlayer());
		}
	}

	/**
	 * Opens menus or leaves, based on the held item. Outside an arena: the diamond axe opens the
	 * arena list, the apple the zombie upgrades, the gold axe the skeleton upgrades, any item
	 * whose name contains 'Stats' the stats menu, and the emerald the shop. In a LOBBY arena: the
	 * bow opens the kit selector and the bed leaves. Players in a started game get nothing from
	 * here.
	 */
	@EventHandler
	public void interacting(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (ArenaManager.getInstance().getArena(p) == null) {
			if (e.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_AXE)) {
				p.openInventory(Inventories.Arenas(p));
			}
			if (e.getPlayer().getItemInHand().getType().equals(Material.APPLE)) {
				p.openInventory(Inventories.UpgradeZombie(p));
			}
			if (e.getPlayer().getItemInHand().getType().equals(Material.GOLD_AXE)) {
				p.openInventory(Inventories.UpgradeSkeleton(p));
			}
			// The meta is checked for null first because an empty hand or a plain item can have
			// none. The hub skull below is named '§aMy Stats ...', so it matches.
			if (e.getPlayer().getItemInHand().getItemMeta() != null && e.getPlayer().getItemInHand().getItemMeta().hasDisplayName()
					&& e.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains("Stats")) {
				p.openInventory(Inventories.Stats(p));
			}
			if (e.getPlayer().getItemInHand().getType().equals(Material.EMERALD)) {
				p.openInventory(Inventories.shop(p));
			}
		} else if (ArenaManager.getInstance().getArena(p) != null
				&& ArenaManager.getInstance().getArena(p).getState() == Arena.ArenaState.LOBBY) {
			if (e.getPlayer().getItemInHand().getType().equals(Material.BOW)) {
				p.openInventory(Inventories.kitselector());
			}
			// Leaving means: quit the arena, move from the Game and Lobby lists to Hub, restore 20
			// max health, teleport to spawn, and rebuild the hub hotbar with the play axe in slot
			// 0, the stats skull in slot 1 and the shop emerald in slot 7.
			if (e.getPlayer().getItemInHand().getType().equals(Material.BED)) {
				this.leave(p);
				Main.Game.remove(p);
				Main.Hub.add(p);
				Main.Lobby.remove(p);
				e.getPlayer().setMaxHealth(20.0);
				e.getPlayer().teleport(Main.getSpawn());
				// The inventory is cleared before the hub items are placed, so nothing from the
				// lobby stays behind.
				e.getPlayer().getInventory().clear();
				e.getPlayer().getInventory().setItem(7, ItemUtil.get(Material.EMERALD, "§aShop §7(Right Click)", null, 0, 0, 1, ""));
				e.getPlayer().getInventory().setItem(0, ItemUtil.get(Material.DIAMOND_AXE, "§aPlay §7(Right Click)", null, 0, 0, 1, ""));
				e.getPlayer().getInventory().setItem(1, ItemUtil.getSkull(e.getPlayer().getName(), "§aMy Stats §7(Right Click)"));
			}
		}
	}

	/**
	 * Handles clicks in the setup menu, the game selection and the kit selector, and freezes
	 * inventories for hub and lobby players. The setup part does not return after closing, so the
	 * freeze and the later title checks still run for that click.
	 */
	@EventHandler
	public void clickingInventory(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().contains("§aSetup")) {
			// Cancelled first so no setup item can be taken out, even when the player has no arena
			// to set up.
			e.setCancelled(true);
			Arena a = Inventories.CheckWhichArena.get(p);
			if (a == null) {
				return;
			}
			if (e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) {
				return;
			}
			// Each display name maps to one alnetix subcommand, run as the player with the arena
			// id and the team. For example, '§cSet red spawn' on arena 3 runs 'alnetix
			// setteamspawn 3 red'. Matching ignores case but still needs the colour codes.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSet Yellow spawn")) {
				p.performCommand("alnetix setteamspawn " + a.getID() + " yellow");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSet Green spawn")) {
				p.performCommand("alnetix setteamspawn " + a.getID() + " green");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Set blue spawn")) {
				p.performCommand("alnetix setteamspawn " + a.getID() + " blue");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSet red spawn")) {
				p.performCommand("alnetix setteamspawn " + a.getID() + " red");
			}

			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSet Yellow wither spawn")) {
				p.performCommand("alnetix setwitherspawn " + a.getID() + " yellow");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSet Green wither spawn")) {
				p.performCommand("alnetix setwitherspawn " + a.getID() + " green");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Set blue wither spawn")) {
				p.performCommand("alnetix setwitherspawn " + a.getID() + " blue");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSet red wither spawn")) {
				p.performCommand("alnetix setwitherspawn " + a.getID() + " red");
			}

			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSet Yellow Base")) {
				p.performCommand("alnetix setteambase " + a.getID() + " yellow");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSet Green Base")) {
				p.performCommand("alnetix setteambase " + a.getID() + " green");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Set blue Base")) {
				p.performCommand("alnetix setteambase " + a.getID() + " blue");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSet red Base")) {
				p.performCommand("alnetix setteambase " + a.getID() + " red");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSet yellow Wall")) {
				p.performCommand("alnetix setwall " + a.getID() + " yellow");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSet green Wall")) {
				p.performCommand("alnetix setwall " + a.getID() + " green");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Set blue Wall")) {
				p.performCommand("alnetix setwall " + a.getID() + " blue");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSet red Wall")) {
				p.performCommand("alnetix setwall " + a.getID() + " red");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSet the middle")) {
				p.performCommand("alnetix setmiddle " + a.getID());
			}
			if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
				p.closeInventory();
			}
			// The menu closes after every non-empty click, whether or not a name matched; the
			// barrier test above leads to the same close.
			p.closeInventory();
		}
		// Hub and lobby players can't move items in any inventory. In a started game, clicks go
		// through unless a menu branch below cancels them.
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null || (a.getState() == Arena.ArenaState.LOBBY)) {
			e.setCancelled(true);
		}
		if (e.getInventory().getTitle().equalsIgnoreCase(ChatColor.BLUE + "Game selection")) {
			if (e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) {
				return;
			}
			// The redstone torch joins whatever arena LobbySign.getArena offers, just like a join
			// sign.
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_TORCH_ON)) {
				joinAvailableArena(p);
				return;
			}
			// The arena name is the item's display name with every '§a' removed; if no arena has
			// that name, the click is ignored.
			Arena arena = ArenaManager.getInstance().getArena(e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§a", ""));
			if (arena == null) {
				return;
			}
			arena.addPlayer(p);
		}
		if (e.getInventory().getTitle().equals("§bKit Selector")) {
			// Items marked with this lore line are refused before any kit can be chosen.
			if (e.getCurrentItem().getItemMeta().getLore().contains("§cDont aviable in this server")) {
				e.setCancelled(true);
				p.sendMessage("§cDont aviable in this server");
				if (p.isOp()) {
					p.sendMessage("§cIf you want to purchace this kit add the developer in discord: §c§lSampleDev#0001");
				}
				return;
			}
			if (e.getCurrentItem().getType().equals(Material.RAW_BEEF)) {
				// The choice is stored as '<player name>.current' in the kits configuration. The
				// zombie, skeleton and creeper kits close the menu right away, while dragon and
				// doctor need their permission first.
				SettingsManager.getKits().set(p.getName() + ".current", "zombie");
				p.sendMessage("§eYou have selected the §bZombie §eclass");
				p.closeInventory();
			}
			if (e.getCurrentItem().getType().equals(Material.BOW)) {
				SettingsManager.getKits().set(p.getName() + ".current", "skeleton");
				p.sendMessage("§eYou have selected the §bSkeleton §eclass");
				p.closeInventory();
			}
			if (e.getCurrentItem().getType().equals(Material.TNT)) {
				SettingsManager.getKits().set(p.getName() + ".current", "creeper");
				p.sendMessage("§eYou have selected the §bCreeper §eclass");
				p.closeInventory();
			}
			if (e.getCurrentItem().getType().equals(Material.DRAGON_EGG)) {
				if (p.hasPermission("alnetix.class.dragon")) {
					SettingsManager.getKits().set(p.getName() + ".current", "dragon");
					p.sendMessage("§eYou have selected the §cDragon §eclass");
					p.closeInventory();
				} else {
					p.sendMessage("§cYou dont have permission to select the §c§lDragon §ckit!");
				}
			}
			if (e.getCurrentItem().getType().equals(Material.GOLDEN_APPLE)) {
				if (p.hasPermission("alnetix.class.doctor")) {
					SettingsManager.getKits().set(p.getName() + ".current", "doctor");
					p.sendMessage("§eYou have selected the §bDoctor §eclass");
					p.closeInventory();
				} else {
					p.sendMessage("§cYou dont have permission to select the §b§ldoctor §ckit!");
				}
			}
		}
	}

	/**
	 * Hub and lobby players can't drop anything. In a game, only kit items are held back: each
	 * kit's GiveKitItem runs for the player, then the dropped stack is looked up in each kit's
	 * static items list, and a list that matches is cleared after the drop is cancelled.
	 */
	@EventHandler
	public void drop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getArena(p);
		if (a == null || (a.getState() == Arena.ArenaState.LOBBY)) {
			e.setCancelled(true);
			p.sendMessage("§cYou cant drop this item!");
		} else {
			if (a == null) {
				return;
			}
			SkeletonKit.GiveKitItem(p);
			ZombieKit.GiveKitItem(p);
			CreeperKit.GiveKitItem(p);
			DragonKit.GiveKitItem(p);
			DoctorKit.GiveKitItem(p);
			// contains uses ItemStack.equals, so the dropped stack must equal a listed stack in
			// type, data, amount and meta to be held back.
			if (SkeletonKit.items.contains(e.getItemDrop().getItemStack())) {
				p.sendMessage("§cYou cant drop this item!");
				e.setCancelled(true);
				SkeletonKit.items.clear();
			}
			if (ZombieKit.items.contains(e.getItemDrop().getItemStack())) {
				p.sendMessage("§cYou cant drop this item!");
				e.setCancelled(true);
				ZombieKit.items.clear();
			}
			if (CreeperKit.items.contains(e.getItemDrop().getItemStack())) {
				p.sendMessage("§cYou cant drop this item!");
				e.setCancelled(true);
				CreeperKit.items.clear();
			}
			if (DragonKit.items.contains(e.getItemDrop().getItemStack())) {
				p.sendMessage("§cYou cant drop this item!");
				e.setCancelled(true);
				DragonKit.items.clear();
			}
			if (DoctorKit.items.contains(e.getItemDrop().getItemStack())) {
				p.sendMessage("§cYou cant drop this item!");
				e.setCancelled(true);
				DoctorKit.items.clear();
			}
		}
	}

	/**
	 * Applies kit potion effects by display name, ignoring case, and skips items without a display
	 * name. Health potions add 16 health, or 20 for the zombie one, capped at max health. Speed
	 * potions give Speed at amplifier 1 for 300 ticks, which is 15 seconds at 20 ticks a second.
	 */
	@EventHandler
	public void drink(PlayerItemConsumeEvent e) {
		if (!e.getItem().getItemMeta().hasDisplayName()) {
			return;
		}
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSkeleton Health Potion")) {
			// Example: at 10 of 20 health, adding 16 gives 26, and Math.min caps it at 20. The cap
			// matters because setHealth rejects values above max health.
			e.getPlayer().setHealth(Math.min(e.getPlayer().getHealth() + 16.0, e.getPlayer().getMaxHealth()));
		} else if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSkeleton Speed Potion")) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
		}
		// Each kit has its own if chain, and all the names differ, so at most one branch fires for
		// a given item.
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aZombie health potion")) {
			e.getPlayer().setHealth(Math.min(e.getPlayer().getHealth() + 20.0, e.getPlayer().getMaxHealth()));
		} else if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aZombie speed potion")) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
		}
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCreeper health potion")) {
			e.getPlayer().setHealth(Math.min(e.getPlayer().getHealth() + 16.0, e.getPlayer().getMaxHealth()));
		} else if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCreeper speed potion")) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
		}
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDragon health potion")) {
			e.getPlayer().setHealth(Math.min(e.getPlayer().getHealth() + 16.0, e.getPlayer().getMaxHealth()));
		} else if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDragon speed potion")) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
		}
	}

	/**
	 * Moves between shop menus. The iron chestplate in the shop opens the kit upgrade menu, where
	 * each kit item opens its own upgrade menu; dragon needs its permission. Clicks are not
	 * cancelled here; clickingInventory does that for hub and lobby players.
	 */
	@EventHandler
	public void clicking(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getTitle().equalsIgnoreCase("§8AlneTix Shop") && e.getCurrentItem() != null
				&& e.getCurrentItem().getType().equals(Material.IRON_CHESTPLATE)) {
			p.openInventory(Inventories.UpgradeKits());
		}
		if (e.getInventory().getTitle().equalsIgnoreCase("§bUpgrade Kits")) {
			// Checked first so a kit marked with this lore never opens an upgrade menu.
			if (e.getCurrentItem().getItemMeta().getLore().contains("§cDont aviable in this server")) {
				e.setCancelled(true);
				p.sendMessage("§cDont aviable in this server");
				if (p.isOp()) {
					p.sendMessage("§cIf you want to purchace this kit add the developer in discord: §c§lSampleDev#0001");
				}
				return;
			}
			if (e.getCurrentItem().getType().equals(Material.RAW_BEEF)) {
				p.openInventory(Inventories.UpgradeZombie(p));
			}
			if (e.getCurrentItem().getType().equals(Material.BOW)) {
				p.openInventory(Inventories.UpgradeSkeleton(p));
			}
			if (e.getCurrentItem().getType().equals(Material.TNT)) {
				p.openInventory(Inventories.UpgradeCreeper(p));
			}
			if (e.getCurrentItem().getType().equals(Material.DRAGON_EGG)) {
				if (p.hasPermission("alnetix.class.dragon")) {
					p.openInventory(Inventories.UpgradeDragon(p));
				} else {
					p.sendMessage("§cYou dont have permission to upgrade the §c§lDragon §ckit!");
				}
			}
		}
	}

	/**
	 * Buys the next level of one kit part from the four upgrade menus. Each branch reads the
	 * current level from '<player>.<kit>.<part>' in the kits configuration and charges
	 * Inventories.price of the next level through Stats.removeCoins. It then stores the level plus
	 * one and closes the menu.
	 */
	@EventHandler
	public void click(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getCurrentItem() == null) {
			return;
		}
		if (e.getInventory().getTitle().equalsIgnoreCase("§aUpgrade Zombie")) {
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eZombie Kit")) {
				// Example: zombie.kit stored as 2 gives price(3) charged and 3 written back. The
				// stored value must parse as an integer, or parseInt throws before any coins are
				// taken.
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".zombie.kit")) + 1));
				// Writing after charging means the stored level ends exactly one above the level
				// that was read for the price.
				SettingsManager.getKits().set(p.getName() + ".zombie.kit", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".zombie.kit")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eZombie Ability")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".zombie.ability")) + 1));
				SettingsManager.getKits().set(p.getName() + ".zombie.ability", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".zombie.ability")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eZombie Skill1")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".zombie.skill1")) + 1));
				SettingsManager.getKits().set(p.getName() + ".zombie.skill1", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".zombie.skill1")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eZombie Skill2")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".zombie.skill2")) + 1));
				SettingsManager.getKits().set(p.getName() + ".zombie.skill2", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".zombie.skill2")) + 1);
				p.closeInventory();
			}
		}
		// The dragon, creeper and skeleton menus follow the zombie pattern with their own keys.
		// Names are matched with contains, so extra text around '§eDragon Kit' still matches.
		if (e.getInventory().getTitle().equalsIgnoreCase("§cUpgrade Dragon")) {
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eDragon Kit")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".dragon.kit")) + 1));
				SettingsManager.getKits().set(p.getName() + ".dragon.kit", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".dragon.kit")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eDragon Ability")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".dragon.ability")) + 1));
				SettingsManager.getKits().set(p.getName() + ".dragon.ability", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".dragon.ability")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eDragon Skill1")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".dragon.skill1")) + 1));
				SettingsManager.getKits().set(p.getName() + ".dragon.skill1", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".dragon.skill1")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eDragon Skill2")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".dragon.skill2")) + 1));
				SettingsManager.getKits().set(p.getName() + ".dragon.skill2", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".dragon.skill2")) + 1);
				p.closeInventory();
			}
		}
		// The title must equal '§aUpgrade Creeper' ignoring case, colour code included; a menu
		// titled with another colour matches none of these blocks.
		if (e.getInventory().getTitle().equalsIgnoreCase("§aUpgrade Creeper")) {
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eCreeper Kit")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".creeper.kit")) + 1));
				SettingsManager.getKits().set(p.getName() + ".creeper.kit", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".creeper.kit")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eCreeper Ability")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".creeper.ability")) + 1));
				SettingsManager.getKits().set(p.getName() + ".creeper.ability", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".creeper.ability")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eCreeper Skill1")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".creeper.skill1")) + 1));
				SettingsManager.getKits().set(p.getName() + ".creeper.skill1", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".creeper.skill1")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eCreeper Skill2")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".creeper.skill2")) + 1));
				SettingsManager.getKits().set(p.getName() + ".creeper.skill2", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".creeper.skill2")) + 1);
				p.closeInventory();
			}
		}
		// A click in a menu with any other title passes through this handler with no effect.
		if (e.getInventory().getTitle().equalsIgnoreCase("§aUpgrade Skeleton")) {
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eSkeleton Kit")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".skeleton.kit")) + 1));
				SettingsManager.getKits().set(p.getName() + ".skeleton.kit", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".skeleton.kit")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eSkeleton Ability")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".skeleton.ability")) + 1));
				SettingsManager.getKits().set(p.getName() + ".skeleton.ability", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".skeleton.ability")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eSkeleton Skill1")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".skeleton.skill1")) + 1));
				SettingsManager.getKits().set(p.getName() + ".skeleton.skill1", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".skeleton.skill1")) + 1);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eSkeleton Skill2")) {
				Stats.removeCoins(p,
						Inventories.price(Integer.parseInt(SettingsManager.getKits()
								.getString(p.getName() + ".skeleton.skill2")) + 1));
				SettingsManager.getKits().set(p.getName() + ".skeleton.skill2", Integer.parseInt(
						SettingsManager.getKits().getString(p.getName() + ".skeleton.skill2")) + 1);
				p.closeInventory();
			}
		}
	}
}
