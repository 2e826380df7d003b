// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a set of objectives, at most one shown in each display slot.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Scoreboard {

    private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
    private final Map<DisplaySlot, Objective> slots = new EnumMap<DisplaySlot, Objective>(DisplaySlot.class);

    /** Public so the host can make one; plug-ins get theirs from the ScoreboardManager. */
    public Scoreboard() {
    }

    /** A new objective; a name already registered on this scoreboard throws IllegalArgumentException. */
    public Objective registerNewObjective(String name, String criteria) {
        if (name == null) throw new IllegalArgumentException("Objective name cannot be null");
        if (criteria == null) throw new IllegalArgumentException("Criteria cannot be null");
        if (name.length() > 16) throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective o = new Objective(this, name, criteria);
        objectives.put(name, o);
        return o;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    /** The objective shown in that slot, or null. getObjective(DisplaySlot.SIDEBAR) is the sidebar. */
    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    public Set<Objective> getObjectives() {
        return new java.util.LinkedHashSet<Objective>(objectives.values());
    }

    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    /** Every entry that has a set score in some objective. */
    public Set<String> getEntries() {
        Set<String> entries = new java.util.LinkedHashSet<String>();
        for (Objective o : objectives.values()) {
            for (Score s : o.getSortedScores()) entries.add(s.getEntry());
        }
        return entries;
    }

    /**
     * Host helper (not Bukkit): the sidebar as lines, title first, then "entry: score" highest
     * score first; an empty list when nothing is in the sidebar.
     */
    public List<String> getSidebarLines() {
        List<String> lines = new ArrayList<String>();
        Objective o = slots.get(DisplaySlot.SIDEBAR);
        if (o == null) return lines;
        lines.add(o.getDisplayName());
        for (Score s : o.getSortedScores()) lines.add(s.getEntry() + ": " + s.getScore());
        return lines;
    }

    // Called by Objective.
    void setSlot(DisplaySlot slot, Objective o) {
        for (DisplaySlot s : DisplaySlot.values()) {
            if (slots.get(s) == o) slots.remove(s);
        }
        if (slot != null) slots.put(slot, o);
    }

    DisplaySlot slotOf(Objective o) {
        for (Map.Entry<DisplaySlot, Objective> e : slots.entrySet()) {
            if (e.getValue() == o) return e.getKey();
        }
        return null;
    }

    void remove(Objective o) {
        objectives.remove(o.getName());
        setSlot(null, o);
    }
}
