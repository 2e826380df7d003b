/*
 * Builds the creeper kit's item list for one player in a shared static list. In a god-mode arena
 * it uses a fixed set: diamond leggings, an iron sword, food and two kinds of potion. Otherwise
 * the player's stored creeper kit level, from 1 to 9, picks the set. Higher levels move the
 * leggings and sword to better materials, change the numbers passed for them and for the food, and
 * add health and speed potions. The method only fills the list and gives nothing to the player
 * itself.
 */
package com.alnetix.kits.creeper;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.SettingsManager;
import com.alnetix.utilities.ItemUtil;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CreeperKit 
{
	
/**
 * A shared static list; each GiveKitItem call empties it first, so it holds only that call's items.
 */
public static ArrayList<ItemStack> items = new ArrayList<ItemStack>();





	
	/**
	 * The list is shared and cleared on entry, so a caller must read items before the next call,
	 * for any player, replaces them.
	 */
	public static void GiveKitItem(Player p)
	{
		// A player outside any arena skips the god-mode set and is given the set for their stored
		// level.
		Arena a = ArenaManager.getInstance().getArena(p);
		items.clear();
		
		// The god-mode branch returns before the kit level is read, so those players need no
		// "<name>.creeper.kit" entry.
		if(a!= null && a.GetGodmod())
		{
	
		  items.add(ItemUtil.get(Material.DIAMOND_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 4, 0, 1, ""));
		  
		  items.add(ItemUtil.get(Material.IRON_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
		  
		  items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
		  
		  items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 2, ""));
		  
		  items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 2, ""));
		  
		  return;
		}
		

	     // The stored level must be a numeric string; a number outside 1 to 9 matches no branch
	     // and leaves items empty.
	     int level = Integer.parseInt(SettingsManager.getKits().getString(p.getName() + ".creeper.kit"));
	     
	     // Levels 1 to 3 give iron leggings, a wooden sword and food. Only the number passed after
	     // the leggings' enchantment changes: 1 at level 1, and 2 at levels 2 and 3.
	     if (level == 1) {
		       
	         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 1, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.WOOD_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 2, ""));
	         
	       }
	         if (level == 2) {
		       
		         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 2, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.WOOD_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 2, ""));		         
	       }
	      if (level == 3)
	      {

	         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 2, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.WOOD_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
	         
	
	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 2, ""));
	         
	       }
	      // Level 4 is the first to add a health potion, and its food entry passes 3 instead of 2.
	      if (level == 4)
	      {
	         
	         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 2, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.WOOD_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));

	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
	         
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 1, ""));
	         
	      }

	      // Level 5 moves to a stone sword and adds a speed potion.
	      if (level == 5) 
	      {
	    	  
		         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 2, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.STONE_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
		         
		        
		         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 1, ""));
		    
	      }
	      // Levels 6 and 7 raise the number after the leggings' enchantment to 3 and then 4, and
	      // otherwise keep the level-5 items.
	      if (level == 6)
	      {

	         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 3, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.STONE_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
	         
	
	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
	         
	        
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 1, ""));
	         
	      }
	      if (level == 7)
	      {
	         
	         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 4, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.STONE_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));

	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
	         
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 1, ""));
	         
	      }

	      // Level 8 moves to an iron sword and passes 2 for the speed potion.
	      if (level == 8) 
	      {
	    	  
		         items.add(ItemUtil.get(Material.IRON_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 4, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.IRON_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
		         
		         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 1, ""));
		         
		         items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 2, ""));
		   
	      }
	      
	      // Level 9 gives the same items and numbers as the god-mode set: diamond leggings, an
	      // iron sword, food passing 3, and each potion passing 2.
	      if (level == 9)
	      {

	         items.add(ItemUtil.get(Material.DIAMOND_LEGGINGS, "§aCreeper Leggings", Enchantment.PROTECTION_EXPLOSIONS, 4, 0, 1, ""));
	         
	         items.add(ItemUtil.get(Material.IRON_SWORD, "§aCreeper Sword", Enchantment.DURABILITY, 3, 0, 1, ""));
	         
	
	         items.add(ItemUtil.get(Material.COOKED_BEEF, "§aCreeper Food", null, 1, 0, 3, ""));
	         
	        
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Health Potion", null, 1, 0, 2, ""));
	         
	         items.add(ItemUtil.get(Material.POTION, "§aCreeper Speed Potion", null, 1, 0, 2, ""));
	         
	      }

	    
	}

}
