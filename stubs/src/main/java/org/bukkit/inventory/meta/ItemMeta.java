// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private String name;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	/** Above the enchantment's highest level only when ignoreLevelCap is true. */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelCap) {
		// Unlike Bukkit, which skips an out-of-range level without ignoreLevelCap and returns
		// false, this stub clamps it to the cap and returns true.
		enchants.put(ench, ignoreLevelCap ? level : Math.min(level, ench.maxLevel));
		return true;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(name, ((ItemMeta) o).name)
				&& Objects.equals(lore, ((ItemMeta) o).lore) && enchants.equals(((ItemMeta) o).enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, lore, enchants);
	}

	@Override
	public String toString() {
		return (name == null ? "" : " \"" + name + "\"") + (enchants.isEmpty() ? "" : " " + enchants)
				+ (lore == null ? "" : " " + lore);
	}
}
