/*
 * Runs one team game: it loads its spawns and regions from the arena config, tracks joined players
 * and four colour teams, and steps a shared ArenaState from LOBBY through BWALLS and AWALLS to
 * DEADMATCH. The expected order is constructor, then addPlayer for each join (which starts the
 * Countdown at three quarters of capacity), then start(), then stop(). start() sorts players into
 * teams, spawns one guardian zombie per team and schedules the repeating tasks kept in tasks.
 * Those tasks share state, min, sec and WitherHealth with each other and with callers of the
 * getters. stop() cancels the tasks and drops the zombies and alive teams.
 */
package com.alnetix.GameManager;

import com.alnetix.Main;
import com.alnetix.SettingsManager;
import com.alnetix.Vars;
import com.alnetix.kits.creeper.CreeperKit;
import com.alnetix.kits.doctor.DoctorKit;
import com.alnetix.kits.dragon.DragonKit;
import com.alnetix.kits.skeleton.SkeletonKit;
import com.alnetix.kits.zombie.ZombieKit;
import com.alnetix.listeners.NPC;
import com.alnetix.utilities.ItemUtil;
import com.nametagedit.plugin.NametagEdit;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Holds the config-loaded layout and the live match state for one arena id; every list and map
 * getter returns the live object, so callers' changes show up here.
 */
public class Arena {

    private String id;
    private Location lobby;
    /**
     * Set and cleared only through TurnOnGodmod and TurnOffGodmod, and read through GetGodmod.
     */
    private boolean godmod = false;
    /**
     * The four per-colour block lists are handed out as the live lists by the get...WallBlocks
     * getters.
     */
    private List<Block> blocklistY =new ArrayList<Block>();
    private List<Block> blocklistG =new ArrayList<Block>();
    private List<Block> blocklistR =new ArrayList<Block>();
    private List<Block> blocklistB =new ArrayList<Block>();
    private Location RedSpawn;
    private Location GreenSpawn;
    private Location BlueSpawn;
    private Location YellowSpawn;
    private NPC GreenNPC;
    private NPC BlueNPC;
    private NPC YellowNPC;
    private NPC RedNPC;

    /**
     * Each of these four locations is where start() spawns that team's zombie, and also the centre
     * of the 10-block zone the per-second damage task checks.
     */
    private Location RedWitherSpawn;
    private Location GreenWitherSpawn;
    private Location BlueWitherSpawn;
    private Location YellowWitherSpawn;
    /**
     * Set by start() and set back to null by stop(), so they are null before the first start and
     * after each stop.
     */
    private Zombie BlueZombie;
    private Zombie RedZombie;
    private Zombie GreenZombie;
    private Zombie YellowZombie;
    /**
     * Block snapshots exposed live by BrokenBlocks() and PlacedBlocks(); the constructor replaces
     * both with fresh empty lists.
     */
    private ArrayList<BlockState> BrokenBlocks = new ArrayList<>();
    private ArrayList<BlockState> PlacedBlocks = new ArrayList<>();
    /**
     * start() appends all four team names without clearing first, so it relies on the list being
     * empty, as it is after construction or stop().
     */
    private ArrayList<String> TeamAlive= new ArrayList<>();
    /**
     * Holds every repeating task that start() schedules, so stop() can cancel them; the Countdown
     * from addPlayer is not added here.
     */
    private ArrayList<BukkitTask> tasks = new ArrayList<>();

    public ArrayList<BlockState> BrokenBlocks(){
        return BrokenBlocks;
    }
    public void TurnOnGodmod(){
        this.godmod = true;
    }
    public void TurnOffGodmod(){
        this.godmod = false;
    }
    public boolean GetGodmod(){
        return this.godmod;
    }
    public ArrayList<BlockState> PlacedBlocks(){
        return PlacedBlocks;
    }
    public ArrayList<String> getAliveTeam(){
        return TeamAlive;
    }
    public List<Block> getGreenWallBlocks(){
        return blocklistG;
    }
    public List<Block> getBlueWallBlocks(){
        return blocklistB;
    }
    public List<Block> getYellowWallBlocks(){
        return blocklistY;
    }
    public List<Block> getRedWallBlocks(){
        return blocklistR;
    }

    /**
     * Code in this class names teams with lower-case strings such as "red" rather than with this
     * enum.
     */
    public enum team{
        RED,
        YELLOW,
        GREEN,
        BLUE
    }

    public String getID() {
        return id;
    }

    public Integer getMaxPlayersSize(){
        return maxplayerssize;
    }

    /**
     * min and sec hold the remaining mining time; start() loads them from config and the countdown
     * task in start() decrements them each second.
     */
    public Integer getMin(){
        return min;
    }
    public Integer getSec(){
        return sec;
    }

    /**
     * The name is lower-cased before lookup, so "Red" and "red" find the same entry. The map stays
     * empty until start(), so before that this returns null.
     */
    public Integer getWitherHealth(String team){
        return WitherHealth.get(team.toLowerCase());
    }

    /**
     * These raw-typed getters return the same live lists as getRedTeam(), getBlueTeam() and the
     * others.
     */
    public ArrayList RedTeamPlayer(){
        return redp;
    }
    public ArrayList BlueTeamPlayer(){
        return bluep;
    }
    public ArrayList GreenTeamPlayer(){
        return greenp;
    }
    public ArrayList YellowTeamPlayer(){
        return yellowp;
    }

