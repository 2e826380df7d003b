// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the base of every event.
package org.bukkit.event;

/**
 * Bukkit events also need getHandlers and a static HandlerList.
 */
public abstract class Event {
    /** Used by the events that are Cancellable. */
    protected boolean cancelled;

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
