// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.command.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	public PluginDescriptionFile description;
	/**
	 * Public flag; Bukkit exposes isEnabled() instead.
	 */
	public boolean enabled;
	public PluginDescriptionFile getDescription() { return description; }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
