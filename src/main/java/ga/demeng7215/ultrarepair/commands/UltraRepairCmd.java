/*
 * Answers the info command with the version from the plugin description and, when UpdateChecker
 * reports a newer release, adds a second line naming it; arguments are ignored.
 */
package ga.demeng7215.ultrarepair.commands;

import ga.demeng7215.ultrarepair.UltraRepair;
import ga.demeng7215.ultrarepair.connections.UpdateChecker;
import ga.demeng7215.ultrarepair.utils.MessageUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UltraRepairCmd implements CommandExecutor {

    private final UltraRepair instance;

    public UltraRepairCmd(UltraRepair instance) {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        MessageUtils.messageToPlayer(sender, "&2UltraRepair v" + instance.getDescription().getVersion() + " by ExampleAuthor");
        if (UpdateChecker.isUpdateAvailable()) MessageUtils.messageToPlayer(sender, "&bUltraRepair " + UpdateChecker.getUpdatedVersion() + " is available.");
        // Returning true keeps Bukkit from echoing the command's usage text.
        return true;
    }
}
