/*
 * Drives the plugin through the stub Server: each test gets a fresh temporary folder and server,
 * and run() enables the plugin and feeds lines as the built-in player. It then returns the
 * inventory and balance summary, followed by the player's messages and then the console's.
 */
package ga.demeng7215.ultrarepair;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class UltraRepairTest {

    static Path answer; // answers the update check; missing, it fails

    static {
        // The JVM allows only one handler factory per run, so it is set once here; other protocols
        // get null and keep their defaults, and any https URL opens the answer file.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL url) throws IOException {
                return answer.toUri().toURL().openConnection();
            }
        });
    }

    @TempDir
    Path dir;
    Server server;

    @BeforeEach
    void load() throws Exception {
        // Re-pointed into each test's fresh folder, so no earlier answer carries over.
        answer = dir.resolve("answer");
        server = new Server(dir.toFile());
    }

    String run(String... lines) throws Exception {
        // A no-op while enabled, so a test that needs onEnable again disables the plugin first.
        server.plugin.setEnabled(true);
        for (String line : lines) server.run(server.player, line);
        return server.state() + server.player.messages + server.messages;
    }

    @Test
    void firstEnableWritesBothFiles() throws Exception {
        run();
        assertEquals(Set.of("configuration.yml", "language.yml"), Set.of(dir.resolve("UltraRepair").toFile().list()));
    }

    @Test
    void otherConfigVersionOrNoVaultStopsEnabling() throws Exception {
        Path config = Files.createDirectories(dir.resolve("UltraRepair")).resolve("configuration.yml");
        Files.writeString(config, "config-version: 2");
        assertTrue(run().contains("Error code 2") && !server.plugin.isEnabled());
        assertNull(server.plugin.getCommand("repair").getExecutor());
        Files.delete(config);
        // Without a Vault entry getRegistration returns null; run() re-enables because error 2
        // left the plugin disabled.
        server.plugins.clear();
        assertTrue(run().contains("Error code 3: Failed to hook into Vault") && !server.plugin.isEnabled());
    }

    @Test
    void developerIsNotifiedOnJoin() throws Exception {
        assertTrue(run("join").contains("This server is running UltraRepair!"));
        var other = new org.bukkit.entity.Player(UUID.randomUUID());
        server.run(other, "join");
        assertTrue(other.messages.isEmpty());
    }

    @Test
    void updateCheckAndUltraRepair() throws Exception {
        // With no answer file the check fails without disabling the plugin; afterwards 2.0.0 is
        // announced, and 1.0.0, the version this build reports, is not.
        assertTrue(run("ultrarepair").contains("Error code 3: Failed to check for updates") && server.plugin.isEnabled());
        for (String version : new String[] {"2.0.0", "1.0.0"}) {
            Files.writeString(answer, version);
            server.plugin.setEnabled(false);
            run("ultrarepair");
        }
        assertTrue(String.join("\n", server.player.messages).matches("(.*UltraRepair v1.0.0 by ExampleAuthor\n){2}.*2.0.0 is available.\n.*v1.0.0.*"));
    }

    @Test
    void repairFixesHeldItemForItsCost() throws Exception {
        assertTrue(run("give DIAMOND_SWORD 100", "repair").startsWith("Items: [DIAMOND_SWORD damage 0], balance: 900.0"));
    }

    @Test
    void repairAllFixesDamagedItemsForOneCharge() throws Exception {
        // Slot 39 is armour; 1000 - 750 leaves one charge of 250 covering three items.
        server.player.getContents()[39] = new ItemStack(Material.IRON_HELMET, 1, (short) 30);
        assertTrue(run("give DIAMOND_SWORD 100", "give STONE 1", "give DIAMOND_SWORD 5", "repairall").startsWith(
                "Items: [DIAMOND_SWORD damage 0, STONE damage 1, DIAMOND_SWORD damage 0, IRON_HELMET damage 0], balance: 750.0"));
    }

    @Test
    void refusals() throws Exception {
        // Balance 50: the empty hand gives nothing to repair and the 100 cost is refused; the
        // console fails as a non-player, and its message lands after the player's.
        server.economy.withdrawPlayer(server.player, 950);
        run("repair", "give DIAMOND_SWORD 100", "repair");
        server.player.permissions.clear();
        server.run(server, "repair");
        assertTrue(run("repair").matches("(?s)Items: \\[DIAMOND_SWORD damage 100], balance: 50.0.*Nothing to repair.*costs 100.*"
                + "No permission.*Players only.*"));
    }
}
