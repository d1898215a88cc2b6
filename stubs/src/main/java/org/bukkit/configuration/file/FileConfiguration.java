package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in of a plugin's YAML config file: dotted paths, read from the file and, key by key, from
 * the bundled defaults where the file has no value.
 */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults;
    private final Options options = new Options();
    private Map<String, Object> root;

    public FileConfiguration(File file, Map<String, Object> defaults) {
        this.file = file;
        this.defaults = defaults;
        reload();
    }

    public class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return options;
    }

    public void reload() {
        try {
            // A missing file gives an empty root here, where Bukkit's load from a file throws
            // FileNotFoundException.
            root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (root == null) {
            root = new LinkedHashMap<>();
        }
    }

    /** Writes the file; with copyDefaults, the defaults it lacks are added first. */
    public void save() {
        if (options.copyDefaults) {
            copyMissing(defaults, root);
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(dumperOptions).dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (entry.getValue() instanceof Map) {
                into.putIfAbsent(entry.getKey(), new LinkedHashMap<String, Object>());
                if (into.get(entry.getKey()) instanceof Map) {
                    copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) into.get(entry.getKey()));
                }
            } else {
                into.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
    }

    private static Object lookup(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private Object get(String path) {
        Object value = lookup(root, path);
        return value != null ? value : lookup(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        // A null value is stored as null, where Bukkit removes the key; either way, reads then
        // fall back to the defaults.
        node.put(keys[keys.length - 1], value);
    }
}
