// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private final ClassLoader loader = getClass().getClassLoader();
	private final File configFile = new File("plugins", Server.describe(loader).get("name") + "/config.yml");
	private YamlConfiguration config;

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The data folder's config.yml, over the jar's as defaults. */
	public YamlConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		// Bukkit skips the defaults when the jar has no config.yml; here a missing resource throws
		// a NullPointerException instead.
		config.setDefaults(YamlConfiguration.loadConfiguration(
				new InputStreamReader(loader.getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
	}

	public void saveDefaultConfig() {
		if(!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try {
				Files.copy(loader.getResourceAsStream("config.yml"), configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginManager().commands.get(name);
	}
}
