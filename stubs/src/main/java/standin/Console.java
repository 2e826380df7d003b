// Stand-in for the Minecraft server (Bukkit 1.8.8) with WorldEdit and NametagEdit: the console a person, or a test, plays on.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.nametagedit.plugin.NametagEdit;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the console verbs of shared/standin.md, one a line. What it prints, one line each:
 * <pre>
 * [NAME] text               a message NAME got
 * [log] text                a log line: what the plug-in prints, handler and task errors (with a few "at" lines)
 * [effect] EFFECT at X Y Z  [sound] SOUND at X Y Z [for NAME]
 * [console] text            the console's own answer (a wrong verb, a spawn)
 * show NAME:
 * [show] location WORLD X Y Z
 * [show] health HEALTH/MAX
 * [show] level N
 * [show] food N
 * [show] flight ALLOWED                  true when NAME may double-jump
 * [show] fire TICKS
 * [show] effect TYPE DURATION AMPLIFIER  one a potion effect
 * [show] held SLOT
 * [show] slot N ITEM                     ITEM is TYPE[:DATA] xAMOUNT ["DISPLAY NAME"]
 * [show] slot-lore N "LINE" "LINE"...    when the item has lore
 * [show] slot-ench N ENCHANTMENT:LEVEL... when it has enchantments
 * [show] armor helmet|chestplate|leggings|boots ITEM
 * [show] open "TITLE" SIZE               the inventory NAME has open, then
 * [show] open-slot N ITEM                (and open-slot-lore, open-slot-ench)
 * [show] sidebar "TITLE"
 * [show] sidebar-line SCORE ENTRY        highest score first
 * [show] prefix PREFIX                   the NametagEdit prefix, when set
 * show X Y Z:   [show] block X Y Z TYPE, and for a sign [show] sign-line N "TEXT"
 * show ENTITY (custom name without colours, or type): [show] entity TYPE "NAME" at X Y Z health HEALTH/MAX
 * </pre>
 */
public final class Console {
    private static Console current;
    private final PrintStream stdout;
    private final Server server;
    private final World world;
    private final JavaPlugin plugin;
    private List<String> capture;
    private boolean stopped;

    /** Loads the plug-in from the "plugin.yml" resource of the context class loader and enables it; data in workDir/plugins/NAME/. */
    public static Console start(File workDir) {
        return new Console(workDir, Thread.currentThread().getContextClassLoader());
    }

    static Console start(File workDir, ClassLoader loader) {
        return new Console(workDir, loader);
    }

