// Stand-in for a Bukkit server, not a real one: it loads the plug-ins in plugins/ and reads
// console lines (see README.md), printing each message a player receives as "NAME < text".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> players = new ArrayList<Player>();
	public final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	/** Each task's next tick and period. */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final List<ClassLoader> loaders = new ArrayList<ClassLoader>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final CommandSender console = this::print;
	private final StringBuilder out = new StringBuilder();
	private long tick;

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		stdout.print(server.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			stdout.print(server.run(line));
		}
		server.disable();
	}

	/** The plug-in's plugin.yml. */
	public static Map<String, Object> describe(ClassLoader loader) {
		return new Yaml().load(loader.getResourceAsStream("plugin.yml"));
	}

	public void load(ClassLoader loader) {
		loaders.add(loader);
		enable(loader);
	}

	@SuppressWarnings("unchecked")
	private void enable(ClassLoader loader) {
		Map<String, Object> description = describe(loader);
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, c) ->
				commands.put(name, new Command(name, c == null ? null : c.get("usage"))));
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugins.add(plugin);
		plugin.onLoad();
		plugin.onEnable();
	}

	private void disable() {
		plugins.forEach(JavaPlugin::onDisable);
		plugins.clear();
	}

	/** /reload: the plug-ins start again, from new instances that replace their listeners, commands and tasks. */
	private void reload() {
		disable();
		handlers.clear();
		tasks.clear();
		commands.clear();
		// The plug-in is enabled again from the same class loaders, so its static fields keep
		// their values, while Bukkit's /reload loads the plug-in classes anew.
		for(ClassLoader loader : loaders) {
			enable(loader);
		}
	}

	/**
	 * Handlers stay in registration order and the plugin argument is ignored, whereas Bukkit
	 * orders them by EventPriority and honours ignoreCancelled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/** Calls each handler of the event's type in the order registered; one that throws does not stop the others. */
	public <T extends Event> T callEvent(T event) {
		for(Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) handler[1];
			if(m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					cause.printStackTrace();
					print("! " + cause);
				}
			}
		}
		return event;
	}

	/**
	 * Tasks run only while a wait line advances the tick counter, whereas Bukkit runs them on its
	 * own clock at twenty ticks a second; the plugin argument is ignored.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + delay, period });
		return tasks.size();
	}

	public void print(String line) {
		out.append(line.replaceAll("§.", "")).append('\n');
	}

	public void dispatch(CommandSender sender, String line) {
		String[] w = line.split(" +");
		// Commands are found only by their plugin.yml name in lower case; aliases are not
		// registered as Bukkit would register them.
		Command command = commands.get(w[0].toLowerCase());
		if(w[0].equalsIgnoreCase("reload")) {
			reload();
			print("Reload complete.");
		} else if(command == null) {
			sender.sendMessage("Unknown command /" + w[0]);
		} else {
			command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	/** Runs one console line and gives back what it printed. */
	public String run(String line) {
		out.setLength(0);
		String[] w = line.trim().split(" +");
		try {
			if(w[0].isEmpty()) {
				return "";
			} else if(w[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if(w[0].equals("join")) {
				Player p = new Player(w[1], Arrays.copyOfRange(w, 2, w.length));
				players.add(p);
				callEvent(new PlayerJoinEvent(p));
			} else if(w[0].equals("quit")) {
				Player p = player(w[1]);
				p.closeInventory();
				players.remove(p);
			} else if(w[0].equals("give")) {
				player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
			} else if(w[0].equals("wait")) {
				for(long end = tick + Long.parseLong(w[1]); tick < end; tick++) {
					for(Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet())) {
						if(task.getValue()[0] <= tick) {
							task.getValue()[0] += task.getValue()[1];
							task.getKey().run();
						}
					}
				}
			} else {
				act(player(w[0]), w, line.trim().substring(w[0].length()).trim());
			}
		} catch (Exception e) {
			print("! " + e);
		}
		return out.toString();
	}

	private Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if(p == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return p;
	}

	private void act(Player p, String[] w, String rest) {
		if(rest.startsWith("/")) {
			if(!callEvent(new PlayerCommandPreprocessEvent(p, rest)).isCancelled()) {
				dispatch(p, rest.substring(1));
			}
		} else if(w[1].equals("left") || w[1].equals("right")) {
			callEvent(new PlayerInteractEvent(p, w[1].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
		} else if(w[1].equals("hold")) {
			p.held = Integer.parseInt(w[2]);
		} else if(w[1].equals("use")) {
			callEvent(new PlayerInteractEntityEvent(p, player(w[2])));
		} else if(w[1].equals("move")) {
			if(callEvent(new PlayerMoveEvent(p)).isCancelled()) {
				print("cancelled");
			} else {
				p.x = Double.parseDouble(w[2]);
				p.y = Double.parseDouble(w[3]);
				p.z = Double.parseDouble(w[4]);
				print(p.x + " " + p.y + " " + p.z);
			}
		} else if(w[1].equals("close")) {
			p.closeInventory();
		} else if(w[1].equals("look")) {
			List<String> seen = new ArrayList<String>();
			for(Player other : players) {
				if(other != p && p.canSee(other)) {
					seen.add(other.getName());
				}
			}
			print(p.getGameMode() + " at " + p.x + " " + p.y + " " + p.z + ", sees " + seen);
			slots(p.getInventory());
			print("open " + p.getOpenInventory().getTitle());
			slots(p.getOpenInventory());
		} else {
			Event event = w[1].equals("place") ? new BlockPlaceEvent(p) : w[1].equals("break") ? new BlockBreakEvent(p)
					: w[1].equals("drop") ? new PlayerDropItemEvent(p) : w[1].equals("pickup") ? new PlayerPickupItemEvent(p)
					: w[1].equals("click") ? new InventoryClickEvent(p, p.getOpenInventory()) : null;
			if(event == null) {
				throw new IllegalArgumentException("unknown line");
			}
			print(callEvent(event).isCancelled() ? "cancelled" : "allowed");
		}
	}

	private void slots(Inventory inv) {
		for(int i = 0; i < inv.getSize(); i++) {
			if(inv.getItem(i) != null) {
				print(i + ": " + inv.getItem(i));
			}
		}
	}
}
