package org.bukkit.command;

/** Stand-in for Bukkit's command type. */
public class Command {
}
