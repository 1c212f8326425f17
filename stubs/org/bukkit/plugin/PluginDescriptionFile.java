// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml's "key: value" lines.
package org.bukkit.plugin;

import java.util.Properties;

public class PluginDescriptionFile extends Properties {
	public String getName() { return getProperty("name"); }
	public String getVersion() { return getProperty("version"); }
	public String getMain() { return getProperty("main"); }
}
