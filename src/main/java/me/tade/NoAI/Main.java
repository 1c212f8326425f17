/*
 * Gives server operators a /noai command that applies or removes NoAI on entities, either in the
 * player's whole world or in a box around the player. It also toggles an in-memory flag that the
 * spawn listener reads to apply NoAI to each newly spawned non-player creature. onEnable runs
 * first: it stops on server versions outside 1.8, registers this class as its own listener and
 * starts metrics. The useNoAI flag is the only state shared between command handling and the
 * listener.
 */
package me.tade.NoAI;

import java.io.IOException;
import java.util.logging.Level;

import me.tade.NoAI.API.NoAI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Written by onEnable and the enable/disable subcommands, and read on each creature spawn. It
	 * is not saved, so it is false again after every enable.
	 */
	public boolean useNoAI = false;
	public void onEnable() {
		// ver() takes the last segment of the server class's package name. A package ending in
		// ".v1_8_R3" gives "v1_8_R3" and passes; any other prefix disables the plugin before the
		// listener or metrics are set up.
		if (!ver().startsWith("v1_8")) {
			Bukkit.getLogger().log(Level.WARNING, "[NoAI] Version " + ver() + " is not supported");
			Bukkit.getLogger().log(Level.WARNING, "[NoAI] Disabling...");
            Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		Bukkit.getPluginManager().registerEvents(this, this);
		useNoAI = false;
		// A metrics failure is only logged, and the plugin stays enabled.
		try {
            Bukkit.getLogger().info("[Metrics - NoAI] Starting...");
            Metrics metrics = new Metrics(this);
            metrics.start();
            Bukkit.getLogger().info("[Metrics - NoAI] Started!");
        } catch (IOException e) {
            e.printStackTrace();
            Bukkit.getLogger().info("[Metrics - NoAI] Error, can't start metrics, please report this!");
        }	
	}


	/**
	 * Subcommands in args[0] are matched case-insensitively in this order: cmds, enable, disable,
	 * all, near. Any other word prints the same help as cmds.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("noai")) {
			// Op status is checked before anything else, so non-operators are refused even the
			// bare info screen.
			if (!sender.isOp()) {
			sender.sendMessage("[§6NoAI§7] §cYou don't have permission to perform this command");
			return true;
			}
			if (args.length == 0) {
				sender.sendMessage("§7==========[§6NoAI§7]==========");
				sender.sendMessage("§6Plugin by Example_Author (author_example)");
				sender.sendMessage("§6Version> §7" + this.getDescription().getVersion());
				sender.sendMessage("§6Use §7/noai cmds");
				sender.sendMessage("§7==========[§6NoAI§7]==========");
			}else {
				if (args[0].equalsIgnoreCase("cmds")) {
					sender.sendMessage("§7==========[§6NoAI§7]==========");
					sender.sendMessage("§6/noai enable §7- Enable NoAI for all mob that will be spawned");
					sender.sendMessage("§6/noai disable §7- Disable NoAI for all mob that will be spawned");
					sender.sendMessage("§6/noai all set §7- Set NoAI for all entites in your world");
					sender.sendMessage("§6/noai all remove §7- Remove NoAI for all entites in your world");
					sender.sendMessage("§6/noai near set §7- Set NoAI for entites near you (20 blocks)");
					sender.sendMessage("§6/noai near remove §7- Remove NoAI for entites near you (20 blocks)");
					sender.sendMessage("§7==========[§6NoAI§7]==========");
				}else {
					if (args[0].equalsIgnoreCase("enable")) {
						sender.sendMessage("[§6NoAI§7] §6NoAI §7Enabled");
						useNoAI = true;
					}else {
						if (args[0].equalsIgnoreCase("disable")) {
							sender.sendMessage("[§6NoAI§7] §6NoAI §7Disabled");
							useNoAI = false;
						}else {
							if (args[0].equalsIgnoreCase("all")) {
								if (!(sender instanceof Player)) {
									sender.sendMessage("[§6NoAI§7] §6To use this command you must be player");
									return true;
								}
								Player p = (Player)sender;
								// With "all" or "near" and an argument count other than two,
								// nothing is sent and the method just returns true.
								if (args.length == 2) {			
									if (args[1].equalsIgnoreCase("set")) {
										for (Entity e : p.getWorld().getEntities()) {
											NoAI.setNoAI(e);
										}
										// The reported number comes from a second getEntities call
										// after the loop, not from the loop itself.
										sender.sendMessage("[§6NoAI§7] §6NoAI §7Set §6Now §7" + p.getWorld().getEntities().size() + " §6is frozen");
										return true;
									}
									if (args[1].equalsIgnoreCase("remove")) {
										for (Entity e : p.getWorld().getEntities()) {
											NoAI.removeNoAI(e);
										}
										sender.sendMessage("[§6NoAI§7] §6NoAI §7Removed §6Now §7" + p.getWorld().getEntities().size() + " §6can move");
										return true;
									}
									sender.sendMessage("[§6NoAI§7] §6Please use: §7/noai all <set/remove>");
								}
							}else {
								if (args[0].equalsIgnoreCase("near")) {
									if (!(sender instanceof Player)) {
										sender.sendMessage("[§6NoAI§7] §6To use this command you must be player");
										return true;
									}
									Player p = (Player)sender;
									if (args.length == 2) {			
										if (args[1].equalsIgnoreCase("set")) {
											// The three arguments are half-extents, so this is a
											// box reaching 20 blocks from the player along each
											// axis, 40 blocks across. The player itself is not in
											// the result.
											for (Entity e : p.getNearbyEntities(20, 20, 20)) {
												NoAI.setNoAI(e);
											}
											sender.sendMessage("[§6NoAI§7] §6NoAI §7Set §6Now §7" + p.getNearbyEntities(20, 20, 20).size() + " §6is frozen");
											return true;
										}
										if (args[1].equalsIgnoreCase("remove")) {
											for (Entity e : p.getNearbyEntities(20, 20, 20)) {
												NoAI.removeNoAI(e);
											}
											sender.sendMessage("[§6NoAI§7] §6NoAI §7Removed §6Now §7" + p.getNearbyEntities(20, 20, 20).size() + " §6can move");
											return true;
										}
										sender.sendMessage("[§6NoAI§7] §6Please use: §7/noai near <set/remove>");
									}
								}else {
									sender.sendMessage("§7==========[§6NoAI§7]==========");
									sender.sendMessage("§6/noai enable §7- Enable NoAI for all mob that will be spawned");
									sender.sendMessage("§6/noai disable §7- Disable NoAI for all mob that will be spawned");
									sender.sendMessage("§6/noai all set §7- Set NoAI for all entites in your world");
									sender.sendMessage("§6/noai all remove §7- Remove NoAI for all entites in your world");
									sender.sendMessage("§6/noai near set §7- Set NoAI for entites near you (20 blocks)");
									sender.sendMessage("§6/noai near remove §7- Remove NoAI for entites near you (20 blocks)");
									sender.sendMessage("§7==========[§6NoAI§7]==========");
								}
							}
						}
					}
				}
			}
			return true;
		}
		// Every command returns true, so the server never prints the command's usage text.
		return true;
	}

	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		Entity en = e.getEntity();
		if (en.getType() == EntityType.PLAYER) return; //Players never get NoAI
		// Only spawns that happen while the flag is set are affected. Entities already in the
		// world need the all or near subcommands.
		if (useNoAI) NoAI.setNoAI(en);
	}
	
	private static String ver() { //Server version taken from the last part of the server class package name
		String name = Bukkit.getServer().getClass().getPackage().getName();
	    return name.substring(name.lastIndexOf('.') + 1);
	}
}
