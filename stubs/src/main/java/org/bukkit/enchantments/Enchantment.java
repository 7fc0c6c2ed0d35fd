// Stand-in for the Bukkit API, not the real one.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK(2);

	public final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}
}
