/*
 * Serves both repair commands from one executor: its name picks the cost key, the permission node
 * and the scope, which is the main-hand item for "repair" and every inventory and armour slot
 * otherwise. The first failing check picks the message, and only when all checks pass is the cost
 * withdrawn once and each damaged item reset to durability 0.
 */
package ga.demeng7215.ultrarepair.commands;

import ga.demeng7215.ultrarepair.UltraRepair;
import ga.demeng7215.ultrarepair.utils.MessageUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Repairs the item in hand; RepairAllCmd reuses it under its own name. */
public class RepairCmd implements CommandExecutor {

    private final UltraRepair instance;
    private final String name;

    public RepairCmd(UltraRepair instance) {
        this(instance, "repair");
    }

    RepairCmd(UltraRepair instance, String name) {
        this.instance = instance;
        this.name = name;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        int cost = instance.getConfiguration().getInt(name + "-cost");
        String message = "repaired";

        if (!(sender instanceof Player p)) message = "players-only";
        else if (!p.hasPermission("ultrarepair." + name)) message = "no-permission";
        else {
            // Empty slots, items with no maximum durability and undamaged items drop out, so a
            // STONE holding damage 1 stays unrepaired because its maximum is 0.
            List<ItemStack> damaged = (name.equals("repair") ? Stream.of(p.getInventory().getItemInMainHand())
                    : Stream.concat(Arrays.stream(p.getInventory().getContents()), Arrays.stream(p.getInventory().getArmorContents())))
                    .filter(item -> item != null && item.getType().getMaxDurability() > 0 && item.getDurability() > 0).toList();
            if (damaged.isEmpty()) message = "nothing-to-repair";
            else if (!UltraRepair.eco.has(p, cost)) message = "not-enough-money";
            else {
                // One charge covers every item in the list, however many there are.
                UltraRepair.eco.withdrawPlayer(p, cost);
                damaged.forEach(item -> item.setDurability((short) 0));
            }
        }
        MessageUtils.messageToPlayer(sender, instance.getLanguage().getString(message).replace("%cost%", "" + cost));
        return true;
    }
}
