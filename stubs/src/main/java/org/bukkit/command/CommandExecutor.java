// Stand-in for the Bukkit 1.8.8 API (Minecraft server): runs a plug-in's command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
