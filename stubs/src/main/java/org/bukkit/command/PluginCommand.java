// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a command from a plug-in's plugin.yml, run by its executor (the plug-in itself until one is set).
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin plugin) {
        super(name);
        this.plugin = plugin;
    }

    public Plugin getPlugin() { return plugin; }
    public CommandExecutor getExecutor() { return executor != null ? executor : (CommandExecutor) plugin; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /**
     * Runs the executor; an exception tells the sender "An internal error occurred while attempting to
     * perform this command" and is logged; false from the executor sends the usage.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, this stub skips the permission and plug-in-enabled checks before running
        // the executor.
        boolean ok;
        try {
            ok = getExecutor().onCommand(sender, this, label, args);
        } catch (Throwable t) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            standin.Console.log("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName(), t);
            return false;
        }
        if (!ok && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
        }
        return ok;
    }
}
