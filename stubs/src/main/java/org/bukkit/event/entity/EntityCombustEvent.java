// Stand-in for the Bukkit 1.8.8 API (Minecraft server): an entity catches fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityCombustEvent extends EntityEvent implements Cancellable {
    private int duration;

    /** duration in seconds. */
    public EntityCombustEvent(Entity entity, int duration) {
        super(entity);
        this.duration = duration;
    }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
