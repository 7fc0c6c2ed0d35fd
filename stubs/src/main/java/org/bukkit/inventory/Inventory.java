// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Puts each stack into the first empty slot; what finds none is dropped. */
	public void addItem(ItemStack... stacks) {
		for(ItemStack s : stacks) {
			int free = Arrays.asList(items).indexOf(null);
			if(free >= 0) {
				items[free] = s;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(items).contains(item);
	}
}
