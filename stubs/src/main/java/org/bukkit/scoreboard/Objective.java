// Stand-in for the Bukkit 1.8.8 API (Minecraft server): one objective of a scoreboard, with a score per entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

    private final Scoreboard scoreboard;
    private final String name;
    private final String criteria;
    private String displayName;
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

    Objective(Scoreboard scoreboard, String name, String criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** At most 32 characters (colour codes count), as on the server; longer throws IllegalArgumentException. */
    public void setDisplayName(String displayName) {
        if (displayName == null) throw new IllegalArgumentException("Display name cannot be null");
        if (displayName.length() > 32) {
            throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
        }
        this.displayName = displayName;
    }

    /** Shows this objective in the slot (taking it from any other objective there); null hides it. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.setSlot(slot, this);
    }

    public DisplaySlot getDisplaySlot() {
        return scoreboard.slotOf(this);
    }

    /** The entry's score, the same Score each time for the same entry; at most 40 characters. */
    public Score getScore(String entry) {
        if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
        if (entry.length() > 40) {
            throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
        }
        Score s = scores.get(entry);
        if (s == null) {
            s = new Score(this, entry);
            scores.put(entry, s);
        }
        return s;
    }

    /**
     * Host helper (not Bukkit): the scores that have been set, highest first (ties by entry), as the
     * sidebar shows them.
     */
    public List<Score> getSortedScores() {
        List<Score> list = new ArrayList<Score>();
        for (Score s : scores.values()) {
            if (s.isScoreSet()) list.add(s);
        }
        Collections.sort(list, new Comparator<Score>() {
            @Override
            public int compare(Score a, Score b) {
                if (a.getScore() != b.getScore()) return a.getScore() > b.getScore() ? -1 : 1;
                return a.getEntry().compareTo(b.getEntry());
            }
        });
        return list;
    }

    @Override
    public String toString() {
        return "Objective[" + name + ", '" + displayName + "', " + getDisplaySlot() + "]";
    }
}
