// Part of the server stand-in: stands in for the Minecraft 1.10 server's API (Bukkit), which no registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A YAML configuration: values under dotted paths (a key may hold spaces or '/'), with defaults
 * that answer where the configuration has no value, and are written too under copyDefaults.
 */
public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		// This shares the other configuration's values map rather than keeping the configuration
		// itself, as Bukkit does. A later load of that configuration, which replaces its map here,
		// is therefore no longer seen as defaults.
		this.defaults = defaults.values;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	/** The value at the path, a Map for a section, or null. */
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List)
			for (Object o : (List<?>) get(path))
				list.add(String.valueOf(o));
		return list;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public String saveToString() {
		Map<String, Object> all = new LinkedHashMap<>();
		if (options.copyDefaults())
			merge(all, defaults);
		merge(all, values);
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return all.isEmpty() ? "" : new Yaml(dump).dump(all);
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object root;
		try {
			root = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		values = new LinkedHashMap<>();
		// A YAML document whose top level is not a map, such as a bare scalar or list, leaves this
		// configuration empty, whereas Bukkit's YamlConfiguration throws
		// InvalidConfigurationException.
		if (root instanceof Map)
			merge(values, (Map<?, ?>) root);
	}

	/** Copies the entries of from into into, sections deeply, keys as strings (a numeric key reads back as text). */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<?, ?> from) {
		for (Map.Entry<?, ?> e : from.entrySet()) {
			String key = String.valueOf(e.getKey());
			if (e.getValue() instanceof Map) {
				Object section = into.get(key);
				if (!(section instanceof Map))
					into.put(key, section = new LinkedHashMap<String, Object>());
				merge((Map<String, Object>) section, (Map<?, ?>) e.getValue());
			} else {
				into.put(key, e.getValue());
			}
		}
	}

	private static Object find(Map<String, Object> root, String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map))
				return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map))
				section.put(keys[i], next = new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) next;
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}
}
