/*
 * Builds the plugin's chest-style menus as new Bukkit inventories: arena setup, shop, kit
 * selector, kit upgrade overview, player stats, game selection, and one upgrade grid per kit. Each
 * static method creates an inventory of fixed size and title, places items made by ItemUtil.get,
 * and returns it without opening it or handling clicks. Contents come from the arenas and kits
 * configuration in SettingsManager, from Stats, from Main.serverHasKit and from ArenaManager. All
 * of these are read once at build time, so a menu shows a snapshot until it is built again. The
 * only shared state is CheckWhichArena, which setup reads; the four upgrade grids share roman for
 * level labels and price for level costs.
 */
package com.alnetix;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.utilities.ItemUtil;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Inventories {
	/**
	 * Maps a player to the arena they are setting up. setup looks the player up here and returns
	 * null when there is no entry, so an entry must be put in before setup is called. Being public
	 * and static, it is one map shared by every caller.
	 */
	public static HashMap<Player, Arena> CheckWhichArena = new HashMap<Player, Arena>();

	/**
	 * Shows which parts of an arena are configured: each team spawn, wither spawn, base and wall,
	 * plus the middle. For each one it checks whether the arenas configuration contains a key
	 * built from the arena ID, and picks one of two lore lines accordingly. The item is the same
	 * either way; only the lore differs. For an arena with ID "a1" the yellow spawn check looks
	 * for "a1.teamspawn.yellow".
	 */
	public static Inventory setup(Player p) {
		Arena arena = CheckWhichArena.get(p);
		// A null result means no arena was recorded for this player, so callers must check it
		// before opening the inventory.
		if(arena == null)
			return null;

		// 45 slots give five rows of nine. Each of the first four rows below holds one kind of
		// setting, with the four teams on the odd columns 1, 3, 5 and 7 of that row.
		Inventory setup = Bukkit.getServer().createInventory(null, 45, "§aSetup " + arena.getID());

		// First row, slots 1 to 7: team spawns under "<id>.teamspawn.<colour>". Only the key's
		// presence is tested, not its value.
		if(SettingsManager.getArenas().contains(arena.getID() + ".teamspawn.yellow"))
			setup.setItem(1,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Spawn", null, 1, 4, 1, "§aHave set ✔"));
		else
			setup.setItem(1,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Spawn", null, 1, 4, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".teamspawn.green"))
			setup.setItem(3,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Spawn", null, 1, 13, 1, "§aHave set ✔"));
		else
			setup.setItem(3,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Spawn", null, 1, 13, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".teamspawn.red"))
			setup.setItem(5,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Spawn", null, 1, 14, 1, "§aHave set ✔"));
		else
			setup.setItem(5,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Spawn", null, 1, 14, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".teamspawn.blue"))
			setup.setItem(7,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Spawn", null, 1, 11, 1, "§aHave set ✔"));
		else
			setup.setItem(7,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Spawn", null, 1, 11, 1, "§cAlready not set ✘"));

		// Second row, slots 10 to 16: wither spawns under "<id>.witherspawn.<colour>", in the same
		// yellow, green, red, blue order as the row above.
		if(SettingsManager.getArenas().contains(arena.getID() + ".witherspawn.yellow"))
			setup.setItem(10,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow wither spawn", null, 1, 4, 1, "§aHave set ✔"));
		else
			setup.setItem(10,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow wither spawn", null, 1, 4, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".witherspawn.green"))
			setup.setItem(12,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green wither spawn", null, 1, 13, 1, "§aHave set ✔"));
		else
			setup.setItem(12,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green wither spawn", null, 1, 13, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".witherspawn.red"))
			setup.setItem(14,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red wither spawn", null, 1, 14, 1, "§aHave set ✔"));
		else
			setup.setItem(14,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red wither spawn", null, 1, 14, 1, "§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".witherspawn.blue"))
			setup.setItem(16,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue wither spawn", null, 1, 11, 1, "§aHave set ✔"));
		else
			setup.setItem(16,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue wither spawn", null, 1, 11, 1, "§cAlready not set ✘"));

		// Third row, slots 19 to 25: bases. These keys sit directly under the arena ID as
		// "<id>.yellowbase" and so on, not under a team section. The lore string joins the
		// selection note and the set or not-set status into one line.
		if(SettingsManager.getArenas().contains(arena.getID() + ".yellowbase"))
			setup.setItem(19,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Base", null, 1, 4, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(19,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Base", null, 1, 4, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".greenbase"))
			setup.setItem(21,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Base", null, 1, 13, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(21,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Base", null, 1, 13, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".redbase"))
			setup.setItem(23,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Base", null, 1, 14, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(23,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Base", null, 1, 14, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".bluebase"))
			setup.setItem(25,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Base", null, 1, 11, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(25,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Base", null, 1, 11, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));

		// Fourth row, slots 28 to 34: walls, stored as "<id>.yellowwall" and so on and shown the
		// same way as the bases.
		if(SettingsManager.getArenas().contains(arena.getID() + ".yellowwall"))
			setup.setItem(28,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Wall", null, 1, 4, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(28,  ItemUtil.get(Material.STAINED_CLAY, "§eSet Yellow Wall", null, 1, 4, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".greenwall"))
			setup.setItem(30,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Wall", null, 1, 13, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(30,  ItemUtil.get(Material.STAINED_CLAY, "§aSet Green Wall", null, 1, 13, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".redwall"))
			setup.setItem(32,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Wall", null, 1, 14, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(32,  ItemUtil.get(Material.STAINED_CLAY, "§cSet Red Wall", null, 1, 14, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));
		if(SettingsManager.getArenas().contains(arena.getID() + ".bluewall"))
			setup.setItem(34,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Wall", null, 1, 11, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(34,  ItemUtil.get(Material.STAINED_CLAY, "§9Set Blue Wall", null, 1, 11, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));

		// Fifth row: the middle sits at slot 39, under the key "<id>.middle".
		if(SettingsManager.getArenas().contains(arena.getID() + ".middle"))
			setup.setItem(39,  ItemUtil.get(Material.ENCHANTMENT_TABLE, "§aSet the middle", null, 1, 11, 1, "§aWorld edit selection needed ✔§aHave set ✔"));
		else
			setup.setItem(39,  ItemUtil.get(Material.ENCHANTMENT_TABLE, "§aSet the middle", null, 1, 11, 1, "§aWorld edit selection needed ✔§cAlready not set ✘"));

		// Slot 41 is placed without any check and carries only a name and lore; the item has no
		// action of its own, so any closing is done by code reacting to the click.
		setup.setItem(41,  ItemUtil.get(Material.BARRIER, "§cClose", null, 1, 0, 1, "§c✘ Click to close ✘"));

		return setup;
	}

	/**
	 * Three rows of 27 slots. The player is used only to read their coin balance for slot 23. The
	 * kit upgrades entry sits in the centre at 13, with close and coins below it at 21 and 23.
	 */
	public static Inventory shop(Player p) {

		Inventory shop = Bukkit.getServer().createInventory(null, 27, "§8" + "AlneTix Shop");

		shop.setItem(13, ItemUtil.get(Material.IRON_CHESTPLATE, "§aKit Upgrades", null, 0, 0, 1, "§7Unlock, upgrade, and customize", "§7kits."));
		shop.setItem(21, ItemUtil.get(Material.ARROW, "§aClose", null, 0, 0, 1, null));
		// The balance is concatenated into the item name when the menu is built, so it does not
		// change while the menu stays open.
		shop.setItem(23, ItemUtil.get(Material.EMERALD, "§7Total Coins: §6" + Stats.getCoins(p), null, 0, 0, 1, null));

		return shop;
	}

	/**
	 * Takes no player, so every viewer gets the same layout; only server-wide kit availability
	 * changes the lore.
	 */
	public static Inventory kitselector() {
		Inventory kits = Bukkit.getServer().createInventory(null, 27, "§bKit Selector");

		// Every slot gets a filler pane first, and the kit items below then overwrite their slots.
		// Any slot not named later therefore still shows a pane rather than being empty.
		for (int i = 0; i < kits.getSize(); i++) {
			kits.setItem(i, ItemUtil.get(Material.STAINED_GLASS_PANE, " ", null, 0, 8, 1, ""));
		}
		// When the server lacks the kit, the item is still placed but with an extra lore line
		// saying it is unavailable; nothing in this method stops the player from clicking it.
		if(Main.serverHasKit("skeleton"))
			kits.setItem(11, ItemUtil.get(Material.BOW, "§aSkeleton", null, 1, 0, 1, "§7Normal Kit"));
		else
			kits.setItem(11, ItemUtil.get(Material.BOW, "§aSkeleton", null, 1, 0, 1, "§7Normal Kit", "§cDont aviable in this server"));

		// Zombie has no availability check, so it is listed as available on every server.
		kits.setItem(12, ItemUtil.get(Material.RAW_BEEF, "§aZombie", null, 1, 0, 1, "§7Normal Kit"));

		if(Main.serverHasKit("creeper"))
			kits.setItem(20, ItemUtil.get(Material.TNT, "§aCreeper", null, 1, 0, 1, "§7Normal Kit"));
		else
			kits.setItem(20, ItemUtil.get(Material.TNT, "§aCreeper", null, 1, 0, 1, "§7Normal Kit", "§cDont aviable in this server"));
		
		if(Main.serverHasKit("dragon"))
			kits.setItem(21, ItemUtil.get(Material.DRAGON_EGG, "§cDragon", null, 1, 0, 1, "§b[MVP§c+§b] Kit"));
		else
			kits.setItem(21, ItemUtil.get(Material.DRAGON_EGG, "§cDragon", null, 1, 0, 1, "§b[MVP§c+§b] Kit", "§cDont aviable in this server"));

		if(Main.serverHasKit("doctor"))
			kits.setItem(22, ItemUtil.get(Material.GOLDEN_APPLE, "§bDoctor", null, 1, 0, 1, "§b[MVP] Kit"));
		else
			kits.setItem(22, ItemUtil.get(Material.GOLDEN_APPLE, "§bDoctor", null, 1, 0, 1, "§b[MVP] Kit", "§cDont aviable in this server"));
		
		// Slot 13 is an informational pane listing further classes; it reuses the filler material
		// but has its own name and lore.
		kits.setItem(13, ItemUtil.get(Material.STAINED_GLASS_PANE, "§aMore Classes Soon", null, 1, 0, 1, "§7-Creeper",
				"§7-Golem", "§7-Blaze", "§7-Dreadlord", "§7-Shaman"));
		// Slots 14 and 15 are placed without any availability check.
		kits.setItem(14, ItemUtil.get(Material.ENDER_CHEST, "§aEnderman (Next update)", null, 1, 0, 1, "§a[VIP] Kit"));
		kits.setItem(15, ItemUtil.get(Material.ENDER_PEARL, "§aHerobrine (Next update)", null, 1, 0, 1, "§a[VIP§6+§a] Kit"));
		return kits;
	}

	/**
	 * A single row of nine. Kits sit on the even slots 0, 2, 4, 6 and 8 with a description in
	 * their lore, and the odd slots keep the filler pane. It takes no player, so it shows no
	 * per-player levels.
	 */
	public static Inventory UpgradeKits() {
		Inventory kits = Bukkit.getServer().createInventory(null, 9, "§bUpgrade Kits");
		for (int i = 0; i < kits.getSize(); i++) {
			kits.setItem(i, ItemUtil.get(Material.STAINED_GLASS_PANE, " ", null, 0, 8, 1, ""));
		}
		// Same availability rule as the kit selector: a missing kit adds one final lore line
		// rather than removing the item.
		if(Main.serverHasKit("skeleton"))
			kits.setItem(0, ItemUtil.get(Material.BOW, "§aSkeleton", null, 1, 0, 1, "§7Normal Kit", "§7Fire an explesive arrow", "§7that deal §ax §7damage in §ax §7radius"));
		else
			kits.setItem(0, ItemUtil.get(Material.BOW, "§aSkeleton", null, 1, 0, 1, "§7Normal Kit", "§7Fire an explesive arrow", "§7that deal §ax §7damage in §ax §7radius", "§cDont aviable in this server"));
		// Zombie again skips the availability check.
		kits.setItem(2, ItemUtil.get(Material.RAW_BEEF, "§aZombie", null, 1, 0, 1, "§7Normal Kit", "§7Heal you §ax §7hp and your friends §ax/2", "§7by §a5 blocks radius"));
		if(Main.serverHasKit("creeper"))
			kits.setItem(4, ItemUtil.get(Material.TNT, "§aCreeper", null, 1, 0, 1, "§7Normal Kit", "§7Big explode that hit your §a5§7 nearby enemies", "§7deal §ax §7hp"));
		else
			kits.setItem(4, ItemUtil.get(Material.TNT, "§aCreeper", null, 1, 0, 1, "§7Normal Kit", "§7Big explode that hit your §a5§7 nearby enemies", "§7deal §ax §7hp", "§cDont aviable in this server"));
		if(Main.serverHasKit("dragon"))
			kits.setItem(6, ItemUtil.get(Material.DRAGON_EGG, "§cDragon", null, 1, 0, 1, "§b[MVP§c+§b] Kit", "§7Make big dam explode that give your", "§7nearby enemies by §c5 §7blocks", "§7burn them for §cx §7sec and damage §cx§7 hp"));
		else
			kits.setItem(6, ItemUtil.get(Material.DRAGON_EGG, "§cDragon", null, 1, 0, 1, "§b[MVP§c+§b] Kit", "§7Make big dam explode that give your", "§7nearby enemies by §c5 §7blocks", "§7burn them for §cx §7sec and damage §cx§7 hp", "§cDont aviable in this server"));
		if(Main.serverHasKit("doctor"))
			kits.setItem(8, ItemUtil.get(Material.GOLDEN_APPLE, "§bDoctor", null, 1, 0, 1, "§b[MVP] Kit", "§7Buff your §b5 §7nearby blocks team for §bx §7hp per sec", "§7and hit your §7nearby blocks enemies for §bx §7hp per sec"));
		else
			kits.setItem(8, ItemUtil.get(Material.GOLDEN_APPLE, "§bDoctor", null, 1, 0, 1, "§b[MVP] Kit", "§7Buff your §b5 §7nearby blocks team for §bx §7hp per sec", "§7and hit your §7nearby blocks enemies for §bx §7hp per sec", "§cDont aviable in this server"));
		return kits;
	}

	/**
	 * Three rows with the player's name in the title. Kills, coins and wins go to slots 10, 13 and
	 * 16 in the middle row, and every other slot keeps the filler pane.
	 */
	public static Inventory Stats(Player p) {
		Inventory kits = Bukkit.getServer().createInventory(null, 27, "§8" + p.getName() + "'s stats");

		for (int i = 0; i < kits.getSize(); i++) {
			kits.setItem(i, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));
		}
		// Each value is read from Stats while building and baked into the lore, so the menu must
		// be rebuilt to show new numbers.
		for (int i = 0; i < kits.getSize(); i++) {
			kits.setItem(10, ItemUtil.get(Material.DIAMOND_SWORD, "§aKills", null, 1, 0, 1, "§6" + Stats.getKills(p)));
			kits.setItem(13, ItemUtil.get(Material.GOLD_INGOT, "§eCoins", null, 1, 0, 1, "§a" + Stats.getCoins(p)));
			kits.setItem(16, ItemUtil.get(Material.DIAMOND, "§bWins", null, 1, 0, 1, "§e" + Stats.getWins(p)));
		}
		return kits;
	}

	/**
	 * Game selection over five rows. The player argument is not read; the contents depend only on
	 * the arenas held by ArenaManager.
	 */
	public static Inventory Arenas(Player p){
		Inventory arenas = Bukkit.getServer().createInventory(null, 45, ChatColor.BLUE + "Game selection");
		// This first pass puts the frame pane in all 45 slots.
		for (int i = 0; i < arenas.getSize(); i++) {
			arenas.setItem(i, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));
		}  
		// Slots 10 to 34 get a "Soon" pane, because the bound is 45 - 10 = 35, exclusive.
		for (int i = 10; i < arenas.getSize()-10; i++) {
			arenas.setItem(i, ItemUtil.get(Material.STAINED_GLASS_PANE, "§cSoon", null, 0, 0, 1, "", ""));
		}
		// The range above also covered 17, 18, 26 and 27, which are edge slots of rows two to
		// four, so they are set back to the frame pane. Slots 9 and 35 were already outside the
		// range, so the free area becomes 10–16, 19–25 and 28–34 inside a frame.
		arenas.setItem(27, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));
		arenas.setItem(18, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));
		arenas.setItem(17, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));
		arenas.setItem(26, ItemUtil.get(Material.STAINED_GLASS_PANE, "§c", null, 0, 11, 1, "", ""));

		// Placed before the arena loop, so an arena whose slot works out to 31 replaces it.
		arenas.setItem(31, ItemUtil.get(Material.REDSTONE_TORCH_ON, "§aRandom", null, 0, 11, 1, "", ""));

		// Arena number i in the manager's list goes to slot i + 10, so the order of that list
		// decides the layout: the first arena lands on 10, the seventh on 16 and the eighth on 17.
		for(int i = 0; i < ArenaManager.getInstance().getArenas().size(); i++){
			Arena arena = ArenaManager.getInstance().getArenas().get(i);
			// Only arenas in the LOBBY state get the item with player count and state. Any other
			// state shows the arena ID with a "Started" lore line.
			if(arena.getState() == Arena.ArenaState.LOBBY) {
				if(arena.GetGodmod()) {
					// The state line lowercases the state's text, then capitalises "start",
					// "waiting" and "cooldown" wherever they appear, so a text of "WAITING" would
					// show as "Waiting". The godmode branch differs only by one extra lore line.
					arenas.setItem(i+10,  ItemUtil.get(Material.STAINED_CLAY, "§a" + arena.getID(), null, 0, 13, 1, "§b§l--------------------","§ePlayers: §b" + arena.getPlayersSize() + "§e/§b" + arena.getMaxPlayersSize(), "§eState: §a" + arena.getState().toString().toLowerCase().replaceAll("start", "Start").replaceAll("waiting", "Waiting").replaceAll("cooldown", "Cooldown"), "§bGodmode is on!", "§b§l--------------------"));
				}
				else {
					arenas.setItem(i+10,  ItemUtil.get(Material.STAINED_CLAY, "§a" + arena.getID(), null, 0, 13, 1, "§b§l--------------------","§ePlayers: §b" + arena.getPlayersSize() + "§e/§b" + arena.getMaxPlayersSize(), "§eState: §a" + arena.getState().toString().toLowerCase().replaceAll("start", "Start").replaceAll("waiting", "Waiting").replaceAll("cooldown", "Cooldown"), "§b§l--------------------"));
				}
			}
			else {
				// Arenas outside LOBBY show no player count or state line.
				arenas.setItem(i+10,  ItemUtil.get(Material.STAINED_CLAY, "§c" + arena.getID(), null, 0, 14, 1, "", "§cStarted"));
			}
		}


		return arenas;
	}

	/**
	 * Builds a four-row grid of nine levels each for the zombie kit. Row one is the kit level,
	 * followed by ability, skill1 and skill2, read from the kits configuration under "<player
	 * name>.zombie.<part>". Slots below the stored level show "Upgraded", the rest show the locked
	 * level by numeral, and the next level can turn into a purchase offer.
	 */
	public static Inventory UpgradeZombie(Player p) {
		Inventory kits = Bukkit.getServer().createInventory(null, 36, "§aUpgrade Zombie");
		int KitLevel, AbilityLevel, Skill1Level, Skill2Level;
		// Levels are stored as strings and parsed. A missing key or non-numeric text makes
		// Integer.parseInt throw NumberFormatException, so a player needs all four entries before
		// this menu can be built.
		KitLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.kit"));
		AbilityLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.ability"));
		Skill1Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.skill1"));
		Skill2Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.skill2"));


		// The inner loop runs on each pass and rewrites slots KitLevel to 8 as locked, so the last
		// pass overwrites its own "Upgraded" at slot KitLevel. With KitLevel 2, slots 0 and 1 end
		// as "Upgraded" and slots 2 to 8 as locked levels III to IX. At KitLevel 9 the outer loop
		// reaches slot 9, which the ability row then overwrites.
		for(int i = 0; i <= KitLevel; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = KitLevel; j < 9; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cZombie Kit " + roman(j+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		// Only the next level is offered, and only when the player can afford it. For example,
		// with KitLevel 2 this checks price(3) = 600 and turns slot 2 yellow. A row holds nine
		// levels, so nothing is offered past IX.
		if(KitLevel < 9 && Stats.getCoins(p)>=price(KitLevel+1))
			kits.setItem(KitLevel, ItemUtil.get(Material.STAINED_CLAY, "§eZombie Kit " + roman(KitLevel+1).toUpperCase(), null, 1, 1, 1, "§ePrice: §b" + price(KitLevel+1)));
		// The second row repeats the pattern shifted by 9. Slot AbilityLevel + 9 is the first
		// locked one, and its numeral is j - 9 + 1, so slot 9 reads I.
		for(int i = 9; i <= AbilityLevel+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = AbilityLevel+9; j < 18; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cZombie Ability " + roman(j-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		// Same offer rule as the kit row, placed at slot AbilityLevel + 9.
		if(AbilityLevel < 9 && Stats.getCoins(p)>=price(AbilityLevel+1))
			kits.setItem(AbilityLevel+9, ItemUtil.get(Material.STAINED_CLAY, "§eZombie Ability " + roman(AbilityLevel+1).toUpperCase(), null, 1, 1, 1, "§ePrice: §b" + price(AbilityLevel+1)));
		// Third row, slots 18 to 26, for skill1. The first locked slot is Skill1Level + 18 and its
		// numeral is j - 18 + 1. With Skill1Level 3, slots 18 to 20 read Upgraded and 21 to 26
		// read IV to IX.
		for(int i = 18; i <= Skill1Level+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill1Level+9+9; j < 27; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cZombie Skill1 " + roman(j-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		// With Skill1Level 3 this checks price(4) = 1200 and, if the player can afford it,
		// replaces slot 21.
		if(Skill1Level < 9 && Stats.getCoins(p)>=price(Skill1Level+1))
			kits.setItem(Skill1Level+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eZombie Skill1 " + roman(Skill1Level+1).toUpperCase(), null, 1, 1, 1, "§ePrice: §b" + price(Skill1Level+1)));
		// Fourth row, slots 27 to 35, for skill2, with numerals j - 27 + 1. This outer loop's
		// bound is exclusive, unlike the three rows above.
		for(int i = 27; i < Skill2Level+9+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill2Level+9+9+9; j < 36; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cZombie Skill2 " + roman(j-9-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		// The offer rule is the same as above; for Skill2Level 8 it checks price(9) = 6500 at slot
		// 35. Zombie is the only grid whose offer lore shows the price.
		if(Skill2Level < 9 && Stats.getCoins(p)>=price(Skill2Level+1))
			kits.setItem(Skill2Level+9+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eZombie Skill2 " + roman(Skill2Level+1).toUpperCase(), null, 1, 1, 1, "§ePrice: §b" + price(Skill2Level+1)));
		return kits;
	}

	/**
	 * Same grid as the zombie menu, read from "<player name>.dragon.<part>". The layout, the
	 * locked labels and the offer condition match that menu.
	 */
	public static Inventory UpgradeDragon(Player p) {
		Inventory kits = Bukkit.getServer().createInventory(null, 36, "§cUpgrade Dragon");
		int KitLevel, AbilityLevel, Skill1Level, Skill2Level;
		// Dragon levels use the same string storage, so missing or non-numeric values throw here
		// just as in the zombie menu.
		KitLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.kit"));
		AbilityLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.ability"));
		Skill1Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.skill1"));
		Skill2Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".dragon.skill2"));


		for(int i = 0; i <= KitLevel; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = KitLevel; j < 9; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cDragon Kit " + roman(j+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		// The offer still requires coins of at least price(KitLevel + 1), but its lore is empty,
		// so the player sees the numeral without a price.
		if(KitLevel < 9 && Stats.getCoins(p)>=price(KitLevel+1))
			kits.setItem(KitLevel, ItemUtil.get(Material.STAINED_CLAY, "§eDragon Kit " + roman(KitLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 9; i <= AbilityLevel+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = AbilityLevel+9; j < 18; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cDragon Ability " + roman(j-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(AbilityLevel < 9 && Stats.getCoins(p)>=price(AbilityLevel+1))
			kits.setItem(AbilityLevel+9, ItemUtil.get(Material.STAINED_CLAY, "§eDragon Ability " + roman(AbilityLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 18; i <= Skill1Level+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill1Level+9+9; j < 27; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cDragon Skill1 " + roman(j-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill1Level < 9 && Stats.getCoins(p)>=price(Skill1Level+1))
			kits.setItem(Skill1Level+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eDragon Skill1 " + roman(Skill1Level+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 27; i < Skill2Level+9+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill2Level+9+9+9; j < 36; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cDragon Skill2 " + roman(j-9-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill2Level < 9 && Stats.getCoins(p)>=price(Skill2Level+1))
			kits.setItem(Skill2Level+9+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eDragon Skill2 " + roman(Skill2Level+1).toUpperCase(), null, 1, 1, 1, ""));
		return kits;
	}

	/**
	 * Creeper grid with the same layout and rules as the dragon one, using keys under "<player
	 * name>.creeper.". Its offered levels also carry empty lore.
	 */
	public static Inventory UpgradeCreeper(Player p) {
		Inventory kits = Bukkit.getServer().createInventory(null, 36, "§aUpgrade Creeper");
		int KitLevel, AbilityLevel, Skill1Level, Skill2Level;
		// A missing or non-numeric creeper entry throws NumberFormatException here as in the other
		// grids.
		KitLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.kit"));
		AbilityLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.ability"));
		Skill1Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.skill1"));
		Skill2Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.skill2"));


		for(int i = 0; i <= KitLevel; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = KitLevel; j < 9; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cCreeper Kit " + roman(j+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(KitLevel < 9 && Stats.getCoins(p)>=price(KitLevel+1))
			kits.setItem(KitLevel, ItemUtil.get(Material.STAINED_CLAY, "§eCreeper Kit " + roman(KitLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 9; i <= AbilityLevel+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = AbilityLevel+9; j < 18; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cCreeper Ability " + roman(j-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(AbilityLevel < 9 && Stats.getCoins(p)>=price(AbilityLevel+1))
			kits.setItem(AbilityLevel+9, ItemUtil.get(Material.STAINED_CLAY, "§eCreeper Ability " + roman(AbilityLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 18; i <= Skill1Level+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill1Level+9+9; j < 27; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cCreeper Skill1 " + roman(j-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill1Level < 9 && Stats.getCoins(p)>=price(Skill1Level+1))
			kits.setItem(Skill1Level+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eCreeper Skill1 " + roman(Skill1Level+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 27; i < Skill2Level+9+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill2Level+9+9+9; j < 36; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cCreeper Skill2 " + roman(j-9-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill2Level < 9 && Stats.getCoins(p)>=price(Skill2Level+1))
			kits.setItem(Skill2Level+9+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eCreeper Skill2 " + roman(Skill2Level+1).toUpperCase(), null, 1, 1, 1, ""));
		return kits;
	}

	/**
	 * Skeleton grid with the same layout and rules as the dragon one, using keys under "<player
	 * name>.skeleton.". Its offered levels also carry empty lore.
	 */
	public static Inventory UpgradeSkeleton(Player p) {
		Inventory kits = Bukkit.getServer().createInventory(null, 36, "§aUpgrade Skeleton");
		int KitLevel, AbilityLevel, Skill1Level, Skill2Level;
		KitLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".skeleton.kit"));
		AbilityLevel = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".skeleton.ability"));
		Skill1Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".skeleton.skill1"));
		Skill2Level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".skeleton.skill2"));


		for(int i = 0; i <= KitLevel; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = KitLevel; j < 9; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cSkeleton Kit " + roman(j+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(KitLevel < 9 && Stats.getCoins(p)>=price(KitLevel+1))
			kits.setItem(KitLevel, ItemUtil.get(Material.STAINED_CLAY, "§eSkeleton Kit " + roman(KitLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 9; i <= AbilityLevel+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = AbilityLevel+9; j < 18; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cSkeleton Ability " + roman(j-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(AbilityLevel < 9 && Stats.getCoins(p)>=price(AbilityLevel+1))
			kits.setItem(AbilityLevel+9, ItemUtil.get(Material.STAINED_CLAY, "§eSkeleton Ability " + roman(AbilityLevel+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 18; i <= Skill1Level+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill1Level+9+9; j < 27; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cSkeleton Skill1 " + roman(j-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill1Level < 9 && Stats.getCoins(p)>=price(Skill1Level+1))
			kits.setItem(Skill1Level+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eSkeleton Skill1 " + roman(Skill1Level+1).toUpperCase(), null, 1, 1, 1, ""));
		for(int i = 27; i < Skill2Level+9+9+9; i++)
		{
			kits.setItem(i, ItemUtil.get(Material.STAINED_CLAY, "§aUpgraded", null, 1, 13, 1, ""));
			for(int j = Skill2Level+9+9+9; j < 36; j++)
				kits.setItem(j,  ItemUtil.get(Material.STAINED_CLAY, "§cSkeleton Skill2 " + roman(j-9-9-9+1).toUpperCase(), null, 1, 14, 1, ""));
		}
		if(Skill2Level < 9 && Stats.getCoins(p)>=price(Skill2Level+1))
			kits.setItem(Skill2Level+9+9+9, ItemUtil.get(Material.STAINED_CLAY, "§eSkeleton Skill2 " + roman(Skill2Level+1).toUpperCase(), null, 1, 1, 1, ""));
		return kits;
	}

	/**
	 * Covers only 1 to 10. Any other value gives null, so callers that call toUpperCase on the
	 * result must stay in that range.
	 */
	public static String roman(int num)	{
		// Returns lowercase numerals, and each caller here applies toUpperCase, so a label ends
		// in, for example, "IV". Callers pass at most 9, since their loops stop at the last slot
		// of a row and offers need a level below 9.
		if(num==1) return "i";
		if(num==2) return "ii";
		if(num==3) return "iii";
		if(num==4) return "iv";
		if(num==5) return "v";
		if(num==6) return "vi";
		if(num==7) return "vii";
		if(num==8) return "viii";
		if(num==9) return "ix";
		if(num==10) return "x";
		return null;
	}

	public static Integer price(int level) {
		if(level == 1)
			return 0;
		if(level == 2)
			return 300;
		if(level == 3)
			return 600;
		if(level == 4)
			return 1200;
		if(level == 5)
			return 2400;
		if(level == 6)
			return 3600;
		if(level == 7)
			return 4200;
		if(level == 8)
			return 4800;
		if(level == 9)
			return 6500;
		// The callers in this class never ask for 10, since an offer needs the current level below
		// 9.
		if(level == 10)
			return 100000;
		// Returned for any level outside 1 to 10. The >= comparisons in the grids unbox the
		// result, so a null there would throw NullPointerException.
		return null;
	}
}
