/*
 * Builds the Doctor kit's item set into the shared static items list without touching the player's
 * inventory, so callers read items after GiveKitItem returns. A player in an arena whose
 * GetGodmod() is true gets a fixed top set and the config is skipped. Otherwise the numeric tier
 * stored at the player's name plus .doctor.kit picks one of nine sets. Higher tiers move the sword
 * from wood to stone, iron and diamond, and add a chestplate from tier 4 on.
 */
package com.alnetix.kits.doctor;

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

public class DoctorKit {

		/**
		 * Static and shared; GiveKitItem empties it first, so it holds only that call's items.
		 */
		public static ArrayList <ItemStack> items = new ArrayList<>();
		public static List <String> lore = new ArrayList<>();

		/**
		 * Every call overwrites the same list, so a caller must read items before the next call
		 * for any player.
		 */
		public static void GiveKitItem (Player p){

    			Arena a = ArenaManager.getInstance().getArena(p);
    			items.clear();
    			// A null arena falls through to the tiered sets, so the godmod set needs the
    			// player to be in an arena.
    			if(a != null && a.GetGodmod()){
    				items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDragon Health Potion", null, 1 ,0 ,2,""));
				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
				// Returning here keeps the tier sets from being appended after the godmod set.
				return;
			}

			// A missing or non-numeric entry makes parseInt throw NumberFormatException, leaving
			// items empty because it was cleared above. A number outside 1 to 9 matches no branch
			// and also leaves items empty.
			int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".doctor.kit"));

			// The branches are exclusive by value. Tiers 1 to 3 differ only in the sword material
			// and in the food entry's sixth argument, which is 2 at tiers 1 and 2 and 3 from tier
			// 3 on.
			if(level == 1){

				items.add(ItemUtil.get(Material.WOOD_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,2,""));
			}

			if(level == 2){

				items.add(ItemUtil.get(Material.STONE_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,2,""));
			}

			if(level == 3){

				items.add(ItemUtil.get(Material.STONE_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));
			}

			// Tier 4 is the first to add a chestplate and a potion. Tier 5 moves the chestplate to
			// iron, tier 6 the sword to iron, tier 8 the chestplate to diamond and tier 9 the
			// sword to diamond.
			if(level == 4){

				items.add(ItemUtil.get(Material.CHAINMAIL_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.STONE_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDoctor Speed Potion", null, 1 ,0 ,1,""));
			}

			if(level == 5){

				items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.STONE_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
			}

			if(level == 6){

				items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.IRON_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				// Tier 6 gives the health potion a sixth argument of 1 and tier 7 raises it to 2,
				// so tiers 7 to 9 carry the same potions as the godmod set.
				items.add(ItemUtil.get(Material.POTION, "§aDragon Health Potion", null, 1 ,0 ,1,""));
				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
			}

			if(level == 7){

				items.add(ItemUtil.get(Material.IRON_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.IRON_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDragon Health Potion", null, 1 ,0 ,2,""));
				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
			}

			if(level == 8){

				items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.IRON_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDragon Health Potion", null, 1 ,0 ,2,""));
				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
			}

			if(level == 9){

				items.add(ItemUtil.get(Material.DIAMOND_CHESTPLATE, "§aDoctor Chestplate", Enchantment.DURABILITY, 3 ,0 ,1,""));
				items.add(ItemUtil.get(Material.DIAMOND_SWORD, "§aDoctor Sword", Enchantment.DURABILITY, 3 ,0 ,1,""));

				items.add(ItemUtil.get(Material.COOKED_BEEF, "§aDoctor Food", null, 1 ,0 ,3,""));

				items.add(ItemUtil.get(Material.POTION, "§aDragon Health Potion", null, 1 ,0 ,2,""));
				items.add(ItemUtil.get(Material.POTION, "§aDragon Speed Potion", null, 1 ,0 ,2,""));
			}


		}

		}
