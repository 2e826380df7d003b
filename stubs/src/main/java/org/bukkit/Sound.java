// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    CLICK,
    CREEPER_HISS,
    EXPLODE
}
