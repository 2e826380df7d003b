// Stand-in for the Bukkit 1.8.8 API (Minecraft server): runs tasks on ticks; time moves only when the host calls tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** A task first runs on a later tick than the one it was scheduled in (a delay of 0 means the next tick). */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
    private long now;
    private int nextId = 1;

    private BukkitTask add(Plugin plugin, Runnable r, long delay, long period) {
        BukkitTask t = new BukkitTask(nextId++, plugin, r, now + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable r, long delay, long period) {
        return add(plugin, r, delay, Math.max(1, period));
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable r, long delay, long period) {
        // In this stub the task runs on the tick, like runTaskTimer; Bukkit runs it off the main
        // server thread.
        return runTaskTimer(plugin, r, delay, period);
    }

    /** The tasks that will still run, in the order they were scheduled. */
    public List<BukkitTask> getPendingTasks() {
        List<BukkitTask> pending = new ArrayList<BukkitTask>();
        for (BukkitTask t : tasks) if (!t.cancelled) pending.add(t);
        return pending;
    }

    /** Host side: one tick passes; the tasks due run in the order they were scheduled; an exception is logged. */
    public void tick() {
        now++;
        for (BukkitTask t : new ArrayList<BukkitTask>(tasks)) {
            if (t.cancelled || t.next > now) continue;
            try {
                t.task.run();
            } catch (Throwable e) {
                standin.Console.log("Task #" + t.id + " for " + t.plugin.getName() + " generated an exception", e);
            }
            if (t.period > 0) t.next = now + t.period; else t.cancelled = true;
        }
        for (int i = tasks.size() - 1; i >= 0; i--) if (tasks.get(i).cancelled) tasks.remove(i);
    }
}
