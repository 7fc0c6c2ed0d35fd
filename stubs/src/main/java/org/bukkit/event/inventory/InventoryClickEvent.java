// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final Inventory clicked;

	public InventoryClickEvent(Player player, Inventory clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}
}
