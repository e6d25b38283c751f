// Stand-in for the Bukkit server: what WorldReset calls, and a main doing the server's start-up part.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Properties;

public abstract class JavaPlugin {

    private File dataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }

    // Run from a server's folder: enables the plugin that plugin.yml on the class path names.
    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        // Reads flat key: value lines only, not YAML as Bukkit does.
        yml.load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
        plugin.dataFolder = new File("plugins", yml.getProperty("name"));
        plugin.onEnable();
    }
}
