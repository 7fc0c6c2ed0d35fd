// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit {
	static Server server;

	/** The server also manages the plug-ins' listeners. */
	public static Server getPluginManager() {
		return server;
	}

	/** The server also runs the plug-ins' tasks. */
	public static Server getScheduler() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	/** The online player of that name, ignoring case, else one whose name starts with it. */
	public static Player getPlayer(String name) {
		Player found = null;
		for(Player p : server.players) {
			if(p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			if(found == null && p.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = p;
			}
		}
		return found;
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}
}
