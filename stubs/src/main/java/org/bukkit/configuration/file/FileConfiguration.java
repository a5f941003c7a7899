// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	Object root;

	/**
	 * Unlike Bukkit, this stub ignores configured defaults and returns 0.
	 */
	public int getInt(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

}
