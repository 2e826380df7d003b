// Stand-in for the Minecraft 1.8.8 server internals (NMS): a world, to add entities to.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class WorldServer {
    private final CraftWorld world;

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() { return world; }

    /** Puts the zombie into the world as a Zombie (no spawn event). */
    public boolean addEntity(EntityZombie zombie) {
        world.addEntity(zombie.getBukkitEntity());
        return true;
    }
}
