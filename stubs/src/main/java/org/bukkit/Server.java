package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server, also its console, managers and scheduler, with Vault and a player. */
public class Server extends CommandSender {

    public final File pluginsFolder;
    public final Map<String, JavaPlugin> plugins = new HashMap<>(Map.of("Vault", new JavaPlugin()));
    public final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    public final Economy economy = new Economy();
    public final Player player = new Player(new UUID(0, 0));
    public final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
        Map<String, Object> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yaml.get("main")).getConstructor().newInstance();
        plugin.init(this, yaml);
        player.permissions.addAll(List.of("ultrarepair.repair", "ultrarepair.repairall"));
        economy.depositPlayer(player, 1000);
    }

    public Server getPluginManager() { return this; }
    public Server getServicesManager() { return this; }
    public Server getScheduler() { return this; }
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }
    /**
     * Only clears the enabled flag; Bukkit's disablePlugin also unregisters the plugin's listeners
     * and cancels its tasks.
     */
    public void disablePlugin(JavaPlugin plugin) { plugin.setEnabled(false); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Bukkit would run it on another thread and return a BukkitTask; here it runs on the calling
     * thread.
     */
    public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // Any service class gets the economy while a plugin named Vault is listed, where Bukkit
        // returns only a provider registered for that class.
        return plugins.containsKey("Vault") ? new RegisteredServiceProvider<>((T) economy) : null;
    }

    // give MATERIAL DAMAGE, join, quit or a command, as the sender; then the tasks, delays ignored.
    public void run(CommandSender sender, String line) throws Exception {
        String[] words = line.split(" +");
        if (words[0].equals("give")) {
            ItemStack[] contents = ((Player) sender).getContents();
            contents[Arrays.asList(contents).indexOf(null)] = new ItemStack(Material.valueOf(words[1]), 1, Short.parseShort(words[2]));
        } else if (words[0].equals("join")) {
            for (Listener listener : listeners) for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent((Player) sender));
            }
        } else if (words[0].equals("quit")) {
            disablePlugin(plugin);
        } else if (plugin.getCommand(words[0]) != null) {
            plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }

    public String state() {
        return "Items: " + Arrays.stream(player.getContents()).filter(Objects::nonNull)
                .map(item -> item.getType() + " damage " + item.getDurability()).toList() + ", balance: " + economy.getBalance(player);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        server.plugin.setEnabled(true);
        for (Scanner in = new Scanner(System.in); server.plugin.isEnabled() && in.hasNextLine(); ) {
            server.run(server.player, in.nextLine());
            System.out.println(server.state());
        }
    }
}
