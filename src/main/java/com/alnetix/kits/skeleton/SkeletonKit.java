/*
 * Leaves the skeleton kit for one player in the static items list rather than returning it. If the
 * player's arena reports GetGodmod as true, a fixed set is added and the method returns without
 * reading settings. Otherwise the kit level is read as text from the kits settings under the
 * player's name plus ".skeleton.kit", parsed, and matched against nine independent if-blocks that
 * each add a set of items. Any later call clears and refills the same list, so a caller has to use
 * the result before calling again for another player.
 */
package com.alnetix.kits.skeleton;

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
 * Builds a kit item list for a player; the list is static and shared, and each call empties it
 * before filling it.
 */
public class SkeletonKit {
	
/**
 * Shared across every call and every player; GiveKitItem empties it first, so it holds only that
 * call's items.
 */
public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();
public static List<String> lore = new ArrayList<String>(); 
	
	/**
	 * Fills items as a side effect and returns nothing. At most one level block runs, because the
	 * level equals a single value.
	 */
	public static void GiveKitItem(Player p){
		
		// This is null when the player is not in an arena, and then the kit level from settings
		// decides the items.
		Arena a = ArenaManager.getInstance().getArena(p);
		// Clearing comes before both branches so that the godmode path and the level path each
		// start from an empty list.
		items.clear();
		if(a!=null){
			// The godmode set is identical to the level 9 set: 64 arrows, a level-3 enchanted bow,
			// food, two potion types, a diamond helmet and an iron sword.
			if(a.GetGodmod()){
				items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 64, ""));
				items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 3,0, 1, ""));
				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
				items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 2, ""));
				items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 2, ""));
				items.add(ItemUtil.get(Material.DIAMOND_HELMET, "§aSkeleton Helmet", Enchantment.PROTECTION_PROJECTILE, 3, 0, 1, ""));
				items.add(ItemUtil.get(Material.IRON_SWORD, "§aSkeleton Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
				// Returning here skips the settings lookup, so a godmode arena player needs no kit
				// entry.
				return;
			}	
	}
		
		// Integer.parseInt throws NumberFormatException if the stored string is null or not a
		// whole number, and nothing here catches it.
		int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".skeleton.kit"));
		// Prints the parsed level to standard output on every non-godmode call.
		System.out.println("level:"+level);
		
		// Levels 1 to 3 differ only in the arrow argument: 30, 35 and 40. A level outside 1 to 9
		// matches no block and leaves items empty.
		if(level == 1){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 30, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 1,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 2, ""));
		}
		if(level == 2){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 35, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 1,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 2, ""));
		}
		if(level == 3){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 40, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 1,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 2, ""));
		}
		// From level 4 the bow's ARROW_DAMAGE argument goes from 1 to 2, the food argument goes
		// from 2 to 3, and a health potion is added.
		if(level == 4){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 45, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 2,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 1, ""));
		}
		// Level 5 adds the first speed potion.
		if(level == 5){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 50, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 2,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 1, ""));
		}
		// Level 6 raises the arrow argument to 55 and the speed potion argument from 1 to 2.
		if(level == 6){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 55, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 2,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 2, ""));
		}
		// Level 7 adds an iron helmet with PROTECTION_PROJECTILE at argument 2.
		if(level == 7){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 60, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 2,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.IRON_HELMET, "§aSkeleton Helmet", Enchantment.PROTECTION_PROJECTILE, 2, 0, 1, ""));
		}
		// Level 8 reaches 64 arrows and a bow argument of 3, raises the helmet to 3, and adds an
		// iron axe with DIG_SPEED.
		if(level == 8){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 64, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 3,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.IRON_HELMET, "§aSkeleton Helmet", Enchantment.PROTECTION_PROJECTILE, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_AXE, "§aSkeleton Axe", Enchantment.DIG_SPEED, 2, 0, 1, ""));
			
		}
		// Level 9 replaces the iron helmet with a diamond one and the axe with an iron sword. It
		// matches the godmode set item for item.
		if(level == 9){
			items.add(ItemUtil.get(Material.ARROW, "§aSkeleton Arrows", null, 1, 0, 64, ""));
			items.add(ItemUtil.get(Material.BOW, "§aSkeleton Bow", Enchantment.ARROW_DAMAGE, 3,0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aSkeleton Food", null, 1, 0, 3, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Health Potion", null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.POTION, "§aSkeleton Speed Potion", null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.DIAMOND_HELMET, "§aSkeleton Helmet", Enchantment.PROTECTION_PROJECTILE, 3, 0, 1, ""));
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aSkeleton Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
		}
		
	}
}
