/*
 * On each player join, compares the player's UUID with one fixed value and, only for that player,
 * schedules a short chat notice that the server runs this plugin.
 */
package ga.demeng7215.ultrarepair.listeners;

import ga.demeng7215.ultrarepair.UltraRepair;
import ga.demeng7215.ultrarepair.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class DeveloperNotificationListener implements Listener {

    private UltraRepair instance;

    public DeveloperNotificationListener(UltraRepair instance) {
        this.instance = instance;
    }

    /**
     * MONITOR priority runs after the other listeners; the handler only reads the event and never
     * changes it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeveloperJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (p.getUniqueId().toString().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
            Bukkit.getScheduler().runTaskLaterAsynchronously(instance, () -> {
                p.sendMessage(" ");
                MessageUtils.messageToPlayer(p, "&c&lThis server is running UltraRepair!");
                p.sendMessage(" ");
            }, 60L);
        }
    }
}
