package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's file configuration: top-level keys. */
public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;

    /**
     * Unlike Bukkit, ignores dotted paths and defaults not yet copied in.
     */
    public String getString(String path) { return (String) values.get(path); }
    public int getInt(String path) { return values.get(path) instanceof Integer value ? value : 0; }
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean copy) { if (copy) defaults.values.forEach(values::putIfAbsent); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }
}