    /**
     * Only sets the flag; nothing in this class sets it back to false.
     */
    public void lock(){
        lock = true;
    }
    public boolean getLock(){
        return lock;
    }
    private boolean lock =false;
    /**
     * Returns the current player count, the same value as getPlayersSize() and PlayersOnline().
     */
    public int getMinPlayers() {
        return players.size();
    }
    public int getPlayersSize() {
        return players.size();
    }


    /**
     * The constructor sets LOBBY, start() sets BWALLS, the mining countdown sets AWALLS when it
     * reaches 0:00, and the health check sets DEADMATCH once all four team values are at or below
     * 0.
     */
    public enum ArenaState {
        LOBBY, BWALLS, AWALLS, DEADMATCH, END;
    }

    /**
     * Public so the anonymous tasks in start() can assign it directly; getState() returns the same
     * value.
     */
    public ArenaState state;
    /**
     * Each region stays null unless its key exists in the arena config; start() dereferences
     * bounds, so an arena without bounds cannot start.
     */
    private CuboidSelection bounds;
    private CuboidSelection middle;
    private CuboidSelection wallr;
    private CuboidSelection wally;
    private CuboidSelection wallb;
    private CuboidSelection wallg;
    private CuboidSelection baser;
    private CuboidSelection basey;
    private CuboidSelection baseb;
    private CuboidSelection baseg;
    /**
     * Stored and returned only through getTime() and setTime(); nothing else in this class reads
     * it.
     */
    private int time;
    private int maxplayerssize;
    private int min;
    private int sec;

    /**
     * Every joined player in join order. The per-team lists below are filled by team selection
     * elsewhere or by start(), and removePlayer clears a player from all five.
     */
    private ArrayList<Player> players;
    private ArrayList<Player>redp;
    private ArrayList<Player>bluep;
    private ArrayList<Player>yellowp;
    private ArrayList<Player>greenp;


    /**
     * Keyed by lower-case team name. start() sets each to 1000, and from then on the drain task
     * lowers them while the state is not BWALLS.
     */
    private HashMap<String, Integer> WitherHealth = new HashMap<>();
    /**
     * Reads the config section under this id once. Any missing key leaves its field null rather
     * than failing, so setup can be finished and the arena reloaded later.
     */
    protected Arena(String id, int MaxPlayersSize) {
        this.id = id;
        this.state = ArenaState.LOBBY;
        maxplayerssize = MaxPlayersSize;
        BrokenBlocks = new ArrayList<>();
        PlacedBlocks = new ArrayList<>();

        // Each colour is read only once its own key exists, so a half set-up arena still loads.
        if (SettingsManager.getArenas().contains(id + ".teamspawn")) {
            // Only world name and x, y, z are read, so the built Location has yaw and pitch 0 and
            // a teleported player faces the default direction. The same pattern repeats for the
            // other colours.
            if (SettingsManager.getArenas().contains(id + ".teamspawn.red")) {
                World redspawnworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".teamspawn" + ".red" + ".world"));
                double redx = SettingsManager.getArenas().getDouble(id + ".teamspawn.red.x");
                double redy = SettingsManager.getArenas().getDouble(id + ".teamspawn.red.y");
                double redz = SettingsManager.getArenas().getDouble(id + ".teamspawn.red.z");
                this.RedSpawn = new Location(redspawnworld, redx, redy, redz);
            }

