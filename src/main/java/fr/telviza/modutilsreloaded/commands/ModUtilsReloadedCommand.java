/*
 * Executor bound to both /mur and /modutilsreloaded. With no arguments it toggles the sender in or
 * out of the interface; with one argument it handles help, reload or vanish. Any other argument
 * count, or an unknown single argument, falls through to return false.
 */
package fr.telviza.modutilsreloaded.commands;

import fr.telviza.modutilsreloaded.Main;
import fr.telviza.modutilsreloaded.manager.InvManager;
import fr.telviza.modutilsreloaded.manager.ItemsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ModUtilsReloadedCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Commande inutilisable par la console!");
			return true; //permet de sortir de la commande avec succes
		}

		Player p = (Player)sender;
		if(p.hasPermission(Main.getInstance().permissionuseinterface)){
			// Argument names are matched ignoring case, so "Reload" works too.
			if(args.length == 1){
				//ARGS/1
				if(args[0].equalsIgnoreCase("help")){
					p.sendMessage(ChatColor.DARK_GREEN + "-=======[" + ChatColor.GREEN + "ModUtilsReloaded" + ChatColor.DARK_GREEN  + "]=======-");
					p.sendMessage(ChatColor.DARK_GREEN + "/seeall :" + ChatColor.GREEN + " Voir tous les joueurs connecter sur le serveur.");
					p.sendMessage(ChatColor.DARK_GREEN + "/hideall :" + ChatColor.GREEN + " Cacher tous les joueurs connecter sur le serveur.");
					p.sendMessage(ChatColor.DARK_GREEN + "/murreload | /modutilsreloaded reload :" + ChatColor.GREEN + " Reload les fichiers de configuration.");
					p.sendMessage(ChatColor.DARK_GREEN + "/modutilsreloaded vanish :" + ChatColor.GREEN + " Enlever le vanish.");
					return true;
				}else if(args[0].equalsIgnoreCase("reload")){
					// reloadConfig only re-reads the file. DefaultConfigSave must follow so that
					// Main's cached fields pick up the new values.
					Main.getInstance().reloadConfig();
					p.sendMessage(ChatColor.GREEN + "Succés, config rechargé avec succés!");
					Main.getInstance().DefaultConfigSave();
					return true;
				}else if(args[0].equalsIgnoreCase("vanish")){
					// vanished is separate from interfaceon; leaving the interface shows the
					// player to everyone but leaves them in vanished.
					if(Main.getInstance().vanished.contains(p)){
						//vanish true
						for(Player pls : Bukkit.getOnlinePlayers()){
							pls.showPlayer(p);
						}
						Main.getInstance().vanished.remove(p);
						p.sendMessage(ChatColor.GREEN + "Succés, vous vous êtes enlever le vanish!");
						return true;
					}else{
						for(Player pls : Bukkit.getOnlinePlayers()){
							pls.hidePlayer(p);
						}
						p.sendMessage(ChatColor.GREEN + "Succés, vous vous êtes vanish!");
						Main.getInstance().vanished.add(p);
						return true;
					}
				}
				//ARGS/0
			}else if(args.length == 0){
				// Leaving forces SURVIVAL, whatever mode the player had before entering.
				if(Main.getInstance().interfaceon.contains(p)){
					//enlever le vanish
					p.sendMessage(ChatColor.GREEN + "Succés, vous avez bien quittez l'interface!");
					Main.getInstance().interfaceon.remove(p);
					p.setGameMode(GameMode.SURVIVAL);
					for(Player pls : Bukkit.getOnlinePlayers()){
						pls.showPlayer(p);
					}
					// When saveloadinventory is true, the inventory saved on entry is loaded back.
					// When it is false, the interface items are simply cleared.
					if(Main.getInstance().saveloadinventory){
						InvManager.loadInv(p);
						return true;
					}else{
						p.getInventory().clear();
						return true;
					}
				}else{
					//met le vanish
					p.sendMessage(ChatColor.GREEN + "Succés, vous avez bien rejoint l'interface!");
					// Entering adds the player to interfaceon, which /seeall and /hideall require,
					// then switches to CREATIVE and hides the player from everyone online.
					Main.getInstance().interfaceon.add(p);
					p.setGameMode(GameMode.CREATIVE);
					for(Player pls : Bukkit.getOnlinePlayers()){
						pls.hidePlayer(p);
					}
					//Items de l'interface
					if(Main.getInstance().saveloadinventory){
						// saveInv is called before ItemsGive, so the snapshot is taken before the
						// interface items are handed out.
						InvManager.saveInv(p);
						ItemsManager.ItemsGive(p);
						return true;
					}else{
						// Without saving, whatever the player carried is discarded before the
						// interface items are given.
						p.getInventory().clear();
						ItemsManager.ItemsGive(p);
						return true;
					}
				}
			}
		}else{
			p.sendMessage(ChatColor.RED + "Erreur, vous n'avez pas accés à cet commande!");
		}
		return false;
	}
}
