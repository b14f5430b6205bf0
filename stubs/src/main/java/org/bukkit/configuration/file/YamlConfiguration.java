package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        config.values.putAll(new Yaml().load(reader));
        return config;
    }

    /**
     * Bukkit's version catches and logs IOException instead of throwing it.
     */
    public static YamlConfiguration loadConfiguration(File file) throws IOException {
        return loadConfiguration(new StringReader(file.exists() ? Files.readString(file.toPath()) : "{}"));
    }
}
