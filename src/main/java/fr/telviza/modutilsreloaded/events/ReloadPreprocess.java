package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ReloadPreprocess implements Listener {

	@EventHandler
	public void onReload(PlayerCommandPreprocessEvent e) {
		// A reload starts a new Main with an empty interfaceon, so every online player in the
		// interface leaves it first, through /mur as they would themselves.
		if(e.getMessage().equalsIgnoreCase("/reload")) {
			for(Player p : Bukkit.getOnlinePlayers())
				if(Main.getInstance().interfaceon.contains(p))
					p.performCommand("mur");
		}
	}
}
