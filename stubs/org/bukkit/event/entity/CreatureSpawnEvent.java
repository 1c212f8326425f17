// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable, unlike Bukkit's.
 */
public class CreatureSpawnEvent {
	final Entity entity;
	public CreatureSpawnEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
}