            if (SettingsManager.getArenas().contains(id + ".teamspawn.blue")) {
                World bluespawnworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".teamspawn" + ".blue" + ".world"));
                double bluex = SettingsManager.getArenas().getDouble(id + ".teamspawn.blue.x");
                double bluey = SettingsManager.getArenas().getDouble(id + ".teamspawn.blue.y");
                double bluez = SettingsManager.getArenas().getDouble(id + ".teamspawn.blue.z");
                this.BlueSpawn = new Location(bluespawnworld, bluex, bluey, bluez);
            }

            if (SettingsManager.getArenas().contains(id + ".teamspawn.green")) {
                World greenspawnworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".teamspawn" + ".green" + ".world"));
                double greenx = SettingsManager.getArenas().getDouble(id + ".teamspawn.green.x");
                double greeny = SettingsManager.getArenas().getDouble(id + ".teamspawn.green.y");
                double greenz = SettingsManager.getArenas().getDouble(id + ".teamspawn.green.z");
                this.GreenSpawn = new Location(greenspawnworld, greenx, greeny, greenz);
            }

            if (SettingsManager.getArenas().contains(id + ".teamspawn.yellow")) {
                World yellowspawnworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".teamspawn" + ".yellow" + ".world"));
                double yellowx = SettingsManager.getArenas().getDouble(id + ".teamspawn.yellow.x");
                double yellowy = SettingsManager.getArenas().getDouble(id + ".teamspawn.yellow.y");
                double yellowz = SettingsManager.getArenas().getDouble(id + ".teamspawn.yellow.z");
                this.YellowSpawn = new Location(yellowspawnworld, yellowx, yellowy, yellowz);
            }
        }
        // Zombie spawn points use the same world, x, y and z layout as team spawns, under the
        // witherspawn key.
        if (SettingsManager.getArenas().contains(id + ".witherspawn")) {
            if (SettingsManager.getArenas().contains(id + ".witherspawn.red")) {
                World redwitherworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".witherspawn" + ".red" + ".world"));
                double redwx = SettingsManager.getArenas().getDouble(id + ".witherspawn.red.x");
                double redwy = SettingsManager.getArenas().getDouble(id + ".witherspawn.red.y");
                double redwz = SettingsManager.getArenas().getDouble(id + ".witherspawn.red.z");
                this.RedWitherSpawn = new Location(redwitherworld, redwx, redwy, redwz);
            }

            if (SettingsManager.getArenas().contains(id + ".witherspawn.blue")) {
                World bluewitherworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".witherspawn" + ".blue" + ".world"));
                double bluewx = SettingsManager.getArenas().getDouble(id + ".witherspawn.blue.x");
                double bluewy = SettingsManager.getArenas().getDouble(id + ".witherspawn.blue.y");
                double bluewz = SettingsManager.getArenas().getDouble(id + ".witherspawn.blue.z");
                this.BlueWitherSpawn = new Location(bluewitherworld, bluewx, bluewy, bluewz);
            }

            if (SettingsManager.getArenas().contains(id + ".witherspawn.yellow")) {
                World yellowwitherworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".witherspawn" + ".yellow" + ".world"));
                double yellowwx = SettingsManager.getArenas().getDouble(id + ".witherspawn.yellow.x");
                double yellowwy = SettingsManager.getArenas().getDouble(id + ".witherspawn.yellow.y");
                double yellowwz = SettingsManager.getArenas().getDouble(id + ".witherspawn.yellow.z");
                this.YellowWitherSpawn = new Location(yellowwitherworld, yellowwx, yellowwy, yellowwz);
            }

            if (SettingsManager.getArenas().contains(id + ".witherspawn.green")) {
                World greenwitherworld = Bukkit.getServer().getWorld(SettingsManager.getArenas().getString(id + ".witherspawn" + ".green" + ".world"));
                double greenwx = SettingsManager.getArenas().getDouble(id + ".witherspawn.green.x");
                double greenwy = SettingsManager.getArenas().getDouble(id + ".witherspawn.green.y");
                double greenwz = SettingsManager.getArenas().getDouble(id + ".witherspawn.green.z");
                this.GreenWitherSpawn = new Location(greenwitherworld, greenwx, greenwy, greenwz);
            }
        }

        // Replaced with a fresh list here, so a new arena starts with no alive teams.
        TeamAlive = new ArrayList<>();


        // A region is a world name plus two corner sections turned into Locations by
        // Main.loadLocation. The casts throw ClassCastException if the stored value has a
        // different type.
        if (SettingsManager.getArenas().contains(id + ".bounds")) {
            this.bounds = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".bounds.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bounds.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bounds.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".middle")) {
            this.middle = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".middle.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".middle.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".middle.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".bluewall")) {
            this.wallb = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".bluewall.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bluewall.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bluewall.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".greenwall")) {
            this.wallg = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".greenwall.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".greenwall.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".greenwall.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".redwall")) {
            this.wallr = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".redwall.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".redwall.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".redwall.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".yellowwall")) {
            this.wally = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".yellowwall.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".yellowwall.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".yellowwall.cornerB")));
        }

        if (SettingsManager.getArenas().contains(id + ".bluebase")) {
            this.baseb = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".bluebase.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bluebase.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".bluebase.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".greenbase")) {
            this.baseg = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".greenbase.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".greenbase.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".greenbase.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".redbase")) {
            this.baser = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".redbase.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".redbase.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".redbase.cornerB")));
        }
        if (SettingsManager.getArenas().contains(id + ".yellowbase")) {
            this.basey = new CuboidSelection(Bukkit.getServer().getWorld((String) SettingsManager.getArenas().get(id + ".yellowbase.world")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".yellowbase.cornerA")), Main.loadLocation((ConfigurationSection) SettingsManager.getArenas().get(id + ".yellowbase.cornerB")));
        }
        // The map is replaced with an empty one only when a lobby key exists; in both cases it
        // stays empty until start() fills it.
        if (SettingsManager.getArenas().contains(id + ".lobby")) {
            this.WitherHealth = new HashMap<>();
        }

        // The player lists are created last and are always non-null after construction, unlike the
        // spawns and regions.
        this.players = new ArrayList<>();
        this.redp = new ArrayList<>();
        this.bluep = new ArrayList<>();
        this.yellowp= new ArrayList<>();
        this.greenp = new ArrayList<>();

    }
    public ArenaState getState() {
        return state;
    }
    public Integer getTime() {
        return time;
    }
    public void setTime(int time) {
        this.time = time;
    }
    /**
     * Null when the config had no bounds key; start() calls getWorld() on this result.
     */
    public CuboidSelection getBounds() {
        return bounds;
    }

    public CuboidSelection getMiddle() {
        return middle;
    }
    public CuboidSelection getRedBase() {
        return baser;
    }
    public CuboidSelection getBlueBase() {
        return baseb;
    }
    public CuboidSelection getGreenBase() {
        return baseg;
    }
    public CuboidSelection getYellowBase() {
        return basey;
    }
    public CuboidSelection getRedWall() {
        return wallr;
    }
    public CuboidSelection getBlueWall() {
        return wallb;
    }
    public CuboidSelection getGreenWall() {
        return wallg;
    }
    public CuboidSelection getYellowWall() {
        return wally;
    }




    public Location getRedSpawnLocation() {
        return RedSpawn;
    }

    public Location getBlueSpawnLocation() {
        return BlueSpawn;
    }
    public Location getGreenSpawnLocation() {
        return GreenSpawn;
    }
    public Location getYellowSpawnLocation() {
        return YellowSpawn;
    }

    public Location getBlueWitherLocation() {
        return BlueWitherSpawn;
    }
    public Location getRedWitherLocation() {
        return RedWitherSpawn;
    }
    public Location getGreenWitherLocation() {
        return GreenWitherSpawn;
    }
    public Location getYellowWitherLocation() {
        return YellowWitherSpawn;
    }
    /**
     * Returns the live map, so changes made through it are the same values the drain and DEADMATCH
     * checks read.
     */
    public HashMap<String, Integer> getWitherHealth() {
        return WitherHealth;
    }

    public int PlayersOnline() {
        return players.size();
    }

    /**
     * Uses List.contains, which compares with equals on Player.
     */
    public boolean hasPlayer(Player p) {
        return players.contains(p);
    }
    public Zombie getGreenWither(){
        return GreenZombie;
    }
    public Zombie getBlueWither(){
        return BlueZombie;
    }
    public Zombie getYellowWither(){
        return YellowZombie;
    }
    public Zombie getRedWither(){
        return RedZombie;
    }
    public ArrayList<Player> getRedTeam(){
        return redp;
    }
    public ArrayList<Player> getGreenTeam(){
        return greenp;
    }
    public ArrayList<Player> getYellowTeam(){
        return yellowp;
    }
    public ArrayList<Player> getBlueTeam(){
        return bluep;
    }
    /**
     * Checks red, green, yellow, then blue, and returns the first list holding p. It returns null
     * when p is in no team, which start() uses to find players who never picked one.
     */
    public String getPlayerTeam(Player p){
        if(redp.contains(p)){
            return "red";
        }
        else if(greenp.contains(p)){
            return "green";
        }
        else if(yellowp.contains(p)){
            return "yellow";
        }
        else if(bluep.contains(p)){
            return "blue";
        }
        return null;
    }
    /**
     * The full check uses ==, so a join is refused only when the count equals maxplayerssize at
     * that moment.
     */
    public void addPlayer(Player p) {
        if (this.players.size() == maxplayerssize) {
            p.sendMessage(ChatColor.RED + "The game is full!");
            return;
        }
        // Resets the player's kill count to 0 and moves them out of the Hub and Game sets into the
        // Lobby set before they are added to this arena.
        Main.PlayerKills.put(p,0);
        Main.Lobby.add(p);
        Main.Game.remove(p);
        Main.Hub.remove(p);
        this.players.add(p);
        // The lobby location is read from config on each join, using only world, x, y and z.
        World w = Bukkit.getWorld(SettingsManager.getArenas().getString(this.id + ".lobby" + ".world"));
        double x = SettingsManager.getArenas().getDouble(this.id + ".lobby.x");
        double y = SettingsManager.getArenas().getDouble(this.id + ".lobby.y");
        double z = SettingsManager.getArenas().getDouble(this.id + ".lobby.z");

        Location loc = new Location(w, x, y, z);
        System.out.println(loc);
        p.teleport(loc);
        Vars.ClearInventory(p);
        // addItem puts the four team-selection wools into the first free slots, while the kit
        // selector and quit items go to fixed hotbar slots 7 and 8.
        p.getInventory().addItem(ItemUtil.get(Material.WOOL,ChatColor.RED + "Click to select the red team!", null, 0, 14, 1,""));
        p.getInventory().addItem(ItemUtil.get(Material.WOOL,ChatColor.DARK_BLUE  + "Click to select the blue team!", null, 0, 11, 1,""));
        p.getInventory().addItem(ItemUtil.get(Material.WOOL,ChatColor.GREEN + "Click to select the green team!", null, 0, 13, 1, ""));
        p.getInventory().addItem(ItemUtil.get(Material.WOOL,ChatColor.YELLOW  + "Click to select the yellow team!", null, 0, 4, 1,""));
        p.getInventory().setItem(7, ItemUtil.get(Material.BOW,ChatColor.GREEN + "Select kit", null, 0, 0, 1,""));
        p.getInventory().setItem(8, ItemUtil.get(Material.BED,ChatColor.GREEN + "Quit", null, 0, 0, 1,""));
        // The loop runs after the add, so the joining player also sees the message, and the count
        // shown includes them.
        for (Player all : this.players) {
            all.sendMessage(p.getDisplayName()+ChatColor.YELLOW+" has been joined to the game "+"(" + this.players.size() + "/" + this.maxplayerssize+")");
        }
        // Integer division sets num3 to three quarters of capacity, rounded down per part. Max 16
        // gives 8 + 4 = 12, and max 10 gives 5 + 2 = 7.
        int num1 = this.maxplayerssize / 2;
        int num2 = this.maxplayerssize / 4;
        int num3 = num1 + num2;
        // Countdown begins once three quarters of the slots are filled
        if (this.players.size() == num3) {
            // Countdown(this,30,...) starts only on the join that makes the count exactly equal to
            // num3, and stops if the count falls below num3 before the start. It runs on the main
            // thread every 20 ticks, once per second, from a second after this join.
            new Countdown(this,30,30,20,10,5,4,3,2,1).runTaskTimer(Main.getInstance(), 20L, 20L);
        }
    }

    /**
     * Removes p from the arena and from every team list and moves them back to the Hub set. It
     * does not teleport p, clear their items or touch a running game.
     */
    public void removePlayer(Player p) {
        this.players.remove(p);
        this.redp.remove(p);
        this.bluep.remove(p);
        this.greenp.remove(p);
        this.yellowp.remove(p);
        Main.Lobby.remove(p);
        Main.Game.remove(p);
        Main.Hub.add(p);
        // Restores the normal 20-point maximum, since start() raises every player to 40.
        p.setMaxHealth(20);
    }
    /**
     * Ends the game: its repeating tasks stop and its zombies and alive teams are dropped, so the
     * next start() plays as the first.
     */
    public void stop() {
        // Each task is cancelled and the list is then emptied, so the next start() begins with
        // only its own tasks here.
        for (BukkitTask task : tasks) {
            task.cancel();
        }
        tasks.clear();
        TeamAlive.clear();
        // Only the references are dropped; the zombie entities stay in the world until something
        // removes them, such as the entity sweep at the next start().
        RedZombie = null;
        BlueZombie = null;
        GreenZombie = null;
        YellowZombie = null;
    }
    /**
     * Returns a copy as an array, so later joins or leaves do not change an array already handed
     * out.
     */
    public Player[] getPlayers() {
        return players.toArray(new Player[players.size()]);
    }
    /**
     * The kit name comes from the kits config under the player's name plus ".current" and is
     * compared case-insensitively. Zombie, skeleton, creeper, dragon and doctor get kit items
     * here; other kit names get none.
     */
    public void GiveItems(Player p){
        Vars.ClearInventory(p);
        // The kit classes share static item lists, so these are emptied before use to keep
        // leftovers from another player out of this inventory.
        ZombieKit.items.clear();
        SkeletonKit.items.clear();
        CreeperKit.items.clear();
        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("zombie")){
            // GiveKitItem fills the kit's static list, each entry is copied into the inventory,
            // and the list is emptied again for the next player. The other four kits follow the
            // same steps.
            ZombieKit.GiveKitItem(p);
            for(int i=0; i<ZombieKit.items.size(); i++){
                p.getInventory().addItem(ZombieKit.items.get(i));
            }
            ZombieKit.items.clear();
        }
        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("skeleton")){
            SkeletonKit.GiveKitItem(p);
            for(int i=0; i<SkeletonKit.items.size(); i++){
                p.getInventory().addItem(SkeletonKit.items.get(i));
            }
            SkeletonKit.items.clear();
        }
        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("creeper")){
            CreeperKit.GiveKitItem(p);
            for(int i=0; i<CreeperKit.items.size(); i++){
                p.getInventory().addItem(CreeperKit.items.get(i));
            }
            CreeperKit.items.clear();
        }
        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("dragon")){
            DragonKit.GiveKitItem(p);
            for(int i=0; i<DragonKit.items.size(); i++){
                p.getInventory().addItem(DragonKit.items.get(i));
            }
            DragonKit.items.clear();
        }
        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("doctor")){
            DoctorKit.GiveKitItem(p);
            for(int i=0; i<DoctorKit.items.size(); i++){
                p.getInventory().addItem(DoctorKit.items.get(i));
            }
            DoctorKit.items.clear();
        }
        // Only the first matching permission counts, in the order mvp+, mvp, vip+, vip, normal; a
        // player with none of them gets no pickaxe.
        if (p.hasPermission("alnetix.picaxe.mvp+")){
            p.getInventory().addItem(ItemUtil.get(Material.DIAMOND_PICKAXE,ChatColor.AQUA+"MVP"+ChatColor.RED+"+ "+ChatColor.AQUA+"Pickaxe",
                    Enchantment.DIG_SPEED,2,1,1,ChatColor.GREEN+"Pickaxe level: ",ChatColor.AQUA+"MVP"+ChatColor.RED+"+"));
        }else if(p.hasPermission("alnetix.picaxe.mvp")){
            p.getInventory().addItem(ItemUtil.get(Material.DIAMOND_PICKAXE,ChatColor.AQUA+"MVP "+ChatColor.AQUA+"Pickaxe",
                    Enchantment.DURABILITY,3,1,1,ChatColor.GREEN+"Pickaxe level: ",ChatColor.AQUA+"MVP"));
        }else if(p.hasPermission("alnetix.picaxe.vip+")){
            p.getInventory().addItem(ItemUtil.get(Material.IRON_PICKAXE,ChatColor.GREEN+"VIP"+ChatColor.GOLD+"+ "+ChatColor.GREEN+"Pickaxe",
                    Enchantment.DIG_SPEED,2,1,1,ChatColor.GREEN+"Pickaxe level: ",ChatColor.GREEN+"VIP"+ChatColor.GOLD+"+"));
        }else if(p.hasPermission("alnetix.picaxe.vip")){
            p.getInventory().addItem(ItemUtil.get(Material.IRON_PICKAXE,ChatColor.GREEN+"VIP "+ChatColor.GREEN+"Pickaxe",
                    Enchantment.DURABILITY,3,1,1,ChatColor.GREEN+"Pickaxe level: ",ChatColor.GREEN+"VIP"));
        }else if(p.hasPermission("alnetix.picaxe.normal")){
            p.getInventory().addItem(ItemUtil.get(Material.STONE_PICKAXE,ChatColor.GRAY+"Normal Pickaxe",
                    Enchantment.DURABILITY,3,1,1,ChatColor.GREEN+"Pickaxe level: ",ChatColor.GRAY+"Normal"));
        }

    }
    /**
     * Picks the smallest team. Each later check overwrites the earlier result, so a tie goes to
     * the last of the tied teams in the order red, green, blue, yellow.
     */
    public String getLessTeam(){
        // Returns the team with the fewest players, and it is never null because the smallest team
        // always passes its own check. For example, with red 2, green 1, blue 1 and yellow 3,
        // green matches and then blue overwrites it, giving "blue".
        String team = null;
        int red = redp.size();
        int blue = bluep.size();
        int green = greenp.size();
        int yellow = yellowp.size();
        if(red <= blue && red <= green && red <= yellow){
            team = "red";
        }
        if(green <= blue && green <= red && green <= yellow){
            team = "green";
        }
        if(blue <= red && blue <= green && blue <= yellow){
            team = "blue";
        }
        if(yellow <= blue && yellow <= green && yellow <= red){
            team = "yellow";
        }
        return team;
    }
    /**
     * The order of steps matters. Teams are filled before zombies and tasks are set up, state
     * becomes BWALLS before the tasks check it, and min and sec are loaded after scheduling but
     * before the first tick runs.
     */
    public void start() {
        // Team sizes do not change between the chained getLessTeam calls, so they all return the
        // same answer. Five unassigned players with empty teams go to yellow, blue, green, red and
        // then yellow again.
        for(Player p : players){
            if(getPlayerTeam(p) == null ){
                if(getLessTeam().equalsIgnoreCase("red")){
                    redp.add(p);
                }else if(getLessTeam().equalsIgnoreCase("blue")){
                    bluep.add(p);
                }else if(getLessTeam().equalsIgnoreCase("green")){
                    greenp.add(p);
                }else if(getLessTeam().equalsIgnoreCase("yellow")){
                    yellowp.add(p);
                }else{
                    redp.add(p);
                }

            }
        }
        // Removes every non-player entity in the bounds world that ArenaManager maps to any arena,
        // not only this one, which clears zombies left from earlier games.
        for(Entity ent : getBounds().getWorld().getEntities()){
            if(ArenaManager.getInstance().getArena(ent) != null && !(ent instanceof Player)){
                ent.remove();
            }
        }
        this.state = ArenaState.BWALLS;
        // The map is filled before the tasks below read it; the health check unboxes these values
        // and would fail on a missing key.
        WitherHealth.put("red",1000);
        WitherHealth.put("green",1000);
        WitherHealth.put("yellow",1000);
        WitherHealth.put("blue",1000);
        TeamAlive.add("red");
        TeamAlive.add("blue");
        TeamAlive.add("green");
        TeamAlive.add("yellow");
        // The maximum is set before the health because Bukkit rejects health above the current
        // maximum. The Slowness lasts 60*60*20 = 72000 ticks, one hour at 20 ticks per second, at
        // amplifier 10. The same steps repeat for the other three zombies.
        this.RedZombie =(Zombie)RedWitherSpawn.getWorld().spawnCreature(RedWitherSpawn, EntityType.ZOMBIE);
        // The zombie's own health and the WitherHealth entry both start at 1000 but are separate
        // values; the drain task changes only the map.
        this.RedZombie.setMaxHealth(1000);
        this.RedZombie.setHealth(1000);
        this.RedZombie.setCustomName(ChatColor.RED + "Red Zombie");
        this.RedZombie.setCustomNameVisible(true);
        if (this.RedZombie instanceof LivingEntity) {
            RedZombie.setRemoveWhenFarAway(false);
            RedZombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60*60*20, 10));
        }
        this.BlueZombie =(Zombie)BlueWitherSpawn.getWorld().spawnCreature(BlueWitherSpawn, EntityType.ZOMBIE);
        this.BlueZombie.setMaxHealth(1000);
        this.BlueZombie.setHealth(1000);
        this.BlueZombie.setCustomName(ChatColor.BLUE + "Blue Zombie");
        this.BlueZombie.setCustomNameVisible(true);
        if (this.BlueZombie instanceof LivingEntity) {
            BlueZombie.setRemoveWhenFarAway(false);
            BlueZombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60*60*20, 10));
        }
        this.YellowZombie =(Zombie)YellowWitherSpawn.getWorld().spawnCreature(YellowWitherSpawn, EntityType.ZOMBIE);
        this.YellowZombie.setMaxHealth(1000);
        this.YellowZombie.setHealth(1000);
        this.YellowZombie.setCustomName(ChatColor.YELLOW + "Yellow Zombie");
        this.YellowZombie.setCustomNameVisible(true);
        if (this.YellowZombie instanceof LivingEntity) {
            YellowZombie.setRemoveWhenFarAway(false);
            YellowZombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60*60*20, 10));
        }
        this.GreenZombie =(Zombie)GreenWitherSpawn.getWorld().spawnCreature(GreenWitherSpawn, EntityType.ZOMBIE);
        this.GreenZombie.setMaxHealth(1000);
        this.GreenZombie.setHealth(1000);
        this.GreenZombie.setCustomName(ChatColor.GREEN + "Green Zombie");
        this.GreenZombie.setCustomNameVisible(true);
        if (this.GreenZombie instanceof LivingEntity) {
            GreenZombie.setRemoveWhenFarAway(false);
            GreenZombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60*60*20, 10));
        }
        // Skill charge task. Every 20 ticks during AWALLS or DEADMATCH, each player's level rises
        // by their kit's rate, capped at 100. Doctor adds 5 and reaches 100 in 20 seconds, dragon
        // adds 2 (50 seconds), skeleton adds 1 (100 seconds), and the other listed kits add 0.
        tasks.add(new BukkitRunnable(){
            @Override
            public void run() {
                if(getState() == ArenaState.AWALLS || getState() == ArenaState.DEADMATCH){
                    for(Player p : players){
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("zombie")){
                            p.setLevel(p.getLevel() + 0);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("enderman")){
                            p.setLevel(p.getLevel() + 0);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("creeper")){
                            p.setLevel(p.getLevel() + 0);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("herobrine")){
                            p.setLevel(p.getLevel() + 0);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("dragon")){
                            p.setLevel(p.getLevel() +2);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("doctor")){
                            p.setLevel(p.getLevel() + 5);
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("skeleton")){
                            p.setLevel(p.getLevel() +1);
                        }
                        if(p.getLevel() >= 100){
                            p.setLevel(100);
                        }
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(),0,20));

        // Every 100 ticks, every 5 seconds, each player at exactly level 100 gets their kit's
        // ready message. It repeats every 5 seconds for as long as the level stays at 100.
        tasks.add(new BukkitRunnable(){
            @Override
            public void run() {
                for(Player p : players){
                    if(p.getLevel() == 100){
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("zombie")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Heal "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("enderman")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Teleport "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("creeper")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Explode "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("herobrine")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Lightning "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("dragon")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Inferno "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("doctor")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Buff "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                        if(SettingsManager.getKits().getString(p.getName()+".current").equalsIgnoreCase("skeleton")){
                            p.sendMessage(ChatColor.GREEN+"Your"+ChatColor.AQUA+ChatColor.BOLD+" Explotion "+ChatColor.GREEN+"Skill is ready!");
                            p.sendMessage(ChatColor.AQUA+"Right click "+ChatColor.GREEN+"with any sword to active your skill!");
                        }
                    }else{
                        continue;
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(),0,20*5));
        // Doubles maximum health to 40 and matches the health scale to it so the bar shows all 40
        // points. The level is reset to 0 because the charge task uses it as skill charge.
        for(Player p : players){
            p.setMaxHealth(40);
            p.setHealth(p.getMaxHealth());
            p.setHealthScale(p.getMaxHealth());
            p.setLevel(0);
        }
        // Every 400 ticks (20 seconds) after the walls fall, each team's value drops by 3. On this
        // task alone, 1000 reaches 1 after 333 runs and 0 or less after 334 runs, about 111
        // minutes.
        tasks.add(new BukkitRunnable(){
            @Override
            public void run() {
                if(getState() != ArenaState.BWALLS){
                    WitherHealth.put("red",WitherHealth.get("red")-3);
                    WitherHealth.put("green",WitherHealth.get("green")-3);
                    WitherHealth.put("blue",WitherHealth.get("blue")-3);
                    WitherHealth.put("yellow",WitherHealth.get("yellow")-3);
                }
            }
        }.runTaskTimer(Main.getInstance(),0,20*20));
        // Every second, each player standing within 10 blocks of a team's zombie spawn is damaged
        // through ItemUtil.randomDamage if they are on another team, or given Regeneration if they
        // are on that team.
        tasks.add(new BukkitRunnable(){
            @Override
            public void run() {
                for(Player p : getPlayers()){
                    // A null result ends this tick's pass for all remaining players, not only this
                    // one.
                    if(ItemUtil.getNearbyEntities(p.getLocation(),10) == null){
                        return;
                    }
                    // Only the nearby entity that is p itself is handled, so each player is
                    // processed at most once per zone per tick, and the cast to Player is valid. A
                    // same-team player gets Regeneration at amplifier 1 for 60 ticks, which is
                    // renewed each second while they stay in range.
                    for(Entity ent : ItemUtil.getNearbyEntities(RedWitherSpawn,10)){
                        if(ent != p){
                            continue;
                        }
                        Player man = (Player) ent;
                        if(!getPlayerTeam(man).equalsIgnoreCase("red")){
                            ItemUtil.randomDamage(man);
                        }else{
                            man.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,60,1));
                        }

                    }
                    // The blue and yellow zones work like the red one.
                    for(Entity ent : ItemUtil.getNearbyEntities(BlueWitherSpawn,10)){
                        if(ent != p){
                            continue;
                        }
                        Player man = (Player) ent;
                        if(!getPlayerTeam(man).equalsIgnoreCase("blue")){
                            ItemUtil.randomDamage(man);
                        }else{
                            man.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,60,1));
                        }
                    }
                    for(Entity ent : ItemUtil.getNearbyEntities(YellowWitherSpawn,10)){
                        if(ent != p){
                            continue;
                        }
                        Player man = (Player) ent;
                        if(!getPlayerTeam(man).equalsIgnoreCase("yellow")){
                            ItemUtil.randomDamage(man);
                        }else{
                            man.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,60,1));
                        }
                    }
                    for(Entity ent : ItemUtil.getNearbyEntities(GreenWitherSpawn,10)){
                        if(ent != p){
                            continue;
                        }
                        Player man = (Player) ent;
                        if(!getPlayerTeam(man).equalsIgnoreCase("green")){
                            ItemUtil.randomDamage(man);
                        }else{
                            // The green zone gives Regeneration for 20 ticks instead of 60, the
                            // same length as the task period.
                            man.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,20,1));
                        }

                    }

                }
            }
        }.runTaskTimer(Main.getInstance(),0,20));

        // Each second during BWALLS, players are kept at full food and health, so no one can
        // starve or die before the walls fall.
        tasks.add(new BukkitRunnable(){
            @Override
            public void run() {
                if(getState() == ArenaState.BWALLS) {
                    for (Player p : players) {
                        p.setFoodLevel(20);
                        p.setHealth(p.getMaxHealth());
                        p.setHealthScale(p.getMaxHealth());
                    }
                }
                // The nested checks require all four values to be at or below 0. When they are,
                // the state becomes DEADMATCH, everyone is told, and only this task cancels itself
                // while the others keep running.
                if(getWitherHealth("red") <= 0){
                    if(getWitherHealth("green") <= 0){
                        if(getWitherHealth("blue") <= 0){
                            if(getWitherHealth("yellow") <= 0){
                                state = ArenaState.DEADMATCH;
                                for(Player all : players){
                                    all.sendMessage(ChatColor.RED +"All blocks has been broke, deadmatch begin!!!");
                                }
                                cancel();
                                return;
                            }
                        }
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(),0,20));





                // This is the mining countdown, ticking once per second. When sec is 0 at the
                // start of a tick, it wraps to 60 and min drops by one, then sec is decremented.
                // For example, min 1 and sec 0 becomes min 0 and sec 59. When both reach 0, state
                // becomes AWALLS, all four walls fall and min/sec are reset to 50:60. When they
                // reach 0 again, after the walls fell, the task ends.
                tasks.add(new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (getSec() == 0) {
                            sec = 60;
                            min--;
                        }
                            sec--;
                            // The 0:00 check comes after the decrement. The reset to 50:60 acts as
                            // 51:00, because the next tick only lowers sec to 59, so the second
                            // phase lasts 50*60 + 60 = 3060 seconds.
                            if(getMin() == 0 && getSec() == 0){
                                // On the second time it reaches 0:00, the state is AWALLS or
                                // later, so the task cancels; the first time, it is still BWALLS
                                // and the walls fall.
                                if(getState() != ArenaState.BWALLS){
                                    cancel();
                                    return;
                                }
                                min = 50;
                                sec = 60;
                                state = ArenaState.AWALLS;
                                // Each wall-fall call gets this arena again through ArenaManager
                                // by its id rather than passing this.
                                Vars.BlueWallFall(ArenaManager.getInstance().getArena(id));
                                Vars.GreenWallFall(ArenaManager.getInstance().getArena(id));
                                Vars.RedWallFall(ArenaManager.getInstance().getArena(id));
                                Vars.YellowWallFall(ArenaManager.getInstance().getArena(id));
                                for(Player all : players){
                                    all.sendMessage(ChatColor.GREEN + "The walls has been faded out!");
                                }
                                // Returns without cancelling so the same task counts down the
                                // second phase.
                                return;
                            }
                        }

                }.runTaskTimer(Main.getInstance(), 0, 20));

        // Moves each player from the Lobby set to the Game set, then gives kit items. GiveItems
        // first calls Vars.ClearInventory, which is meant to replace the lobby selector items.
        for (Player p : this.players) {
            Main.Lobby.remove(p);
            Main.Game.add(p);
            Main.Hub.remove(p);
            p.sendMessage(ChatColor.GREEN + "The game has been startd");
            GiveItems(p);
        }
        // The first countdown tick runs on a later server tick than this call, so these values are
        // in place before it. For example, 5 and 0 become 4:59 on the first tick and reach 0:00
        // after 300 ticks, five minutes.
        min = SettingsManager.getArenas().getInt(getID() + ".TimeToMineMin");
        sec  = SettingsManager.getArenas().getInt(getID() + ".TimeToMineSec");
        for(Player p : redp){
            // Sets each name tag prefix with a standard & colour code matching the team (red, dark
            // blue, green or yellow), then teleports the player to that team's spawn. The same
            // steps repeat for the other three teams.
            NametagEdit.getApi().setPrefix(p, "&c");
            p.teleport(RedSpawn);
        }
        for(Player p : bluep){
            NametagEdit.getApi().setPrefix(p, "&1");
            p.teleport(BlueSpawn);
        }
        for(Player p : greenp){
            NametagEdit.getApi().setPrefix(p, "&a");
            p.teleport(GreenSpawn);
        }
        for(Player p : yellowp){
            NametagEdit.getApi().setPrefix(p, "&e");
            p.teleport(YellowSpawn);
        }
    }
}
