/*
 * Fetches the latest published version string and compares each response line with the running
 * version from the plugin description. A mismatch prints download notices to the console and
 * records the new version in static fields, which the static getters expose. A match logs that the
 * plugin is up to date. A network failure is reported and leaves updateAvailable false.
 */
package ga.demeng7215.ultrarepair.connections;

import ga.demeng7215.ultrarepair.UltraRepair;
import ga.demeng7215.ultrarepair.utils.MessageUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class UpdateChecker {

    private UltraRepair instance;

    /**
     * Static, so the result outlives the checker instance and is read through the static getters.
     */
    private static boolean updateAvailable;
    /**
     * Set only on a mismatch; a later check that finds none keeps the earlier value.
     */
    private static String updatedVersion;

    public UpdateChecker(UltraRepair instance) {
        this.instance = instance;
    }

    public void checkUpdates() {
        // Cleared first so a failed or matching check does not report an earlier result.
        updateAvailable = false;

        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new URL("https://api.spigotmc.org/legacy/update.php?resource=63035").openStream()))) {

            // Any line differing from the running version is treated as a newer release
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                if (!inputLine.equals(instance.getDescription().getVersion())) {
                    MessageUtils.sendColoredConsoleMessage("&bA new version of UltraRepair is available for download!");
                    MessageUtils.sendColoredConsoleMessage("&bPlease update from &3" + instance.getDescription().getVersion() + " &bto &3" + inputLine + "&b.");
                    MessageUtils.sendColoredConsoleMessage("&bDownload the update at &3https://spigotmc.org/resources/63035&b.");
                    updatedVersion = inputLine;
                    updateAvailable = true;
                }
                else instance.getLogger().info("UltraRepair is up-to-date!");
            }

        } catch (IOException ex) {
            MessageUtils.error(instance, ex, 3, "Failed to check for updates.", false);
        }
    }

    public static boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public static String getUpdatedVersion() {
        return updatedVersion;
    }
}
