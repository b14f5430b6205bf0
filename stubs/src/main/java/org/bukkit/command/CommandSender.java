package org.bukkit.command;

import java.util.*;

/** Stand-in for Bukkit's command sender: keeps and prints what it is sent. */
public class CommandSender {

    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }
}
