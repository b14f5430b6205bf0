/*
 * Wraps one YAML file in the plugin's data folder. The constructor loads the file from disk. Only
 * when the file is absent does it merge in the bundled resource of the same name as defaults and
 * write the result out. reloadConfig repeats that merge and requires the bundled resource;
 * saveConfig writes the in-memory config back.
 */
package ga.demeng7215.ultrarepair.utils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class URFile {
    
    private final JavaPlugin pl;
    private final String configName;

    public File configFile;
    private FileConfiguration config;

    public URFile(JavaPlugin instance, String name) throws Exception {

        // Appends the extension, so "language" and "language.yml" name the same file.
        if (!name.endsWith(".yml")) name = name + ".yml";
        pl = instance;
        configName = name;

        final File df = new File(pl.getDataFolder(), name);
        config = YamlConfiguration.loadConfiguration(df);
        // An existing file is used as is, and bundled defaults are not merged into it.
        if (!df.exists()) {
            reloadConfig();
            saveConfig();
        }
    }

    public void reloadConfig() throws Exception {
        // configFile is first set here or in saveConfig.
        configFile = new File(pl.getDataFolder(), configName);
        config = YamlConfiguration.loadConfiguration(configFile);

        final InputStream defStream = pl.getResource(configName);
        if (defStream != null) {
            final YamlConfiguration defData = YamlConfiguration.loadConfiguration(new InputStreamReader(defStream));
            defStream.close();
            config.setDefaults(defData);
            // copyDefaults copies missing default keys into the config itself, so the following
            // save writes them into the file.
            config.options().copyDefaults(true);
            saveConfig();
        } else {
            // Thrown when there is no bundled resource with this name, which makes the constructor
            // fail for a file that does not yet exist.
            throw new IllegalArgumentException();
        }
    }

    public void saveConfig() throws Exception {
        if (configFile == null) configFile = new File(pl.getDataFolder(), configName);
        config.save(configFile);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
