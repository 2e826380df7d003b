// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a zombie.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {
    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }
}
