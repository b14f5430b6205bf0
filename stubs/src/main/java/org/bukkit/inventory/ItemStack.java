package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for Bukkit's item stack; amounts are not kept. */
public class ItemStack {

    private final Material type;
    private short durability;

    public ItemStack(Material type, int amount, short durability) { this.type = type; this.durability = durability; }
    public Material getType() { return type; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
}
