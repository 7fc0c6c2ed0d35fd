package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBreak implements Listener {

	@EventHandler
	public void onBreakBlock(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Players in the interface follow the ininterfacebreakblock setting. Frozen players
		// outside it can never break blocks.
		if(Main.getInstance().interfaceon.contains(p)) {
			if(!Main.getInstance().ininterfacebreakblock) {
				e.setCancelled(true);
			}
		} else if(Main.getInstance().isfreeze.contains(p)){
			e.setCancelled(true);
		}
	}
}
