// Stand-in for Bukkit's Bukkit; its logger prints.
package org.bukkit;

import java.util.logging.*;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static CraftServer server;
	static final Logger logger = new Logger("Minecraft", null) {
		// Prints the bare message; Bukkit's log adds level and time.
		public void log(LogRecord record) { System.out.println(record.getMessage()); }
	};
	public static void setServer(CraftServer server) { Bukkit.server = server; }
	public static CraftServer getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Logger getLogger() { return logger; }
}
