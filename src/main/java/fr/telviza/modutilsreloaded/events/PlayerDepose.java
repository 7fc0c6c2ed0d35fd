/*
 * Cancels block placement for players in the interface set unless the plugin's placement flag
 * allows it. It also cancels placement for frozen players outside the interface.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerDepose implements Listener {

	@EventHandler
	public void onDeposeBlock(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Interface membership is checked first, so for a player in both sets the flag decides.
		if(Main.getInstance().interfaceon.contains(p)) {
			if(!Main.getInstance().ininterfacedeposeblock) {
				e.setCancelled(true);
			}
		} else if(Main.getInstance().isfreeze.contains(p)){
			e.setCancelled(true);
		}
	}
}
