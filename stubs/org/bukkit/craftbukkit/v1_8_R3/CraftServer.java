// Stand-in for the CraftBukkit 1.8 R3 server and its console.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.*;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements CommandSender {
	public final PluginManager pluginManager = new PluginManager();
	final World world = new World();
	final Map<String, Player> players = new HashMap<>();
	JavaPlugin plugin;
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		server.start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.console(in.nextLine());
	}
	public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }
	public boolean isOp() { return true; }
	public void start() throws Exception {
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile();
		// Reads plugin.yml as Java properties, not as YAML like Bukkit.
		description.load(CraftServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.description = description;
		plugin.enabled = true;
		plugin.onEnable();
	}
	public void console(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1] + ":", new Player(words[1], world, spot(words)));
		} else if (words[0].equals("op")) {
			players.get(words[1] + ":").op = true;
		} else if (words[0].equals("spawn")) {
			CraftEntity creature = new CraftEntity(EntityType.valueOf(words[1]), world, spot(words));
			if (plugin.enabled) pluginManager.callEvent(new CreatureSpawnEvent(creature));
		} else if (words[0].equals("list")) {
			for (Entity entity : world.getEntities()) {
				NBTTagCompound tag = new NBTTagCompound();
				((CraftEntity) entity).getHandle().c(tag);
				System.out.println(entity.getType() + " NoAI " + tag.getInt("NoAI"));
			}
		} else if (plugin.enabled) {
			CommandSender sender = players.get(words[0]);
			if (sender == null) sender = this;
			else words = Arrays.copyOfRange(words, 1, words.length);
			// Any first word reaches onCommand and a false result is ignored; Bukkit routes only
			// commands declared in plugin.yml and prints their usage on false.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	static double[] spot(String[] words) {
		return Arrays.stream(words, 2, 5).mapToDouble(Double::parseDouble).toArray();
	}
}
