/*
 * Handles ClickWarningEvent. It passes the player to VerifManager.addAlert every time, even when
 * alerts are off. Only when alertautoclick is true does it message each online player who holds
 * permissionalertautoclick; the message quotes maxclick, not the event's click count.
 */
package fr.telviza.modutilsreloaded.autoclick;

import fr.telviza.modutilsreloaded.Main;
import fr.telviza.modutilsreloaded.manager.VerifManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Alert implements Listener {
	@EventHandler
	public void onWarning(ClickWarningEvent e){
		VerifManager.addAlert(e.getPlayer());
		if(!Main.getInstance().alertautoclick){
			return;
		}
		for(Player pls : Bukkit.getOnlinePlayers()){
			if(pls.hasPermission(Main.getInstance().permissionalertautoclick)){
			pls.sendMessage("§c[§4Alert§c] " + e.getPlayer().getName() + " à atteint plus de " + Main.getInstance().maxclick + " CPS! ");
		}
	}
		

}
}
