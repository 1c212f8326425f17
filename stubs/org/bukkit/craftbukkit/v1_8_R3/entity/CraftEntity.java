// Stand-in for CraftBukkit 1.8 R3's CraftEntity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.*;

import org.bukkit.World;
import org.bukkit.entity.*;

public class CraftEntity implements Entity {
	final net.minecraft.server.v1_8_R3.Entity handle = new net.minecraft.server.v1_8_R3.Entity();
	final EntityType type;
	final World world;
	final double[] spot;
	public CraftEntity(EntityType type, World world, double... spot) {
		this.type = type;
		this.world = world;
		this.spot = spot;
		world.getEntities().add(this);
	}
	public EntityType getType() { return type; }
	public World getWorld() { return world; }
	public net.minecraft.server.v1_8_R3.Entity getHandle() { return handle; }
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : world.getEntities()) {
			double[] at = ((CraftEntity) entity).spot;
			// Compares points only; Bukkit grows entity bounding boxes, so large entities count
			// from farther.
			if (entity != this && Math.abs(at[0] - spot[0]) <= x && Math.abs(at[1] - spot[1]) <= y && Math.abs(at[2] - spot[2]) <= z) nearby.add(entity);
		}
		return nearby;
	}
}
