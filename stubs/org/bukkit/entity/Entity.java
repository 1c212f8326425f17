// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.World;

/**
 * Three of Bukkit's many methods.
 */
public interface Entity {
	EntityType getType();
	World getWorld();
	List<Entity> getNearbyEntities(double x, double y, double z);
}
