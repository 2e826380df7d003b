// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a player on the server; every message they get is printed "[NAME] text".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender, InventoryHolder {
    private final String name;
    private boolean op, online = true, allowFlight, flying;
    private final Set<String> permissions = new HashSet<String>();
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory open;
    private Block target;
    private int level, food = 20;
    private double healthScale = 20;
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() { return name; }
    public String getDisplayName() { return name; }

    /** Printed "[NAME] text"; a player who has left gets nothing. */
    public void sendMessage(String message) {
        if (!online) return;
        standin.Console.out("[" + name + "] " + message);
    }

    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }

    /** Operators have every permission; others the nodes given with addPermission (the console's perm). */
    public boolean hasPermission(String node) { return op || permissions.contains(node); }

    public void addPermission(String node) { permissions.add(node); }

    /** Runs a command line (without the slash) as this player typed it. */
    public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public void openInventory(Inventory inv) { open = inv; }
    public void closeInventory() { open = null; }
    /** The inventory this player has open (not their own), or null. */
    public Inventory getOpenInventory() { return open; }

    /** The block set by the console's look (the block at the player's feet before that). */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // Ignores transparent and maxDistance; Bukkit traces along the player's line of sight.
        return target != null ? target : getWorld().getBlockAt(getLocation());
    }

    public void setTargetBlock(Block block) { target = block; }

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getFoodLevel() { return food; }
    public void setFoodLevel(int food) { this.food = food; }
    public void setHealthScale(double scale) { healthScale = scale; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allow) { allowFlight = allow; if (!allow) flying = false; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean flying) { this.flying = flying; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    /** Heard by this player only: one printed line. */
    public void playSound(Location l, Sound sound, float volume, float pitch) {
        if (online) standin.Console.out("[sound] " + sound + " at " + l.getX() + " " + l.getY() + " " + l.getZ() + " for " + name);
    }

    public void setOnline(boolean online) { this.online = online; }

    /**
     * Death: PlayerDeathEvent (drops = the inventory, armour included), its message to every player,
     * the inventory cleared, health back to max, PlayerRespawnEvent, then to the respawn location.
     */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack i : inventory.getContents()) if (i != null) drops.add(i);
        for (ItemStack i : inventory.getArmorContents()) if (i != null) drops.add(i);
        Player k = getKiller();
        PlayerDeathEvent death = new PlayerDeathEvent(this, drops, k == null ? name + " died" : name + " was slain by " + k.getName());
        Bukkit.getPluginManager().callEvent(death);
        String msg = death.getDeathMessage();
        if (msg != null && !msg.isEmpty()) for (Player p : Bukkit.getOnlinePlayers()) p.sendMessage(msg);
        inventory.clear();
        inventory.setArmorContents(new ItemStack[4]);
        open = null;
        setKiller(null);
        setHealth(getMaxHealth());
        // Respawns at once; in Bukkit the player stays dead until the client asks to respawn.
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, getWorld().getSpawnLocation());
        Bukkit.getPluginManager().callEvent(respawn);
        teleport(respawn.getRespawnLocation());
    }

    @Override
    public String toString() { return "Player{" + name + "}"; }
}
