// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

public abstract class Entity {
	public double x, y, z;

	public boolean teleport(Entity target) {
		x = target.x;
		y = target.y;
		z = target.z;
		return true;
	}
}
