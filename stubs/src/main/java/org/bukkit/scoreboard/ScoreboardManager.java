// Stand-in for the Bukkit 1.8.8 API (Minecraft server): makes scoreboards.
package org.bukkit.scoreboard;

public class ScoreboardManager {

    private final Scoreboard main = new Scoreboard();

    public ScoreboardManager() {
    }

    /** The server's own scoreboard, the same one each call (a player's until given another). */
    public Scoreboard getMainScoreboard() {
        return main;
    }

    /** A new, empty scoreboard. */
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
