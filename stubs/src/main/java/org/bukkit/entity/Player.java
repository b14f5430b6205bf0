package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's player, also its inventory: 0 the hand, 36-39 the armour. */
public class Player extends CommandSender {

    private final UUID uniqueId;
    private final ItemStack[] contents = new ItemStack[40];

    public Player(UUID uniqueId) { this.uniqueId = uniqueId; }
    public UUID getUniqueId() { return uniqueId; }
    public Player getInventory() { return this; }
    public ItemStack getItemInMainHand() { return contents[0]; }
    /**
     * The array is live here; Bukkit returns a new one each call.
     */
    public ItemStack[] getContents() { return contents; }
    public ItemStack[] getArmorContents() { return Arrays.copyOfRange(contents, 36, 40); }
}
