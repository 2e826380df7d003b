// Stand-in for the Bukkit 1.8.8 API (Minecraft server): an event a handler may cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
