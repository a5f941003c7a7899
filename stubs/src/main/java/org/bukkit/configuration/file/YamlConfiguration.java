// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		final YamlConfiguration configuration = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			configuration.root = new Yaml().load(reader);
		} catch (IOException e) {
			// A missing file gives an empty configuration.
		}
		return configuration;
	}

}
