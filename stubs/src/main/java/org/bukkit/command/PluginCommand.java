package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's plugin command; a disabled plugin's is refused. */
public class PluginCommand extends Command {

    private final JavaPlugin plugin;
    private CommandExecutor executor;

    public PluginCommand(JavaPlugin plugin) { this.plugin = plugin; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit throws a CommandException here rather than messaging the sender.
        if (plugin.isEnabled()) executor.onCommand(sender, this, label, args);
        else sender.sendMessage("Plugin disabled.");
    }
}
