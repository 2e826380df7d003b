// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a set of objectives, at most one shown in each display slot.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** The objective shown in that slot, or null. getObjective(DisplaySlot.SIDEBAR) is the sidebar. */
    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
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
}
