// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a plug-in loaded by the server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    File getDataFolder();

    Server getServer();

    void onEnable();

    void onDisable();
}
