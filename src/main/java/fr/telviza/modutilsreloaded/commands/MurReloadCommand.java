/*
 * Handles /murreload, the same reload as /modutilsreloaded reload. For a player with
 * permissionuseinterface it re-reads config.yml, then calls DefaultConfigSave so that Main's
 * cached fields match the file. Consoles are refused, so this command cannot reload from the
 * console.
 */
package fr.telviza.modutilsreloaded.commands;

import fr.telviza.modutilsreloaded.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MurReloadCommand implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Commande inutilisable par la console!");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission(Main.getInstance().permissionuseinterface)){
			Main.getInstance().reloadConfig();
			p.sendMessage(ChatColor.GREEN + "Succés, config rechargé avec succés!");
			Main.getInstance().DefaultConfigSave();
			return true;
		}else{
			p.sendMessage(ChatColor.RED + "Erreur, tu n'as pas la permission de executer cet commande!");
		}
		return false;
	}
}
