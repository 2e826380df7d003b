// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a configuration kept as YAML, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

    public YamlConfiguration() {
        super();
    }

    private static Yaml yaml() {
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dump.setIndent(2);
        dump.setAllowUnicode(true);
        return new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(dump), dump);
    }

    /** Block-style YAML; nested sections as nested maps. An empty configuration is "". */
    @Override
    public String saveToString() {
        // Unlike Bukkit, no options().header() is written before the values, and none is read back
        // on load.
        Map<String, Object> data = toMap();
        if (data.isEmpty()) return "";
        return yaml().dump(plain(data));
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        if (contents == null) throw new IllegalArgumentException("Contents cannot be null");
        Object data;
        try {
            data = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage(), e);
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map");
        }
        clear();
        if (data != null) putAll((Map<?, ?>) data);
    }

    /**
     * The file's configuration. A missing file gives an empty one; an unreadable one gives an
     * empty one and a log line, as on the server.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try {
            config.load(file);
        } catch (Exception e) {
            System.out.println("[log] Cannot load " + file + ": " + e);
        }
        return config;
    }

    /** Only plain YAML types are written: strings, numbers, booleans, lists, maps; enums by name, anything else by toString(). */
    private static Object plain(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean
                || o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte
                || o instanceof Double || o instanceof Float || o instanceof java.math.BigInteger) return o;
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.put(String.valueOf(e.getKey()), plain(e.getValue()));
            }
            return out;
        }
        if (o instanceof Iterable) {
            List<Object> out = new ArrayList<Object>();
            for (Object x : (Iterable<?>) o) out.add(plain(x));
            return out;
        }
        if (o instanceof Object[]) {
            List<Object> out = new ArrayList<Object>();
            for (Object x : (Object[]) o) out.add(plain(x));
            return out;
        }
        if (o instanceof Enum) return ((Enum<?>) o).name();
        // Bukkit writes ConfigurationSerializable objects as maps with a type key; this stub
        // writes their toString().
        return o.toString();
    }
}
