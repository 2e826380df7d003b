// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a projectile (an arrow) hits something.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ProjectileHitEvent extends EntityEvent {
    public ProjectileHitEvent(Entity projectile) {
        super(projectile);
    }
}
