// Stand-in for the Bukkit 1.8.8 API (Minecraft server): an arrow, with who shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
    private LivingEntity shooter;

    public Arrow(Location location, LivingEntity shooter) {
        super(EntityType.ARROW, location);
        this.shooter = shooter;
    }

    public LivingEntity getShooter() { return shooter; }
}
