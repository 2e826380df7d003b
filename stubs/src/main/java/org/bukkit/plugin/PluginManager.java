// Stand-in for the Bukkit 1.8.8 API (Minecraft server): the loaded plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Object[]> handlers = new ArrayList<Object[]>(); // listener, method, plugin

    public Plugin getPlugin(String name) { return plugins.get(name); }

    /** Host side. */
    public void addPlugin(Plugin p) { plugins.put(p.getName(), p); }

    /**
     * Takes the listener's public @EventHandler methods with one Event parameter (by name order);
     * any other @EventHandler method is logged and skipped.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            public int compare(Method a, Method b) { return a.getName().compareTo(b.getName()); }
        });
        for (Method m : methods) {
            if (!m.isAnnotationPresent(EventHandler.class)) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                standin.Console.out("[log] " + plugin.getName() + " attempted to register an invalid EventHandler method signature \""
                        + m.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            m.setAccessible(true);
            handlers.add(new Object[] {Modifier.isStatic(m.getModifiers()) ? null : listener, m, plugin});
        }
    }

    /** Calls every handler whose parameter type the event is an instance of, cancelled or not; an exception is logged and the rest still run. */
    public void callEvent(Event event) {
        for (Object[] h : new ArrayList<Object[]>(handlers)) {
            Method m = (Method) h[1];
            // Bukkit orders handlers by EventPriority and skips ignoreCancelled ones on cancelled
            // events; this stub does neither.
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h[0], event);
            } catch (InvocationTargetException e) {
                standin.Console.log("Could not pass event " + event.getEventName() + " to " + ((Plugin) h[2]).getName(), e.getCause());
            } catch (IllegalAccessException e) {
                standin.Console.log("Could not pass event " + event.getEventName() + " to " + ((Plugin) h[2]).getName(), e);
            }
        }
    }
}
