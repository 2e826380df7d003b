// Stand-in for the Bukkit 1.8.8 API (Minecraft server): one entry's score in an objective.
package org.bukkit.scoreboard;

public class Score {

    private final Objective objective;
    private final String entry;
    private int score;
    private boolean set;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        this.set = true;
    }

    /** Whether setScore was called; only set scores are shown. */
    public boolean isScoreSet() {
        return set;
    }

    @Override
    public String toString() {
        return entry + "=" + score;
    }
}