    private Console(File workDir, ClassLoader loader) {
        stdout = current != null && !current.stopped ? current.stdout : System.out;
        current = this;
        server = new Server();
        Bukkit.setServer(server);
        world = server.getWorld("world");
        File plugins = new File(workDir, "plugins");
        try {
            server.getPluginManager().addPlugin(JavaPlugin.create(WorldEditPlugin.class, "WorldEdit", new File(plugins, "WorldEdit")));
            server.getPluginManager().addPlugin(JavaPlugin.create(NametagEdit.class, "NametagEdit", new File(plugins, "NametagEdit")));
            InputStream in = loader.getResourceAsStream("plugin.yml");
            if (in == null) throw new IllegalStateException("no plugin.yml on the class path");
            Map<?, ?> yml = (Map<?, ?>) new Yaml().load(in);
            String name = String.valueOf(yml.get("name"));
            Class<? extends JavaPlugin> main = Class.forName(String.valueOf(yml.get("main")), true, loader).asSubclass(JavaPlugin.class);
            plugin = JavaPlugin.create(main, name, new File(plugins, name));
            server.getPluginManager().addPlugin(plugin);
            Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
            if (commands != null) {
                for (Map.Entry<?, ?> c : commands.entrySet()) {
                    PluginCommand pc = new PluginCommand(String.valueOf(c.getKey()), plugin);
                    if (c.getValue() instanceof Map) {
                        Map<?, ?> m = (Map<?, ?>) c.getValue();
                        pc.setDescription((String) m.get("description"));
                        pc.setUsage((String) m.get("usage"));
                    }
                    server.addCommand(pc);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the plug-in", e);
        }
        try {
            System.setOut(new PrintStream(new LogStream(), true, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        out("[log] Enabling " + plugin.getName());
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            log("Error occurred while enabling " + plugin.getName(), t);
        }
    }

    /** The plug-in as loaded. */
    public JavaPlugin getPlugin() { return plugin; }

    public boolean isStopped() { return stopped; }

    /** Runs one console line as typed on standard input; gives every line it printed (also on System.out). */
    public List<String> run(String line) {
        List<String> lines = new ArrayList<String>();
        capture = lines;
        try {
            exec(line.trim());
        } catch (Bad e) {
            out("[console] " + e.getMessage());
        } catch (RuntimeException e) {
            out("[console] cannot do \"" + line.trim() + "\": " + e);
        } finally {
            capture = null;
        }
        return lines;
    }

    /** Disables the plug-in (once). */
    public void stop() {
        if (stopped) return;
        stopped = true;
        out("[log] Disabling " + plugin.getName());
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            log("Error occurred while disabling " + plugin.getName(), t);
        }
        System.setOut(stdout);
    }

    /** Prints one line (and keeps it for the line being run). */
    public static void out(String line) {
        Console c = current;
        if (c == null) {
            System.out.println(line);
            return;
        }
        if (c.capture != null) c.capture.add(line);
        c.stdout.println(line);
    }

    /** Logs an error: "[log] what: exception", then where it happened. */
    public static void log(String what, Throwable t) {
        out("[log] " + what + ": " + t);
        int shown = 0;
        for (StackTraceElement e : t.getStackTrace()) {
            // Stack traces stop after five frames and leave out jdk.internal and java.lang.reflect
            // frames, with one "Caused by" line and none of the cause's frames; the real server
            // logs the full trace.
            if (shown == 5) break;
            if (e.getClassName().startsWith("jdk.internal.") || e.getClassName().startsWith("java.lang.reflect.")) continue;
            out("[log]     at " + e);
            shown++;
        }
        if (t.getCause() != null && t.getCause() != t) out("[log] Caused by: " + t.getCause());
    }

    /** What the plug-in prints on System.out becomes "[log] text" lines. */
    private static final class LogStream extends OutputStream {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            if (b != '\n') {
                buf.write(b);
                return;
            }
            String s = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            buf.reset();
            out("[log] " + (s.endsWith("\r") ? s.substring(0, s.length() - 1) : s));
        }
    }

    /** A wrong console line. */
    private static final class Bad extends RuntimeException {
        Bad(String message) { super(message); }
    }

    // ---- the verbs ----

    private void exec(String line) {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "join": join(a[1]); return;
            case "quit": quit(player(a[1])); return;
            case "op": player(a[1]).setOp(true); return;
            case "perm": player(a[1]).addPermission(a[2]); return;
            case "setblock": setblock(line, a); return;
            case "spawn": spawn(a); return;
            case "tick": for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) server.getScheduler().tick(); return;
            case "show": show(line, a); return;
            case "stop": stop(); return;
            default:
        }
        Player p = player(a[0]);
        if (a.length < 2) throw new Bad("what should " + p.getName() + " do?");
        if (a[1].startsWith("/")) {
            p.performCommand(rest(line, 1).substring(1));
            return;
        }
        PlayerInventory inv = p.getInventory();
        switch (a[1]) {
            case "say": {
                PlayerChatEvent e = call(new PlayerChatEvent(p, rest(line, 2)));
                // Every online player gets the line in a fixed "<display name> message" form,
                // unlike Bukkit, where the server uses the event's format and its recipient set.
                if (!e.isCancelled()) for (Player all : server.getOnlinePlayers()) all.sendMessage("<" + p.getDisplayName() + "> " + e.getMessage());
                return;
            }
            case "tp": {
                Location from = p.getLocation();
                PlayerMoveEvent e = call(new PlayerMoveEvent(p, from, new Location(world, d(a[2]), d(a[3]), d(a[4]), from.getYaw(), from.getPitch())));
                if (!e.isCancelled() && e.getTo() != null) p.teleport(e.getTo());
                return;
            }
            case "look": p.setTargetBlock(block(a, 2)); return;
            case "select": we().setSelection(p, new CuboidSelection(world, block(a, 2).getLocation(), block(a, 5).getLocation())); return;
            case "give": {
                ItemStack item = new ItemStack(material(a[2]), 1, a.length > 3 ? Short.parseShort(a[3]) : 0);
                if (a.length > 4) inv.setItem(Integer.parseInt(a[4]), item); else inv.addItem(item);
                return;
            }
            case "hold": inv.setHeldItemSlot(Integer.parseInt(a[2])); return;
            case "right":
            case "left": {
                Block b = a.length > 4 ? block(a, 2) : null;
                boolean right = a[1].equals("right");
                Action action = b == null ? (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR) : (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK);
                call(new PlayerInteractEvent(p, action, p.getItemInHand(), b));
                return;
            }
            case "click": {
                Inventory open = p.getOpenInventory();
                int slot = Integer.parseInt(a[2]);
                if (open == null) throw new Bad(p.getName() + " has no inventory open");
                if (slot < 0 || slot >= open.getSize()) throw new Bad("no slot " + slot + " in \"" + open.getTitle() + "\"");
                call(new InventoryClickEvent(p, open, slot));
                return;
            }
            case "break": {
                Block b = block(a, 2);
                // The block simply becomes air and drops nothing, unlike the server, where
                // breaking a block in survival also drops its item.
                if (!call(new BlockBreakEvent(b, p)).isCancelled()) b.setType(Material.AIR);
                return;
            }
            case "place": {
                Block b = block(a, 2);
                BlockState before = b.getState();
                b.setType(material(a[5]));
                if (call(new BlockPlaceEvent(b, before, p)).isCancelled()) before.update(true);
                return;
            }
            case "hit":
            case "shoot": {
                String[] t = rest(line, 2).split("\\s+");
                boolean withDamage = t.length > 1 && t[t.length - 1].matches("-?[0-9.]+");
                double damage = withDamage ? d(t[t.length - 1]) : 1;
                String name = String.join(" ", java.util.Arrays.copyOf(t, withDamage ? t.length - 1 : t.length));
                List<Entity> found = entities(name);
                if (found.isEmpty()) throw new Bad("no player or entity " + name);
                Entity target = found.get(0);
                if (a[1].equals("hit")) damage(new EntityDamageByEntityEvent(p, target, DamageCause.ENTITY_ATTACK, damage), p);
                else shoot(p, target, damage);
                return;
            }
            case "fall": damage(new EntityDamageEvent(p, DamageCause.FALL, d(a[2])), null); return;
            case "fly": {
                PlayerToggleFlightEvent e = call(new PlayerToggleFlightEvent(p, !p.isFlying()));
                if (!e.isCancelled()) p.setFlying(e.isFlying());
                return;
            }
            case "drop": {
                int slot = Integer.parseInt(a[2]);
                ItemStack item = inv.getItem(slot);
                if (item == null) throw new Bad("nothing in slot " + slot + " of " + p.getName());
                inv.setItem(slot, null);
                Item drop = new Item(p.getLocation(), item);
                world.addEntity(drop);
                if (call(new PlayerDropItemEvent(p, drop)).isCancelled()) {
                    drop.remove();
                    inv.setItem(slot, item);
                }
                return;
            }
            case "drink": {
                int slot = Integer.parseInt(a[2]);
                ItemStack item = inv.getItem(slot);
                if (item == null) throw new Bad("nothing in slot " + slot + " of " + p.getName());
                if (!call(new PlayerItemConsumeEvent(p, item.clone())).isCancelled()) {
                    // A drink only takes one from the stack, or empties the slot, unlike the
                    // server, where drinking a potion in survival leaves a glass bottle in its
                    // place.
                    if (item.getAmount() > 1) item.setAmount(item.getAmount() - 1); else inv.setItem(slot, null);
                }
                return;
            }
            default: throw new Bad("unknown verb: " + line);
        }
    }

