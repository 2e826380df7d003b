// Stand-in for NametagEdit (a Bukkit plug-in): the name prefix of each player.
package com.nametagedit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** getApi() gives the loaded plug-in itself, which keeps the prefixes. */
public class NametagEdit extends JavaPlugin {
    private static NametagEdit api;
    private final Map<String, String> prefixes = new HashMap<String, String>();

    public NametagEdit() {
        api = this;
    }

    public static NametagEdit getApi() { return api; }

    /** prefix in '&' colour codes, e.g. "&c". */
    public void setPrefix(Player player, String prefix) { prefixes.put(player.getName(), prefix); }

    public String getPrefix(Player player) { return prefixes.get(player.getName()); }
}
