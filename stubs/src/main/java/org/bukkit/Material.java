package org.bukkit;

/** Stand-in for Bukkit's item types, with their maximum durability. */
public enum Material {
    DIAMOND_SWORD(1561), IRON_HELMET(165), STONE(0);

    private final int maxDurability;

    Material(int maxDurability) { this.maxDurability = maxDurability; }
    public short getMaxDurability() { return (short) maxDurability; }
}
