/*
 * Builds a zombie kit as a list of ItemStacks in the static items field, either for a player or
 * for a bare level number. The player overload asks ArenaManager for the player's arena. If that
 * arena's godmode flag is on, it uses a fixed set. Otherwise it reads the level from the kits
 * settings under the key "<player name>.zombie.kit". Both overloads clear items and then add one
 * fixed group of ItemUtil.get items per level from 1 to 9. Nothing is returned, so a caller must
 * read items after GiveKitItem and before any later call refills it.
 */
package com.alnetix.kits.zombie;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.SettingsManager;
import com.alnetix.utilities.ItemUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Has only static members, so all callers share one copy of items and lore.
 */
public class ZombieKit {
	/**
	 * This list is static, so every player and every call writes to the same list. Each
	 * GiveKitItem call empties it first, so it holds only that call's items.
	 */
	public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	
	public static List<String> lore = new ArrayList<String>();
	
	/**
	 * Fills items with the player's zombie kit. In a godmode arena a fixed full set is used.
	 * Otherwise the set depends on the player's saved kit level.
	 */
	public static void GiveKitItem(Player p){
		// A null arena skips the godmode branch and falls through to the saved-level lookup below.
		Arena arena = ArenaManager.getInstance().getArena(p);
		// Cleared before any branch. So even when the level parse throws, or the level matches no
		// table, no items from an earlier call remain.
		items.clear();
		// The null check comes first because && short-circuits, so GetGodmod is never called on a
		// null arena.
		if(arena != null && arena.GetGodmod()){
			// Each display name starts with §a, the Minecraft formatting code for green text. This
			// godmode set matches the level 9 set item for item.
			items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
			// Returning here skips the config read, so a godmode player needs no saved kit level.
			// It also keeps the level tables below from adding a second set on top of these five
			// items.
			return;
		}
		// If getString yields null or text that is not a decimal integer, Integer.parseInt throws
		// NumberFormatException and items is left empty from the clear above.
		int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".zombie.kit"));
		
		// Writes the parsed level to standard output on every non-godmode call.
		System.out.println("level:" + level);
		
		// The level checks are separate ifs, but level holds one value, so at most one table adds
		// items. That gives 3 items for levels 1 to 3, 4 for level 4, 5 for levels 5 to 9, and
		// none outside 1 to 9.
		if(level == 1){
			// 1
			items.add(ItemUtil.get(Material.CHAINMAIL_CHESTPLATE, "§aZombie Chestplate", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		// Level 2 differs from level 1 only by giving the chainmail chestplate
		// Enchantment.PROTECTION_PROJECTILE instead of null.
		if(level == 2){
			// 2
			items.add(ItemUtil.get(Material.CHAINMAIL_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		
		// 3
		if(level == 3){
			// Level 3 swaps the chainmail chestplate for IRON_CHESTPLATE; sword and food match
			// levels 1 and 2.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		// Level 4 is the first table with a potion, a single health potion, making four items.
		if(level == 4){
			//4
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		
		else if(level == 4){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		else if(level == 4){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		// From level 5 on, the food's last numeric argument is 3 rather than 2 and a speed potion
		// is added, giving five items.
		if(level == 5){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 1, ""));
		}
		
		// 6
		if(level == 6){
			// Level 6 changes only the sword, from WOOD_SWORD to STONE_SWORD.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.STONE_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 1, ""));
		}
		if(level == 7){
			// Level 7 differs from level 6 only in the speed potion's last numeric argument, 2
			// instead of 1.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.STONE_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
		
		// 8
		if(level == 8){
			// Level 8 raises the chestplate's enchantment argument from 1 to 2 and moves the sword
			// up to IRON_SWORD.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
		
		// 9
		if(level == 9){
			// Level 9 is level 8 with DIAMOND_CHESTPLATE. It is the same set the godmode branch
			// gives, so changing one without the other makes them differ.
			items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
	}
	
	/**
	 * Fills items with the set for a given level without looking up a player, arena or config. It
	 * uses the same tables as the player overload, minus the godmode branch, so an edit to one level
	 * must be made in both methods. Any level outside 1 to 9 adds nothing.
	 */
	public static void GiveKitItem(int level){
		// Clearing first means a level outside 1 to 9 leaves items empty rather than holding the
		// previous call's set.
		items.clear();
		// Unlike the player overload, nothing here reads config, so no missing or unparsable saved
		// level can make it throw.
		if(level == 1){
			// 1
			items.add(ItemUtil.get(Material.CHAINMAIL_CHESTPLATE, "§aZombie Chestplate", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		// Same as the player overload's level 2: only the chestplate's enchantment differs from
		// level 1.
		if(level == 2){
			// 2
			items.add(ItemUtil.get(Material.CHAINMAIL_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		
		// 3
		if(level == 3){
			// Same as the player overload's level 3 table, with an iron chestplate.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
		}
		// Level 4 table, identical to the player overload's level 4, with one health potion added
		// to the three base items.
		if(level == 4){
			//4
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		
		else if(level == 4){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		else if(level == 4){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 2, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
		}
		// Level 5 matches the player overload: food's last numeric argument becomes 3 and a speed
		// potion is added.
		if(level == 5){
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.WOOD_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 1, ""));
		}
		
		// 6
		if(level == 6){
			// Level 6 matches the player overload, changing only the sword to STONE_SWORD.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.STONE_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 1, ""));
		}
		if(level == 7){
			// Level 7 matches the player overload, with the speed potion's last numeric argument
			// set to 2.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.STONE_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
		
		// 8
		if(level == 8){
			// Level 8 matches the player overload: chestplate enchantment argument 2 and
			// IRON_SWORD.
			items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
		
		// 9
		if(level == 9){
			// Level 9 matches the player overload and the godmode set, with DIAMOND_CHESTPLATE.
			items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aZombie Chestplate", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aZombie Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aZombie Food", null, 1, 0, 3, ""));
			
			items.add(ItemUtil.get(Material.POTION, "§aZombie Health potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aZombie Speed potion", null, 1, 0, 2, ""));
		}
	}
}
