// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a command of the server.
package org.bukkit.command;

public class Command {
    private final String name;
    private String description = "", usage = "";

    public Command(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public Command setDescription(String d) { description = d == null ? "" : d; return this; }
    public String getUsage() { return usage; }
    public Command setUsage(String u) { usage = u == null ? "" : u; return this; }
}
