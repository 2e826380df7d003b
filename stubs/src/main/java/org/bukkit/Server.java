// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the server: its world, players, plug-ins, commands, scheduler and scoreboards.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    private final World world = new CraftWorld("world");
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

    /** null for an unknown name; a null name throws IllegalArgumentException. */
    public World getWorld(String name) {
        if (name == null) throw new IllegalArgumentException("Name cannot be null");
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    /**
     * Returns a snapshot of the players at the time of the call, while Bukkit's is a live view
     * that shows later joins and quits.
     */
    public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<Player>(players.values())); }

    public Player getPlayerExact(String name) {
        for (Player p : players.values()) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** The player of that name, else the online player whose name starts with it (the shortest such). */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        for (Player p : players.values()) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || p.getName().length() < found.getName().length())) found = p;
        }
        return found;
    }

    /** size must be a multiple of 9. */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || size <= 0) throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        return new Inventory(owner, size, title);
    }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** Runs "label args..." for the sender; an unknown command answers "Unknown command". */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        // Only names given to addCommand are found here; Bukkit also finds aliases and the
        // server's built-in commands.
        PluginCommand c = commands.get(parts[0].toLowerCase());
        if (c == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        String[] args = new String[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, args.length);
        return c.execute(sender, parts[0], args);
    }

    // Host side.
    public void addCommand(PluginCommand c) { commands.put(c.getName().toLowerCase(), c); }
    public void addPlayer(Player p) { players.put(p.getName().toLowerCase(), p); }
    public void removePlayer(Player p) { players.remove(p.getName().toLowerCase()); }
}