    private final java.util.Map<String, Player> known = new java.util.HashMap<String, Player>();

    private void join(String name) {
        if (server.getPlayerExact(name) != null) throw new Bad(name + " is already online");
        // A player who comes back is the same player (operator status, permissions, items), as a server keeps them.
        Player p = known.get(name);
        if (p == null) known.put(name, p = new Player(name, world.getSpawnLocation()));
        p.setOnline(true);
        p.teleport(world.getSpawnLocation());
        server.addPlayer(p);
        world.addEntity(p);
        call(new PlayerJoinEvent(p));
    }

    private void quit(Player p) {
        call(new PlayerQuitEvent(p));
        server.removePlayer(p);
        world.removeEntity(p);
        p.closeInventory();
        p.setOnline(false);
    }

    /** The event is called; not cancelled, the entity takes its damage (from by, if a player). */
    private void damage(EntityDamageEvent e, Player by) {
        call(e);
        if (!e.isCancelled() && e.getEntity() instanceof LivingEntity) ((LivingEntity) e.getEntity()).hurt(e.getDamage(), by);
    }

    /** The arrow the player last shot, if still in flight, else a new one, hits the target. */
    private void shoot(Player p, Entity target, double damage) {
        Arrow arrow = p.getArrowInFlight();
        if (arrow == null) {
            arrow = new Arrow(p.getLocation().add(0, 1.6, 0), p);
            world.addEntity(arrow);
        }
        arrow.teleport(target.getLocation());
        call(new ProjectileHitEvent(arrow));
        damage(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, damage), arrow.getShooter() instanceof Player ? (Player) arrow.getShooter() : null);
        arrow.remove();
    }

    private void setblock(String line, String[] a) {
        Block b = block(a, 1);
        b.setType(material(a[4]));
        String lines = rest(line, 5);
        if (!lines.isEmpty() && b.getState() instanceof Sign) {
            Sign s = (Sign) b.getState();
            String[] l = lines.split("\\|", -1);
            for (int i = 0; i < 4 && i < l.length; i++) s.setLine(i, l[i]);
            s.update(true);
        }
    }

    private void spawn(String[] a) {
        EntityType type = EntityType.valueOf(a[1].toUpperCase());
        if (type == EntityType.PLAYER || type == EntityType.ARROW || type == EntityType.DROPPED_ITEM) throw new Bad("not a mob: " + type);
        LivingEntity e = world.spawnCreature(new Location(world, d(a[2]), d(a[3]), d(a[4])), type);
        out("[console] " + (world.hasEntity(e) ? "spawned " : "spawn cancelled: ") + type + " at " + a[2] + " " + a[3] + " " + a[4]);
    }

    private void show(String line, String[] a) {
        if (a.length == 4 && (a[1] + a[2] + a[3]).matches("[-0-9]+")) {
            Block b = block(a, 1);
            s("block " + b.getX() + " " + b.getY() + " " + b.getZ() + " " + b.getType());
            if (b.getState() instanceof Sign) {
                String[] l = ((Sign) b.getState()).getLines();
                for (int i = 0; i < 4; i++) s("sign-line " + i + " \"" + l[i] + "\"");
            }
            return;
        }
        Player p = server.getPlayerExact(a[1]);
        if (p == null) {
            List<Entity> found = entities(rest(line, 1));
            if (found.isEmpty()) throw new Bad("no player or entity " + rest(line, 1));
            for (Entity e : found) {
                Location l = e.getLocation();
                String health = e instanceof LivingEntity ? " health " + ((LivingEntity) e).getHealth() + "/" + ((LivingEntity) e).getMaxHealth() : "";
                s("entity " + e.getType() + " \"" + (e.getCustomName() == null ? "" : e.getCustomName()) + "\" at " + l.getX() + " " + l.getY() + " " + l.getZ() + health);
            }
            return;
        }
        Location l = p.getLocation();
        s("location " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
        s("health " + p.getHealth() + "/" + p.getMaxHealth());
        s("level " + p.getLevel());
        s("food " + p.getFoodLevel());
        s("flight " + p.getAllowFlight());
        s("fire " + p.getFireTicks());
        for (PotionEffect e : p.getActivePotionEffects()) s("effect " + e.getType().getName() + " " + e.getDuration() + " " + e.getAmplifier());
        PlayerInventory inv = p.getInventory();
        s("held " + inv.getHeldItemSlot());
        items("slot", inv.getContents());
        String[] armor = {"boots", "leggings", "chestplate", "helmet"};
        ItemStack[] worn = inv.getArmorContents();
        for (int i = 3; i >= 0; i--) if (worn[i] != null) s("armor " + armor[i] + " " + item(worn[i]));
        Inventory open = p.getOpenInventory();
        if (open != null) {
            s("open \"" + open.getTitle() + "\" " + open.getSize());
            items("open-slot", open.getContents());
        }
        Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (o != null) {
            s("sidebar \"" + o.getDisplayName() + "\"");
            for (Score sc : o.getSortedScores()) s("sidebar-line " + sc.getScore() + " " + sc.getEntry());
        }
        String prefix = NametagEdit.getApi().getPrefix(p);
        if (prefix != null) s("prefix " + prefix);
    }

    private void items(String kind, ItemStack[] items) {
        for (int i = 0; i < items.length; i++) {
            ItemStack it = items[i];
            if (it == null) continue;
            s(kind + " " + i + " " + item(it));
            ItemMeta m = it.getItemMeta();
            if (m != null && m.hasLore()) {
                StringBuilder b = new StringBuilder(kind + "-lore " + i);
                for (String lore : m.getLore()) b.append(" \"").append(lore).append('"');
                s(b.toString());
            }
            if (!it.getEnchantments().isEmpty()) {
                StringBuilder b = new StringBuilder(kind + "-ench " + i);
                for (Map.Entry<Enchantment, Integer> e : it.getEnchantments().entrySet()) b.append(' ').append(e.getKey().getName()).append(':').append(e.getValue());
                s(b.toString());
            }
        }
    }

    private static String item(ItemStack it) {
        ItemMeta m = it.getItemMeta();
        return it.getType() + (it.getDurability() != 0 ? ":" + it.getDurability() : "") + " x" + it.getAmount()
                + (m != null && m.hasDisplayName() ? " \"" + m.getDisplayName() + "\"" : "");
    }

    private static void s(String fact) { out("[show] " + fact); }

    // ---- helpers ----

    private <E extends Event> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private Player player(String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) throw new Bad("no player " + name + " is online");
        return p;
    }

    /** The online player of that name, else the entities whose custom name (colours left out) or type is that name. */
    private List<Entity> entities(String name) {
        List<Entity> found = new ArrayList<Entity>();
        Player p = server.getPlayerExact(name);
        if (p != null) {
            found.add(p);
            return found;
        }
        for (Entity e : world.getEntities()) {
            if (!(e instanceof Player) && e.getCustomName() != null && e.getCustomName().replaceAll("§.", "").trim().equalsIgnoreCase(name)) found.add(e);
        }
        if (found.isEmpty()) for (Entity e : world.getEntities()) if (!(e instanceof Player) && e.getType().name().equalsIgnoreCase(name)) found.add(e);
        return found;
    }

    private WorldEditPlugin we() { return (WorldEditPlugin) server.getPluginManager().getPlugin("WorldEdit"); }

    private Block block(String[] a, int i) {
        return world.getBlockAt((int) Math.floor(d(a[i])), (int) Math.floor(d(a[i + 1])), (int) Math.floor(d(a[i + 2])));
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static Material material(String s) {
        try {
            return Material.valueOf(s.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new Bad("no material " + s);
        }
    }

    /** The line after its first n words. */
    private static String rest(String line, int n) {
        String[] parts = line.trim().split("\\s+", n + 1);
        return parts.length > n ? parts[n] : "";
    }
}
