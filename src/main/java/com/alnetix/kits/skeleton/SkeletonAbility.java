/*
 * Runs the skeleton kit's abilities, using each player's experience level as an energy meter
 * capped at 100. The repeating task from getEXP adds 1 energy per second during DEADMATCH. Each
 * arrow the player lands on an entity adds 20, applies speed and regeneration scaled by skill1,
 * and may refund the arrow by skill2. At full energy an attack click fires an ability arrow,
 * empties the meter and records the arrow in the shared map. When that arrow lands, projectileHit
 * removes it and damages living entities near it by the stored ability level.
 */
package com.alnetix.kits.skeleton;

import com.alnetix.GameManager.Arena;
import com.alnetix.GameManager.ArenaManager;
import com.alnetix.Main;
import com.alnetix.SettingsManager;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class SkeletonAbility implements Listener {
	/**
	 * Holds at most one ability arrow per player: each ability shot overwrites the entry, so an
	 * earlier arrow still in flight no longer explodes.
	 */
	public static HashMap<Player, Arrow> AbilityArrow = new HashMap<Player, Arrow>();

	@EventHandler
	public void projectileHit(ProjectileHitEvent event) {
		if (!(event.getEntity() instanceof Arrow))
			return;
		Arrow arrow = (Arrow) event.getEntity();
		if (!(arrow.getShooter() instanceof Player))
			return;
		Player player = (Player) arrow.getShooter();
		// Read before the map checks, so the lookup runs for every player arrow that lands; a
		// level outside 1 to 9 still plays the explosion but deals no damage.
		int level = SettingsManager.getKits().getInt(
				player.getName() + ".skeleton.ability");
		if (AbilityArrow.get(player) == null)
			return;
		// Ordinary arrows from the same player fail this check and do not explode.
		if (!AbilityArrow.get(player).equals(arrow))
			return;
		// Removing the entry first means the arrow triggers the explosion only once.
		AbilityArrow.remove(player);
		arrow.getWorld().playEffect(arrow.getLocation(),
				Effect.EXPLOSION_HUGE, 5);
		arrow.getWorld().playSound(arrow.getLocation(), Sound.EXPLODE, 10, 10);
		// The 5-block box takes in every living entity near the arrow, the shooter included when
		// close enough. Damage is 1.5 plus 0.5 per level, e.g. level 1 deals 2.0 and level 9 deals
		// 6.0.
		for (Entity entity : arrow.getNearbyEntities(5, 5, 5)) {
			if (entity instanceof LivingEntity) {
				if (level == 1)
					((LivingEntity) entity).damage(2.0D);
				if (level == 2)
					((LivingEntity) entity).damage(2.5D);
				if (level == 3)
					((LivingEntity) entity).damage(3D);
				if (level == 4)
					((LivingEntity) entity).damage(3.5D);
				if (level == 5)
					((LivingEntity) entity).damage(4D);
				if (level == 6)
					((LivingEntity) entity).damage(4.5D);
				if (level == 7)
					((LivingEntity) entity).damage(5D);
				if (level == 8)
					((LivingEntity) entity).damage(5.5D);
				if (level == 9)
					((LivingEntity) entity).damage(6D);
			}
		}

	}

	@EventHandler
	public void projectileHitPlayer(EntityDamageByEntityEvent event) {
		// Fires for any arrow hitting any entity, not only players, as long as a player shot it.
		if (!(event.getDamager() instanceof Arrow))
			return;
		Arrow arrow = (Arrow) event.getDamager();
		if (!(arrow.getShooter() instanceof Player))
			return;
		Player player = (Player) arrow.getShooter();
		String level = SettingsManager.getKits().getString(
				player.getName() + ".skeleton.skill1");
		// Players whose current kit is not skeleton get no energy, effects or refund.
		if (!SettingsManager.getKits()
				.getString(player.getName() + ".current")
				.equalsIgnoreCase("skeleton"))
			return;
		// Each hit adds 20 energy and the next check clamps it, e.g. 90 becomes 110 and then 100.
		if (player.getLevel() < 100)
			player.setLevel(player.getLevel() + 20);
		if (player.getLevel() >= 100)
			player.setLevel(100);
		// Both effects use amplifier 1 and last 60 ticks plus 10 per skill1 level above 1: level 1
		// gives 60 ticks (3 seconds), level 9 gives 140 (7 seconds). Passing true replaces an
		// active effect of the same type.
		if (level.equals("1")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 3, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 3, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("2")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 3
					+ 10, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 3 + 10, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("3")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 4, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 4, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("4")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 4 + 10,
					1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 4 + 10, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("5")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 5, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 5, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("6")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 5 + 10,
					1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 5 + 10, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("7")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 6, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 6, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("8")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 6 + 10,
					1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 6 + 10, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);

		} else if (level.equals("9")) {
			PotionEffect speed = PotionEffectType.SPEED.createEffect(20 * 7, 1);
			PotionEffect regen = PotionEffectType.REGENERATION.createEffect(
					20 * 7, 1);
			player.addPotionEffect(speed, true);
			player.addPotionEffect(regen, true);
		}
		// a higher skill2 level widens the range that can match the roll
		int chance = 10;
		Random random = new Random();
		// The roll is 0 to 9 and the loop runs i from 0 to skill2 inclusive, so skill2 2 refunds
		// on rolls 0, 1 or 2 (3 in 10), and skill2 9 or more always refunds.
		chance = random.nextInt(chance);
		for (int i = 0; i <= Integer.parseInt(SettingsManager.getKits()
				.getString(player.getName() + ".skeleton.skill2")); i++) {
			if (i == chance) {
				player.getInventory().addItem(
						new ItemStack(Material.ARROW));
				player
						.sendMessage("§eYou got back the arrow by §bSkeleton §eskill");
				// Returning ends the loop, so at most one arrow is refunded per hit.
				return;
			}
		}
	}

	@EventHandler
	public void interact(PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		if (!SettingsManager.getKits().getString(player.getName() + ".current")
				.equalsIgnoreCase("skeleton"))
			return;
		// Since && binds tighter than ||, this needs full energy and then either a bow with a left
		// click or any sword with a right click; a bow with a right click does nothing here.
		if (player.getLevel() >= 100
				&& (player.getItemInHand().getType().equals(Material.BOW)
						&& (event.getAction() == Action.LEFT_CLICK_AIR || event
								.getAction() == Action.LEFT_CLICK_BLOCK)
						|| (player.getItemInHand().getType().equals(
								Material.DIAMOND_SWORD)
						|| player.getItemInHand().getType().equals(
								Material.GOLD_SWORD)
						|| player.getItemInHand().getType().equals(
								Material.IRON_SWORD)
						|| player.getItemInHand().getType().equals(
								Material.STONE_SWORD)
						|| player.getItemInHand().getType().equals(
								Material.WOOD_SWORD))
						&& (event.getAction() == Action.RIGHT_CLICK_AIR || event
								.getAction() == Action.RIGHT_CLICK_BLOCK))) {
			// The launched arrow is stored so projectileHit can tell it apart, and the meter drops
			// to 0, so the next ability needs a full 100 again.
			Arrow arrow = player.shootArrow();
			AbilityArrow.put(player, arrow);
			player.setLevel(0);
		}
	}

	/**
	 * Starts a repeating task that adds 1 energy per second (every 20 ticks) while the arena is in
	 * DEADMATCH, stopping at 100. The arena is captured once, and the task is cancelled once the
	 * player is no longer in it.
	 */
	public static void getEXP(final Player player) {
		final Arena arena = ArenaManager.getInstance().getArena(player);
		new BukkitRunnable() {
			@Override
			public void run() {
				// A player in no arena at start is cancelled on the first run, which comes at once
				// since the delay is 0; leaving or switching arena cancels it too.
				if (arena == null
						|| ArenaManager.getInstance().getArena(player) != arena) {
					cancel();
					return;
				}
				// At 100 the tick adds nothing but the task keeps running, so energy resumes after
				// an ability shot empties it.
				if (player.getLevel() >= 100)
					return;
				if (arena != null
						&& arena.getState() == Arena.ArenaState.DEADMATCH) {
					player.setLevel(player.getLevel() + 1);
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 20L);
		
	}
}
