// Stand-in for the Minecraft 1.8.8 server internals (NMS): a zombie, seen in the world as a Bukkit Zombie.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.entity.Zombie;

public class EntityZombie {
    private final Zombie bukkit;

    public EntityZombie(WorldServer world) {
        bukkit = new Zombie(new Location(world.getWorld(), 0, 0, 0));
    }

    public float getHealth() { return (float) bukkit.getHealth(); }
    public void setCustomName(String name) { bukkit.setCustomName(name); }
    public void setCustomNameVisible(boolean visible) { bukkit.setCustomNameVisible(visible); }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        bukkit.teleport(new Location(bukkit.getWorld(), x, y, z, yaw, pitch));
    }

    public Zombie getBukkitEntity() { return bukkit; }
}
