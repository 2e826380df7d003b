// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the visual effects the plug-in plays.
package org.bukkit;

public enum Effect {
    EXPLOSION_HUGE,
    LAVA_POP,
    SPELL,
    WITCH_MAGIC
}
