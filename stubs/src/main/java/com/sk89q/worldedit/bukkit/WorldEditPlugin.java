// Stand-in for WorldEdit 6 (a Bukkit plug-in): each player's selection.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
    private final Map<String, Selection> selections = new HashMap<String, Selection>();

    /** The player's selection, or null without one. */
    public Selection getSelection(Player player) { return selections.get(player.getName()); }

    public void setSelection(Player player, Selection selection) { selections.put(player.getName(), selection); }
}
