/*
 * Static helpers that turn & colour codes into section-sign codes before sending, to the console,
 * to any sender with the plugin prefix in front, or as numbered error reports.
 */
package ga.demeng7215.ultrarepair.utils;

import ga.demeng7215.ultrarepair.UltraRepair;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class MessageUtils {

    public static void sendColoredConsoleMessage(String message) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void messageToPlayer(CommandSender receiver, String message) {
        // The prefix is joined before translating, so & codes inside it are coloured too.
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', UltraRepair.prefix + message));
    }

    public static void error(JavaPlugin pl, Exception ex, int code, String description, boolean disable) {
        sendColoredConsoleMessage("&4Error code " + code + ": " + description + " " + ex);
        if (disable) pl.getServer().getPluginManager().disablePlugin(pl);
    }
}
