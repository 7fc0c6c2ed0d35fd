/*
 * On join, hides every player in the interface from the newcomer. If a per-player file exists
 * under Inventory, it switches the player to survival, restores the saved items and deletes the
 * file. Every join ends with the config check.
 */
package fr.telviza.modutilsreloaded.events;

import fr.telviza.modutilsreloaded.Main;
import fr.telviza.modutilsreloaded.manager.VerifManager;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		for(Player pls : Main.getInstance().interfaceon)
			p.hidePlayer(pls);

		// A file here means the player left while in the interface, and its presence alone
		// triggers the restore.
		File ploc = new File("plugins//ModUtilsReloaded//Inventory//" + p.getName() + ".yml");

		if(ploc.exists()) {

			p.setGameMode(GameMode.SURVIVAL);
			YamlConfiguration inv = YamlConfiguration.loadConfiguration(ploc);
			ItemStack[] contents = p.getInventory().getContents();
			List<?> list = inv.getList("Inventory");

			// Saved entry i goes into slot i; slots beyond the list keep their current items. For
			// example, a 36-entry list fills slots 0 to 35.
			for (int i = 0; i < list.size(); i++) {
				contents[i] = (ItemStack) list.get(i);
				p.getInventory().setItem(i, contents[i]);
			}
			// Deleting the file after copying makes the next join skip the restore, so items come
			// back once.
			ploc.delete();

			p.updateInventory();
			p.sendMessage(ChatColor.GREEN + "Derniérement vous avez déconnecter avec l'interface ModUtilsReloaded les items ont étè récupérer !");
		}
		VerifManager.verifConfig(p);
	}
}
