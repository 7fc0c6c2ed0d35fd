// Stand-in for the Bukkit API, not the real one.
// Flat keys only; SnakeYAML reads and writes the files, ItemStacks as tagged objects.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.BeanAccess;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private YamlConfiguration defaults;

	private static Yaml yaml() {
		LoaderOptions load = new LoaderOptions();
		// Items are saved as SnakeYAML class tags over their fields, while Bukkit writes a map
		// with a == type key through ConfigurationSerializable.
		load.setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit."));
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Yaml yaml = new Yaml(new Constructor(load), new Representer(dump), dump, load);
		yaml.setBeanAccess(BeanAccess.FIELD);
		return yaml;
	}

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> read = yaml().load(reader);
		if(read != null) {
			config.values.putAll(read);
		}
		return config;
	}

	/** Keys this configuration lacks are read from the defaults. */
	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * A dotted key is one flat key here, where Bukkit walks nested sections.
	 */
	private Object get(String key) {
		return values.containsKey(key) || defaults == null ? values.get(key) : defaults.get(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public int getInt(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public List<?> getList(String key) {
		Object value = get(key);
		return value instanceof List ? (List<?>) value : null;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			yaml().dump(values, writer);
		}
	}
}
