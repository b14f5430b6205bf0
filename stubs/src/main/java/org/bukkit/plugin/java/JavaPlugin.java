package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's plugin base class. */
public class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void init(Server server, Map<String, Object> yaml) {
        this.server = server;
        description = new PluginDescriptionFile((String) yaml.get("name"), (String) yaml.get("version"));
        ((Map<String, ?>) yaml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand(this)));
    }

    public void onEnable() {}
    public void onDisable() {}
    /**
     * A plain named Logger; Bukkit gives a PluginLogger that prefixes each record with the plugin
     * name.
     */
    public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public PluginDescriptionFile getDescription() { return description; }
    public Server getServer() { return server; }
    public File getDataFolder() { return new File(server.pluginsFolder, description.getName()); }
    public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }
    public boolean isEnabled() { return enabled; }

    // Set first, so a disable while enabling sticks.
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }
}
