/*
 * Custom Bukkit event carrying a player and their click count; Main.checkCps fires it and Alert
 * handles it. Bukkit needs the static getHandlerList as well as getHandlers to register listeners.
 */
package fr.telviza.modutilsreloaded.autoclick;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ClickWarningEvent extends Event{
	
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private int clicks;
	
	public ClickWarningEvent(Player p,int clicks){
		this.p = p;
		this.clicks = clicks;
	}
	public Player getPlayer(){
		return p;
	}
	public int getClickAmount(){
		return clicks;
	}
	
	public HandlerList getHandlers(){
		return handlers;
	}
	
	public static HandlerList getHandlerList(){
		return handlers;
	}

}
