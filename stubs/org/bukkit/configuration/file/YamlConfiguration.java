// Stand-in for Bukkit's YamlConfiguration: a missing file loads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				config.root = map;
			}
		} catch (IOException ex) {
			// a missing file gives an empty configuration
		}
		return config;
	}
}
