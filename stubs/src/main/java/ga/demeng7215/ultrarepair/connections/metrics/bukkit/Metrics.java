package ga.demeng7215.ultrarepair.connections.metrics.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for bStats, which needs a service id and server: sends nothing. */
public class Metrics {

    public Metrics(JavaPlugin plugin) {
        plugin.getLogger().info("No usage statistics are sent (stand-in).");
    }
}
