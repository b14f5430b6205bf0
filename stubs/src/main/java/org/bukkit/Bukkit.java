package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's access to the server. */
public final class Bukkit {

    static Server server;

    public static Server getPluginManager() { return server; }
    public static Server getScheduler() { return server; }
    public static CommandSender getConsoleSender() { return server; }
}
