/*
 * Handles the donationtools command with message and command lists read from the plugin config.
 * Senders without donationtools.admin get the no-permission lines. Admins reload with a lone
 * reload argument and get help with fewer than two arguments. With a player and a rank, the
 * broadcast lines are sent and each configured command runs as the console.
 */
package com.caltavo.DonationTools.commads;

import com.caltavo.DonationTools.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Donate implements Listener, CommandExecutor {

    // Fetch our main class
    Main pl = Main.getInstance();

    // Commands
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // get strings from config
        List<String> config_help = pl.getConfig().getStringList("help");
        // These lists are read before any reload, so reloaded values take effect from the next
        // call. A missing key gives an empty list, so nothing is sent.
        List<String> config_broadcast = pl.getConfig().getStringList("broadcast");
        List<String> config_commands = pl.getConfig().getStringList("commands");
        List<String> config_nopermission = pl.getConfig().getStringList("no-permission");

        if (sender.hasPermission("donationtools.admin")) {
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                pl.reloadConfig();
                for (String s : pl.getConfig().getStringList("reload")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
            } else if (args.length < 2) {
                // help message
                for (String s : config_help) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
            } else {
                // broadcast message
                for (String s : config_broadcast) {
                    // Only the first two arguments fill %player% and %rank%, so extra ones are
                    // ignored; for example, "alex vip" turns "%player% is now %rank%" into "alex
                    // is now vip".
                    pl.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                            s.replace("%player%", args[0]).replace("%rank%", args[1])));
                }
                // execute commands
                for (String s : config_commands) {
                    pl.getServer().dispatchCommand(pl.getServer().getConsoleSender(), ChatColor.translateAlternateColorCodes('&',
                            s.replace("%player%", args[0]).replace("%rank%", args[1])));
                }
            }
        } else {
            // message if no permission
            for (String s : config_nopermission) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }
        return true;
    }
}
