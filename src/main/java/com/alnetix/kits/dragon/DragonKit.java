/*
 * Builds the Dragon kit's item set for one player. A player in a godmode arena gets a fixed top
 * set with no settings lookup. Anyone else gets the set for a level from 1 to 9, stored in the
 * kits settings under the player's name. Higher levels swap the iron sword for diamond, add a
 * speed potion, then leggings, then protection and fire enchantments, and raise the arrow entry
 * from 8 to 64.
 */
package com.alnetix.kits.dragon;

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
 * Builds kit items for the Dragon kit into a shared static list. Each call empties the list first,
 * so it holds only that call's items; the caller decides when the list is handed out.
 */
public class DragonKit {
	/**
	 * Shared by every caller and every player, and cleared at the start of each call, so one
	 * call's result must be read or copied before another player's kit is built.
	 */
	public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	public static List<String> lore = new ArrayList<String>();

	/**
	 * Either fills the godmode set and returns, or reads the stored level and adds the matching
	 * set; a level outside 1 to 9 leaves the list empty.
	 */
	public static void GiveKitItem(Player player) {

		// A player in no arena gets null here and goes to the stored-level path instead of the
		// godmode set.
		Arena arena = ArenaManager.getInstance().getArena(player);
		// Clearing before either branch keeps items from an earlier call, possibly for another
		// player, out of this result.
		items.clear();
		// The godmode set matches the level 9 set item for item, so changing only one of them
		// makes them differ.
		if (arena != null && arena.GetGodmod()) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.DIAMOND_LEGGINGS,
					"§aDragon Leggings", Enchantment.PROTECTION_ENVIRONMENTAL,
					2, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow",
					Enchantment.ARROW_FIRE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 64, ""));
			// Returning here skips the settings read, so godmode players need no stored kit level.
			return;
		}
		// Integer.parseInt throws NumberFormatException if the stored value is null or not a whole
		// number, so a player without a dragon kit entry fails here instead of getting an empty
		// list.
		final int level = Integer.parseInt(SettingsManager.getKits().getString(
				player.getName() + ".dragon.kit"));
		System.out.println("level:" + level);
		// These are separate ifs, but since the level is final only one block can match. Level 1
		// is the smallest set: iron sword, one health potion, food, a plain bow and arrows, with
		// no speed potion or leggings.
		if (level == 1) {
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aDragon Sword", null,
					1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 2, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items
					.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null,
							1, 0, 8, ""));
		}
		// Level 2 adds the speed potion and raises the arrow entry's sixth argument from 8 to 16.
		if (level == 2) {
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aDragon Sword", null,
					1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 2, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 16, ""));
		}
		// Level 3 adds plain iron leggings; arrows go to 24.
		if (level == 3) {
			items.add(ItemUtil.get(Material.IRON_SWORD, "§aDragon Sword", null,
					1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 2, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 24, ""));
		}
		// Level 4 is the first with a diamond sword; arrows 32.
		if (level == 4) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 2, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 32, ""));
		}
		// Level 5 raises the food entry from 2 to 3 and arrows to 40.
		if (level == 5) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 40, ""));
		}
		// Level 6 puts protection on the iron leggings, with 1 as the fourth argument; arrows 45.
		if (level == 6) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					Enchantment.PROTECTION_ENVIRONMENTAL, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 45, ""));
		}
		// Level 7 differs from 6 only in the leggings' fourth argument, 2 instead of 1, and arrows
		// at 50.
		if (level == 7) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					Enchantment.PROTECTION_ENVIRONMENTAL, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 50, ""));
		}
		// Level 8 raises both potion entries from 1 to 2; arrows 55.
		if (level == 8) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aDragon Leggings",
					Enchantment.PROTECTION_ENVIRONMENTAL, 2, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow", null, 1,
					0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 55, ""));
		}
		// Level 9 switches to diamond leggings, puts fire on the bow and sets arrows to 64, the
		// same set as the godmode branch.
		if (level == 9) {
			items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDragon Sword",
					null, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Health potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.POTION, "§aDragon Speed potion",
					null, 1, 0, 2, ""));
			items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDragon Food", null,
					1, 0, 3, ""));
			items.add(ItemUtil.get(Material.DIAMOND_LEGGINGS,
					"§aDragon Leggings", Enchantment.PROTECTION_ENVIRONMENTAL,
					2, 0, 1, ""));
			items.add(ItemUtil.get(Material.BOW, "§aDragon Bow",
					Enchantment.ARROW_FIRE, 1, 0, 1, ""));
			items.add(ItemUtil.get(Material.ARROW, "§aDragon Arrows", null, 1,
					0, 64, ""));
		}

	}

}
