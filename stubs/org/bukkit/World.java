// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World {
	final List<Entity> entities = new ArrayList<>();
	/**
	 * Live list, unlike Bukkit's copy.
	 */
	public List<Entity> getEntities() { return entities; }
}
