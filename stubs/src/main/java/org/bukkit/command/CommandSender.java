// Stand-in for the Bukkit 1.8.8 API (Minecraft server): who sends a command (here, a player).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String node);
}
