// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
	AIR, DIRT, DIAMOND, PAPER, ARROW, STICK, BLAZE_ROD, ICE, BOOK, WOOD_SWORD, STAINED_GLASS_PANE,
	EMERALD_BLOCK, REDSTONE_BLOCK, GOLD_BLOCK, SKULL_ITEM
}
