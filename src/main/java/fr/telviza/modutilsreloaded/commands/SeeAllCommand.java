/*
 * Handles /seeall, the counterpart of /hideall. A player with permissionuseinterface who is in
 * interfaceon has every online player shown in their own view again. It does not touch vanished,
 * so it never changes whether others can see the sender. Paths that fail return false, so Bukkit
 * also prints the usage text.
 */
package fr.telviza.modutilsreloaded.commands;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SeeAllCommand implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Commande inutilisable par la console!");
			return true;
		}
		Player p = (Player)sender;
		if(p.hasPermission(Main.getInstance().permissionuseinterface)){
			if(Main.getInstance().interfaceon.contains(p)){
				for(Player pls : Bukkit.getOnlinePlayers()){
					p.showPlayer(pls);
				}
				p.sendMessage(ChatColor.GREEN + "Succés, vous avez bien affichez tous les joueurs!");
				return true;
			}else{
				p.sendMessage(ChatColor.RED + "Erreur, vous ne pouvez vous cachez au autre joueur si vous n'êtes pas dans l'interface!");
			}
		}else{
			p.sendMessage(ChatColor.RED + "Erreur, vous n'avez pas accés à cet commande!");
		}
		return false;
	}
}
