// Stand-in for a Bukkit server and its console: main loads the plugin and runs typed commands.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {

    public final Map<String, Command> commands = new HashMap<>();

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    public CommandSender getConsoleSender() {
        return this;
    }

    public void broadcastMessage(String message) {
        // This only prints to standard output, while Bukkit also sends the message to online
        // players.
        sendMessage(message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Lookup here is exact and case-sensitive, while Bukkit lowercases the label first.
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.loadResource("plugin.yml").getString("main"))
                .getConstructor().newInstance();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            plugin.getServer().dispatchCommand(plugin.getServer(), input.nextLine());
        }
        plugin.onDisable();
    }
}
