// Stand-in for Bukkit's Player, as a class.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class Player extends CraftEntity implements CommandSender {
	final String name;
	public boolean op;
	public Player(String name, World world, double... spot) {
		super(EntityType.PLAYER, world, spot);
		this.name = name;
	}
	public boolean isOp() { return op; }
	/**
	 * Prints to stdout instead of chatting to the client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
