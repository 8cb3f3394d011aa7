// Bukkit stand-in: values under dotted paths, one a line in a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String,Object> values = new LinkedHashMap<>();
	private final Map<String,Object> defaults = new LinkedHashMap<>();
	private File file;
	public void addDefault(String path, Object value){ defaults.put(path, value); }
	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copy){ if(copy) defaults.forEach(values::putIfAbsent); }
	public void set(String path, Object value){ values.put(path, value); }
	/**
	 * An unset path reads false here, unlike Bukkit, which falls back to the added default.
	 */
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(values.get(path)); }
	/**
	 * A missing section gives an empty one here, not null as in Bukkit.
	 */
	public FileConfiguration getConfigurationSection(String path){
		FileConfiguration section = new FileConfiguration();
		values.forEach((key, value) -> {
			if(key.startsWith(path+"."))
				section.set(key.substring(path.length()+1), value);
		});
		return section;
	}
	public Set<String> getKeys(boolean deep){ return values.keySet(); }
	public Map<String,Object> getValues(boolean deep){ return values; }
	public void load(File file){
		this.file = file;
		try{
			values.putAll(new Yaml().load(Files.readString(file.toPath())));
		}catch(IOException e){
			// No file yet: nothing is set.
		}
	}
	public void save(){
		file.getParentFile().mkdirs();
		try{
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
