package me.tade.NoAI.API;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

// Switches an entity's AI by the "NoAI" NBT tag of its 1.8 R3 server entity.
public class NoAI {
	public static void setNoAI(Entity entity) {
		setTag(entity, 1);
	}

	public static void removeNoAI(Entity entity) {
		setTag(entity, 0);
	}

	private static void setTag(Entity entity, int noAI) {
		net.minecraft.server.v1_8_R3.Entity handle = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = new NBTTagCompound();
		handle.c(tag);
		tag.setInt("NoAI", noAI);
		handle.f(tag);
	}
}
