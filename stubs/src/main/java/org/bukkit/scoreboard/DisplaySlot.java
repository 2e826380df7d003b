// Stand-in for the Bukkit 1.8.8 API (Minecraft server): where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    /**
     * Only SIDEBAR here; Bukkit also has BELOW_NAME and PLAYER_LIST.
     */
    SIDEBAR
}
