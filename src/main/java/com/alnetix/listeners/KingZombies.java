package com.alnetix.listeners;

import com.alnetix.Main;

import net.minecraft.server.v1_8_R3.EntityZombie;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A named zombie placed at a fixed location through the server's internal entity classes.
 */
public class KingZombies {

	private String name;
	private WorldServer w;
	private EntityZombie zombie ;
	private Location loc;
	
	public KingZombies(String name, Location loc){
		this.w = ((CraftWorld) loc.getWorld()).getHandle();
		this.zombie = new EntityZombie(w);
		this.name = name;
		this.loc = loc;
	}

	public void spawn(){
		System.out.println("Health: " + zombie.getHealth());
		zombie.setCustomNameVisible(true);
		zombie.setCustomName(name);
		zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		// Every 10 ticks, starting right away, the zombie is set back to its spawn location, so
		// knockback or walking cannot move it for long. The task ends once the zombie is dead or
		// removed.
		w.addEntity(zombie);
		// keeps the zombie pinned to its spawn point
		new BukkitRunnable(){

			@Override
			public void run() {
				if (zombie.getBukkitEntity().isDead()) {
					cancel();
					return;
				}
				zombie.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
			}
			
		}.runTaskTimer(Main.getInstance(), 0, 10);
	}
	
}
