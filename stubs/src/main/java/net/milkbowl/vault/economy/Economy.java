package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

/** Stand-in for Vault's economy: balances kept in memory. */
public class Economy {

    private final Map<Player, Double> balances = new HashMap<>();

    public double getBalance(Player player) { return balances.getOrDefault(player, 0.0); }
    public boolean has(Player player, double amount) { return getBalance(player) >= amount; }
    public void depositPlayer(Player player, double amount) { balances.merge(player, amount, Double::sum); }
    /**
     * Returns void here; Vault's withdrawPlayer returns an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) { depositPlayer(player, -amount); }
}
