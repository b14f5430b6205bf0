package org.bukkit;

/** Stand-in for Bukkit's chat colours. */
public final class ChatColor {

    public static String translateAlternateColorCodes(char code, String text) {
        // Keeps the code's case; Bukkit lowercases it.
        return text.replaceAll(code + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
