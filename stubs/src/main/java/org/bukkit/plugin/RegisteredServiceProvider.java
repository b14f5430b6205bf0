package org.bukkit.plugin;

/** Stand-in for Bukkit's registered service. */
public record RegisteredServiceProvider<T>(T getProvider) {
}
