/*
 * Static helpers that build named items and named player skulls, collect the blocks in a cube or
 * the entities in a sphere around a place, and deal small random damage from one shared Random.
 */
package com.alnetix.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemUtil {
	
	private static Random random = new Random();
	
	/**
	 * A null enchantment adds none and a null lore sets none; data is the item's damage value,
	 * such as a wool colour.
	 */
	public static ItemStack get(Material material, String name, Enchantment enchantment, int enchantmentLevel, int data, int amount, String... lore) {
		// The damage value is narrowed to short.
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		if(enchantment != null) {
			// The true argument lets the level go past the enchantment's normal maximum.
			meta.addEnchant(enchantment, enchantmentLevel, true);
		}
		// With no lore arguments the array is empty rather than null, so the item gets an empty
		// lore list.
		if(lore != null) {
			meta.setLore(Arrays.asList(lore));
		}
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack getSkull(String owner, String name) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(owner);
		meta.setDisplayName(name);
		skull.setItemMeta(meta);
		return skull;
	}
	
	/**
	 * Every block of the cube of that radius around the location.
	 */
	public static List<Block> getNearbyBlocks(Location loc, int radius) {
		List<Block> blocks = new ArrayList<Block>();
		// Radius r gives (2r+1)^3 blocks, for example 27 for radius 1 and a single block for
		// radius 0.
		for(int x = loc.getBlockX() - radius; x <= loc.getBlockX() + radius; x++) {
			for(int y = loc.getBlockY() - radius; y <= loc.getBlockY() + radius; y++) {
				for(int z = loc.getBlockZ() - radius; z <= loc.getBlockZ() + radius; z++) {
					blocks.add(loc.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
	
	public static List<Entity> getNearbyEntities(Location loc, int radius) {
		List<Entity> entities = new ArrayList<Entity>();
		for(Entity ent : loc.getWorld().getEntities()) {
			// Unlike getNearbyBlocks this is a sphere: straight-line distance up to the radius,
			// inclusive, checked over every entity in the world.
			if(ent.getLocation().distance(loc) <= radius) {
				entities.add(ent);
			}
		}
		return entities;
	}
	
	public static void randomDamage(Player p) {
		// nextInt(3) gives 0 to 2, so the damage is 1, 2 or 3.
		p.damage(1 + random.nextInt(3));
	}
}
