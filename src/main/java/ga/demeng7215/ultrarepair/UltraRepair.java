/*
 * Enables the plugin in a fixed order: it loads the two YAML files and rejects either if its
 * config-version differs from the expected constant. It then registers the three command executors
 * and the join listener, hooks the Vault economy, starts metrics and finally checks for updates.
 * Any failing step reports through MessageUtils.error and returns, so the later steps never run.
 * The prefix and the economy provider are kept in public static fields, and the two getters hand
 * out the loaded configurations.
 */
package ga.demeng7215.ultrarepair;

import ga.demeng7215.ultrarepair.commands.RepairAllCmd;
import ga.demeng7215.ultrarepair.commands.RepairCmd;
import ga.demeng7215.ultrarepair.commands.UltraRepairCmd;
import ga.demeng7215.ultrarepair.connections.UpdateChecker;
import ga.demeng7215.ultrarepair.connections.metrics.bukkit.Metrics;
import ga.demeng7215.ultrarepair.listeners.DeveloperNotificationListener;
import ga.demeng7215.ultrarepair.utils.MessageUtils;
import ga.demeng7215.ultrarepair.utils.URFile;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class UltraRepair extends JavaPlugin {

    /**
     * Wrapper for configuration.yml; it stays null until onEnable loads it, so getConfiguration
     * fails if called before that.
     */
    private URFile configuration;
    private URFile language;
    public static String prefix;

    /**
     * Expected config-version in each file; any other value, for example 0 or 2, stops enabling.
     */
    private final static int CONFIGURATION_VERSION = 1;
    private final static int LANGUAGE_VERSION = 1;

    /**
     * Set only by setupEconomy; stays null if hooking into Vault fails.
     */
    public static Economy eco = null;

    @Override
    public void onEnable() {

        MessageUtils.sendColoredConsoleMessage("Beginning to enable UltraRepair...\n" +
                "&1 ____ ___.__   __               __________                    .__        \n" +
                "&1|    |   \\  |_/  |_____________ \\______   \\ ____ ___________  |__|______ \n" +
                "&1|    |   /  |\\   __\\_  __ \\__  \\ |       _// __ \\\\____ \\__  \\ |  \\_  __ \\\n" +
                "&1|    |  /|  |_|  |  |  | \\// __ \\|    |   \\  ___/|  |_> > __ \\|  ||  | \\/\n" +
                "&1|______/ |____/__|  |__|  (____  /____|_  /\\___  >   __(____  /__||__|   \n" +
                "&1                               \\/       \\/     \\/|__|       \\/           \n");

        getLogger().info("Loading files...");

        // Both files load in one try, so a read failure or a missing bundled default aborts
        // enabling before any value is read.
        try {
            configuration = new URFile(this, "configuration.yml");
            language = new URFile(this, "language.yml");

        } catch (Exception ex) {
            MessageUtils.error(this, ex, 1, "Failed to load configuration files.", true);
            return;
        }

        // Read after loading but before the version checks, so the prefix is set even when
        // enabling stops there.
        prefix = getLanguage().getString("prefix");

        if (getConfiguration().getInt("config-version") != CONFIGURATION_VERSION) {
            MessageUtils.error(this, new Exception(), 2, "Outdated config.", true);
            return;
        }

        if (getLanguage().getInt("config-version") != LANGUAGE_VERSION) {
            MessageUtils.error(this, new Exception(), 2, "Outdated config.", true);
            return;
        }

        getLogger().info("Loaded files.");

        getLogger().info("Registering commands...");
        // getCommand returns null for a command missing from the plugin descriptor, so each of
        // these names has to be declared there.
        getCommand("ultrarepair").setExecutor(new UltraRepairCmd(this));
        getCommand("repair").setExecutor(new RepairCmd(this));
        getCommand("repairall").setExecutor(new RepairAllCmd(this));
        getLogger().info("Registered commands.");

        getLogger().info("Registering listeners...");
        Bukkit.getPluginManager().registerEvents(new DeveloperNotificationListener(this), this);
        getLogger().info("Registered listeners.");

        getLogger().info("Hooking into Vault...");
        // Enabling stops here if Vault or an economy provider is absent, so metrics and the update
        // check are skipped.
        if (!setupEconomy()) {
            MessageUtils.error(this, new Exception(), 3, "Failed to hook into Vault.", true);
            return;
        }
        getLogger().info("Hooked into Vault.");

        getLogger().info("Loading metrics...");
        new Metrics(this);
        getLogger().info("Loaded metrics.");

        MessageUtils.sendColoredConsoleMessage("&2UltraRepair v" + getDescription().getVersion() + " by ExampleAuthor has been successfully enabled!");

        getLogger().info("Checking for updates...");
        // checkUpdates reads the endpoint directly, so this call returns only after the response
        // arrives or an IOException is reported.
        new UpdateChecker(this).checkUpdates();
    }

    @Override
    public void onDisable() {
        MessageUtils.sendColoredConsoleMessage("&4UltraRepair v" + getDescription().getVersion() + " by ExampleAuthor has been successfully disabled.");
    }

    public FileConfiguration getConfiguration() {
        return configuration.getConfig();
    }

    public FileConfiguration getLanguage() {
        return language.getConfig();
    }

    /**
     * Returns true only when the Vault plugin is loaded, an Economy service is registered and that
     * registration has a non-null provider; eco is assigned only in the last case.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        eco = rsp.getProvider();
        return eco != null;
    }
}
