// Stand-in for Bukkit's JavaPlugin: reads plugin.yml, keeps config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private final YamlConfiguration description = loadResource("plugin.yml");
    private final Server server = new Server();
    private final File configFile = new File("plugins/" + getName(), "config.yml");
    private YamlConfiguration config;

    {
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            server.commands.put(name, new Command());
        }
        reloadConfig();
    }

    public static YamlConfiguration loadResource(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(
                JavaPlugin.class.getResourceAsStream("/" + name)));
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public JavaPlugin getDescription() {
        // This returns the plugin itself, while Bukkit returns a separate description object.
        return this;
    }

    public String getName() {
        return description.getString("name");
    }

    public String getVersion() {
        return description.getString("version");
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
        config.setDefaults(loadResource("config.yml"));
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            config.save(configFile);
        } catch (IOException e) {
            // Bukkit logs a failed save instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            // This saves the in-memory config, while Bukkit copies the bundled config.yml resource
            // instead.
            saveConfig();
        }
    }
}
