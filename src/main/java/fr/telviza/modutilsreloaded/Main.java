/*
 * Plugin entry point that loads config values into public fields, registers five command executors
 * and thirteen listeners, and holds the per-player state those classes read and change through
 * getInstance(). Left clicks are counted per player in cps. A repeating task sets every tracked
 * count back to zero every 20 ticks. checkCps fires a ClickWarningEvent when a count reaches
 * maxclick. interfaceon, vanished and isfreeze are plain lists of Player objects that the commands
 * and listeners use as membership sets.
 */
package fr.telviza.modutilsreloaded;

import fr.telviza.modutilsreloaded.autoclick.Alert;
import fr.telviza.modutilsreloaded.autoclick.ClickEvent;
import fr.telviza.modutilsreloaded.autoclick.ClickWarningEvent;
import fr.telviza.modutilsreloaded.commands.HideAllCommand;
import fr.telviza.modutilsreloaded.commands.ModUtilsReloadedCommand;
import fr.telviza.modutilsreloaded.commands.MurReloadCommand;
import fr.telviza.modutilsreloaded.commands.SeeAllCommand;
import fr.telviza.modutilsreloaded.events.InventoryLeave;
import fr.telviza.modutilsreloaded.events.PlayerBreak;
import fr.telviza.modutilsreloaded.events.PlayerDepose;
import fr.telviza.modutilsreloaded.events.PlayerDrop;
import fr.telviza.modutilsreloaded.events.PlayerInteract;
import fr.telviza.modutilsreloaded.events.PlayerItemTake;
import fr.telviza.modutilsreloaded.events.PlayerJoin;
import fr.telviza.modutilsreloaded.events.PlayerMove;
import fr.telviza.modutilsreloaded.events.ReloadPreprocess;
import fr.telviza.modutilsreloaded.events.TpRandomWand;
import fr.telviza.modutilsreloaded.events.WandEventClick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Clicks counted since the last reset; a missing key means the player has not clicked yet or
	 * was just removed after a warning.
	 */
	public Map<Player, Integer> cps = new HashMap<Player, Integer>();
	/**
	 * Names of players who have reached maxclick at least once; checkCps checks contains before
	 * adding, so names never repeat.
	 */
	public List<String> players = new ArrayList<String>();
	/**
	 * Count recorded at the moment of the last warning, kept because the cps entry is removed
	 * right after.
	 */
	public Map<Player, Integer> ccps = new HashMap<Player, Integer>();

	public String permissionalertautoclick;
	public String permissionuseinterface;
	public int maxclick;
	/**
	 * Incremented by ClickEvent on each left click and never reset here.
	 */
	public int totalclick = 0;
	public boolean messageall;
	public boolean saveloadinventory;
	public boolean alertautoclick;
	public boolean ininterfacebreakblock;
	public boolean ininterfacedeposeblock;
	public boolean ininterfacetakeitemonfloor;
	public boolean ininterfacedropitemonfloor;

	public ArrayList<Player> interfaceon = new ArrayList<Player>();
	public ArrayList<Player> isfreeze = new ArrayList<Player>();
	public ArrayList<Player> vanished = new ArrayList<Player>();
	public ArrayList<ItemMeta> items = new ArrayList<ItemMeta>();

	/**
	 * Null until onEnable assigns it, so getInstance() must not be used by anything that runs
	 * earlier.
	 */
	public static Main instance;

	@SuppressWarnings("static-access")
	public static Main getInstance() {
		return instance;
	}

	@SuppressWarnings("deprecation")
	public void DefaultConfigSave(){
		File f = new File("plugins//ModUtilsReloaded//config.yml");
		if(f.exists()){
			messageall = getConfig().getBoolean("broadcastquandkillkick");
			saveloadinventory = getConfig().getBoolean("saveloadinventory");
			alertautoclick = getConfig().getBoolean("alertautoclick");

			ininterfacebreakblock = getConfig().getBoolean("ininterfacebreakblock");
			ininterfacedeposeblock = getConfig().getBoolean("ininterfacedeposeblock");
			ininterfacetakeitemonfloor = getConfig().getBoolean("ininterfacetakeitemonfloor");
			ininterfacedropitemonfloor = getConfig().getBoolean("ininterfacedropitemonfloor");

			maxclick = getConfig().getInt("maxclick");
			permissionalertautoclick = getConfig().getString("permissionalertautoclick");
			permissionuseinterface = getConfig().getString("permissionuseinterface");

		}else{
			saveDefaultConfig();
			messageall = getConfig().getBoolean("broadcastquandkillkick");
			saveloadinventory = getConfig().getBoolean("saveloadinventory");
			alertautoclick = getConfig().getBoolean("alertautoclick");

			ininterfacebreakblock = getConfig().getBoolean("ininterfacebreakblock");
			ininterfacedeposeblock = getConfig().getBoolean("ininterfacedeposeblock");
			ininterfacetakeitemonfloor = getConfig().getBoolean("ininterfacetakeitemonfloor");
			ininterfacedropitemonfloor = getConfig().getBoolean("ininterfacedropitemonfloor");

			maxclick = getConfig().getInt("maxclick");
			permissionalertautoclick = getConfig().getString("permissionalertautoclick");
			permissionuseinterface = getConfig().getString("permissionuseinterface");
		}
	}

	@Override
	public void onEnable(){
		DefaultConfigSave(); //inti config
		// Set before the listeners are registered, because registerEvents is passed instance and
		// must not receive null.
		instance = this;

		//COMMANDES
		this.getCommand("mur").setExecutor(new ModUtilsReloadedCommand());
		this.getCommand("modutilsreloaded").setExecutor(new ModUtilsReloadedCommand());
		this.getCommand("seeall").setExecutor(new SeeAllCommand());
		this.getCommand("hideall").setExecutor(new HideAllCommand());
		this.getCommand("murreload").setExecutor(new MurReloadCommand());

		//Listener
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerBreak(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerDepose(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerDrop(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerMove(), instance);
		Bukkit.getPluginManager().registerEvents(new ReloadPreprocess(), instance);
		Bukkit.getPluginManager().registerEvents(new WandEventClick(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerItemTake(), instance);
		Bukkit.getPluginManager().registerEvents(new TpRandomWand(), instance);
		Bukkit.getPluginManager().registerEvents(new ClickEvent(), instance);
		Bukkit.getPluginManager().registerEvents(new Alert(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerInteract(), instance);
		Bukkit.getPluginManager().registerEvents(new InventoryLeave(), instance);

		// Runs with no delay and then every 20 ticks. It only overwrites keys that already exist
		// in cps, so the iteration does not change the map's structure.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance,
				new Runnable() {
			@Override
			public void run() {
				for ( Player p : cps.keySet() ) {
					cps.put(p,0);
				}
			}
		}, 0L, 20L);
		//reset cps toute les seconde

		System.out.println(">> Plugins active avec succés!");
	}

	/**
	 * Trace with maxclick 10: the first click stores 0 and each later click adds 1. On the 11th
	 * click the stored value is 10, so the player's name is recorded, the event fires with 10 and
	 * the entry is removed. The next click starts again at 0. The stored count lags one behind the
	 * real clicks.
	 */
	public void checkCps(PlayerInteractEvent e){
		if(cps.get(e.getPlayer()) != null){
			if(cps.get(e.getPlayer()) >= maxclick){
				if(!players.contains(e.getPlayer().getName())){
					players.add(e.getPlayer().getName());
				}
				ccps.put(e.getPlayer(), cps.get(e.getPlayer()));
				// Dispatched synchronously; Alert records the player and sends the staff message
				// before the removal below.
				Bukkit.getPluginManager().callEvent(new ClickWarningEvent(e.getPlayer(), cps.get(e.getPlayer())));
				// After removal the player is counted from 0 again on the next click, and the
				// reset task ignores them until then.
				cps.remove(e.getPlayer());
			}else{
				cps.put(e.getPlayer(), cps.get(e.getPlayer()) + 1);
			}
		}else{
			cps.put(e.getPlayer(), 0);
		}
	}

	@Override
	public void onDisable(){
		System.out.println(">> Plugins desactive avec succés!");
	}

	@Override
	public void onLoad(){
		System.out.println(">> Chargement en cours...");
	}
}
