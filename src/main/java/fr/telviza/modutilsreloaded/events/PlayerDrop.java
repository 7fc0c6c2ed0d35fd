/*
 * Cancels item drops for players in the interface set unless the plugin's drop flag is set. Frozen
 * players outside the interface can never drop items.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop implements Listener {

	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Checking interface membership first means the flag, not the freeze set, decides for a
		// player in both.
		if(Main.getInstance().interfaceon.contains(p)) {
			if(!Main.getInstance().ininterfacedropitemonfloor) {
				e.setCancelled(true);
			}
		} else if(Main.getInstance().isfreeze.contains(p)) {
			e.setCancelled(true);
		}
	}
}
