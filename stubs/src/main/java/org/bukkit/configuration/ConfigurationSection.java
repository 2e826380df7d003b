// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a section of a YAML configuration, values addressed by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A plain class where Bukkit has an interface. Keys keep their insertion order. A value that is
 * itself a section is held as a ConfigurationSection; get(path) returns that object.
 */
public class ConfigurationSection {

    private final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final String name;
    private final ConfigurationSection parent;

    /** A root section (a whole configuration). */
    protected ConfigurationSection() {
        this.name = "";
        this.parent = null;
    }

    protected ConfigurationSection(ConfigurationSection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /** Path from the root, "" for the root itself. */
    public String getCurrentPath() {
        if (parent == null) return "";
        String p = parent.getCurrentPath();
        return p.isEmpty() ? name : p + "." + name;
    }

    // ---- reading ----

    public Object get(String path) {
        // Unlike Bukkit, there are no defaults here, so a missing value is never looked up in a
        // default section.
        if (path == null) throw new IllegalArgumentException("Path cannot be null");
        if (path.isEmpty()) return this;
        ConfigurationSection section = this;
        // The separator is always '.' here; Bukkit takes it from options().pathSeparator().
        String[] parts = path.split("\\.", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = section.map.get(parts[i]);
            if (!(o instanceof ConfigurationSection)) return null;
            section = (ConfigurationSection) o;
        }
        return section.map.get(parts[parts.length - 1]);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** Top-level keys; with deep, also the keys of nested sections as dotted paths. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) e.getValue()).getKeys(true)) {
                    keys.add(e.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
    }

    public String getString(String path) {
        Object o = get(path);
        return o != null ? o.toString() : null;
    }

    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public double getDouble(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).doubleValue() : 0.0;
    }

    // ---- writing ----

    /**
     * Sets the value at path, creating the sections on the way. Null removes it. A Map becomes a
     * section, as does a ConfigurationSection (copied).
     */
    public void set(String path, Object value) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot set to an empty path");
        String[] parts = path.split("\\.", -1);
        ConfigurationSection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = section.map.get(parts[i]);
            if (!(o instanceof ConfigurationSection)) {
                if (value == null) return; // nothing to remove
                ConfigurationSection child = new ConfigurationSection(section, parts[i]);
                section.map.put(parts[i], child);
                o = child;
            }
            section = (ConfigurationSection) o;
        }
        String key = parts[parts.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof ConfigurationSection) {
            section.createChild(key).putAll(((ConfigurationSection) value).toMap());
        } else if (value instanceof Map) {
            // A Map becomes a section here; Bukkit's set stores a Map as a plain value.
            section.createChild(key).putAll((Map<?, ?>) value);
        } else {
            section.map.put(key, value);
        }
    }

    /** Puts a new empty section at path (replacing whatever was there) and returns it. */
    public ConfigurationSection createSection(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Cannot create a section at an empty path");
        int dot = path.lastIndexOf('.');
        ConfigurationSection section = this;
        if (dot >= 0) {
            String head = path.substring(0, dot);
            section = getConfigurationSection(head);
            if (section == null) section = createSection(head);
        }
        return section.createChild(path.substring(dot + 1));
    }

    private ConfigurationSection createChild(String key) {
        ConfigurationSection child = new ConfigurationSection(this, key);
        map.put(key, child);
        return child;
    }

    /** Copies the entries of a map in (keys by toString; nested maps become sections). */
    protected void putAll(Map<?, ?> values) {
        for (Map.Entry<?, ?> e : values.entrySet()) {
            String key = String.valueOf(e.getKey());
            Object v = e.getValue();
            if (v instanceof Map) {
                createChild(key).putAll((Map<?, ?>) v);
            } else if (v instanceof ConfigurationSection) {
                createChild(key).putAll(((ConfigurationSection) v).toMap());
            } else if (v != null) {
                map.put(key, v);
            }
        }
    }

    /** Removes every key of this section. */
    protected void clear() {
        map.clear();
    }

    /** This section as nested LinkedHashMaps (for writing YAML). */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).toMap() : v);
        }
        return out;
    }

    @Override
    public String toString() {
        return "ConfigurationSection[path='" + getCurrentPath() + "', " + toMap() + "]";
    }
}
