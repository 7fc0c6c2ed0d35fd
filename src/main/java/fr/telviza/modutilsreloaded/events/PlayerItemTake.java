/*
 * Cancels item pickup for players in the interface set unless the plugin's pickup flag is set.
 * Frozen players outside the interface can never pick items up.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerItemTake implements Listener {

	@EventHandler
	public void onTakeItem(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();

		// Interface membership takes precedence, so the flag decides for a player who is also
		// frozen.
		if(Main.getInstance().interfaceon.contains(p)) {
			if(!Main.getInstance().ininterfacetakeitemonfloor) {
				e.setCancelled(true);
			}
		} else if(Main.getInstance().isfreeze.contains(p)) {
			e.setCancelled(true);
		}
	}
}
