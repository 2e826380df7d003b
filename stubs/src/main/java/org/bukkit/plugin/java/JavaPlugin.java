// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private static String nextName;
    private static File nextFolder;
    private final String name;
    private final File dataFolder;

    public JavaPlugin() {
        name = nextName;
        dataFolder = nextFolder;
    }

    /** Host side: makes a plug-in's main class named name, with that data folder. */
    public static <T extends JavaPlugin> T create(Class<T> main, String name, File dataFolder) throws ReflectiveOperationException {
        nextName = name;
        nextFolder = dataFolder;
        try {
            return main.getDeclaredConstructor().newInstance();
        } finally {
            nextName = null;
            nextFolder = null;
        }
    }

    public String getName() { return name; }
    /** plugins/NAME/ under the server's working directory (not made until the plug-in makes it). */
    public File getDataFolder() { return dataFolder; }
    public Server getServer() { return Bukkit.getServer(); }

    /** The plugin.yml command of this plug-in by that name, or null. */
    public PluginCommand getCommand(String name) {
        // Bukkit lowercases the name and also tries "plugin:name"; this stub looks up the name as
        // given.
        PluginCommand c = getServer().getPluginCommand(name);
        return c != null && c.getPlugin() == this ? c : null;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public String toString() { return name; }
}
