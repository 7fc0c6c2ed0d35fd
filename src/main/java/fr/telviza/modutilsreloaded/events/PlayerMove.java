/*
 * Cancels every move of a player in Main's isfreeze set who is not also in interfaceon, reading
 * both shared collections again on each event.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Frozen players outside the interface cannot move.
		if(!Main.getInstance().interfaceon.contains(p) && Main.getInstance().isfreeze.contains(p)) {
			e.setCancelled(true);
		}
	}
}
