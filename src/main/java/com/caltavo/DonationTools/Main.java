/*
 * Bukkit plugin entry point: enabling stores the instance statically, merges default config
 * values, and binds the donationtools command to a Donate executor, and disabling logs a shutdown
 * line.
 */
package com.caltavo.DonationTools;

import com.caltavo.DonationTools.commads.Donate;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    private String name = getDescription().getName();
    private String version = getDescription().getVersion();

    @Override
    public void onEnable() {
        // config
        instance = this;
        loadConfig();

        // commands
        getCommand("donationtools").setExecutor(new Donate());

        getLogger().info("\u00a7a" + name + " v" + version);
        getLogger().info("\u00a7aby DevExample has been enabled");
    }

    @Override
    public void onDisable() {
        saveDefaultConfig();
        getLogger().info("\u00a7c" + name + " v" + version);
        getLogger().info("\u00a7cby DevExample has been disabled");
    }

    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public static Main getInstance() {
        return instance;
    }
}
