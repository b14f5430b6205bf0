package org.bukkit.plugin;

/** Stand-in for Bukkit's plugin.yml description. */
public record PluginDescriptionFile(String getName, String getVersion) {
}
