/*
 * Implements a Bukkit server plugin that adds player utility commands: kits, inventory clearing,
 * teleport requests, game modes, time, spawn, warps, fly, god, vanish, feed and nick. At enable
 * time it stores itself in static fields, writes default message texts into the config, registers
 * event listeners and command executors, and logs an update check. A single onCommand method
 * dispatches on the typed label and formats each reply by replacing placeholders and turning '&'
 * into '§'. Toggle state lives in static player lists that the damage listener and the command
 * branches share, and warps persist in their own YAML file.
 */
package de.zentezo;

import de.zentezo.listener.Listener_Online;
import de.zentezo.newfeatures.Feature_TeamChat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Acts both as the plugin main class and as a listener, so it reads and writes the same static
 * collections from event handlers and from onCommand.
 */
public class Essentials extends JavaPlugin implements Listener
{

	/**
	 * Set first thing in onEnable; getPrefix and every getPlugin().getConfig() call go through it,
	 * so it must be assigned before any of them run.
	 */
	public static Essentials plugin;
	public static Essentials getPlugin()
	{
		return plugin;
	}

	/**
	 * The path is relative to the server's working directory, not built from the plugin's data
	 * folder.
	 */
	public static File warpsFile = new File("plugins/Essentials", "Warps.yml");
	/**
	 * Loaded once when the class is initialised; with no file present Bukkit returns an empty
	 * configuration, so the first setwarp creates the file on save.
	 */
	public static FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);

	/**
	 * Players whose flight this plugin has switched on; membership decides whether /fly turns
	 * flight on or off.
	 */
	public static ArrayList<Player> fly = new ArrayList<>();
	/**
	 * Players in this list have every damage event cancelled by onDamage.
	 */
	public static ArrayList<Player> god = new ArrayList<>();
	/**
	 * Players hidden by /vanish; membership decides whether the next toggle shows or hides them.
	 */
	public static ArrayList<Player> vanish = new ArrayList<>();

	/**
	 * Reads the prefix from the live config on every call, so a reload takes effect without a
	 * restart.
	 */
	public static String getPrefix()
	{
		String pr = getPlugin().getConfig().getString("Essentials.Prefix");
		// Replaces every '&' with the section sign used as the colour-code marker, e.g.
		// "&8[&2Essentials&8]" becomes "§8[§2Essentials§8]".
		pr = pr.replaceAll("&", "§");
		return pr;

	}

	/**
	 * Pending teleport requests keyed by the player who received them, with the requester as
	 * value; a second request to the same target replaces the first.
	 */
	public static HashMap<Player, Player> tpa = new HashMap<Player, Player>();

	/**
	 * Maps a player's real name to the nickname chosen with /nick.
	 */
	public static HashMap<String, String> nick = new HashMap<String, String>();
	/**
	 * Builds a stack of the given material and count with a custom display name; the int data
	 * value is narrowed to short, so values outside the short range wrap, e.g. 65536 becomes 0.
	 */
	public static ItemStack createItem(Material mat, int amount, int shortid, String DisplayName)
	{
		ItemStack i = new ItemStack(mat, amount, (short) shortid);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(DisplayName);
		i.setItemMeta(meta);
		return i;
	}


	/**
	 * Startup order matters: the static references are set before loadConfig, because loadConfig's
	 * console messages call getPrefix, which reads through getPlugin.
	 */
	public void onEnable()
	{
		plugin = this;
		instance = this;

		loadConfig();
		loadListener();
		loadCommands();


		// The Updater is only consulted here; nothing is logged when isVConnected returns false.
		checker = new Updater(this);
		if(checker.isVConnected())
		{
			// hatUpdate picks between the outdated banner, which prints Updater.LatestVersion next
			// to the version from plugin.yml, and the up-to-date banner.
			if(checker.hatUpdate())
			{
				Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");
				Bukkit.getConsoleSender().sendMessage("§2Essentials §4is outdated!");
				Bukkit.getConsoleSender().sendMessage("§4Newest Version§8: §c" + Updater.LatestVersion());
				Bukkit.getConsoleSender().sendMessage("§4Your Version§8: §c" + instance.getDescription().getVersion());
				Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");
			}
			else
			{
				Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");
				Bukkit.getConsoleSender().sendMessage("§2Essentials §ais up to date!");
				Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");

			}
		}
	}



	/**
	 * Registers a default for every message key used by onCommand, then writes any missing ones
	 * into config.yml while leaving values the admin has changed.
	 */
	private void loadConfig()
	{

		try
		{
			// Reloading first makes sure the defaults are merged against the file on disk, which
			// matters when /essentials reload calls this method again.
			reloadConfig();
			getConfig().addDefault("Essentials.Prefix", "&8[&2Essentials&8]");
			getConfig().addDefault("Essentials.KeineRechte", "%prefix% &7Dazu hast du keine &cBerechtigung!");
			// The %newzeile% token in this text is turned into a line break by onMotd.
			getConfig().addDefault("Essentials.Serverlist.MOTD", "&e&lDeinServer.net &7- &bDein Netzwerk! &7- &cVersion 1.8 %newzeile% &eAendere die MOTD in der Config!");
			getConfig().addDefault("Essentials.Join.Join", "%prefix% &e%player% &ahat das Spiel betreten");

			getConfig().addDefault("Essentials.Join.MOTD1", "&8=========[&2Essentials&8]==========");
			getConfig().addDefault("Essentials.Join.MOTD2", "&6Willkommen auf &eDeinServer.net");
			getConfig().addDefault("Essentials.Join.MOTD3", "&7Teamspeak: &e&lts.deinserver.net");
			getConfig().addDefault("Essentials.Join.MOTD4", "&7Discord: &e&ldiscord.deinserver.net");

			getConfig().addDefault("Essentials.Quit.Quit", "%prefix% &e%player% &chat das Spiel verlassen");

			getConfig().addDefault("Essentials.Message.NoOnline", "%prefix% &cDieser Spieler ist nicht Online!");

			getConfig().addDefault("Essentials.Kit.KitCommand", "%prefix% &7Benutze &6/kit [tools, digger, miner]");
			getConfig().addDefault("Essentials.Kit.KitTools", "%prefix% &7Du hast das Kit &6Tools &aerhalten!");
			getConfig().addDefault("Essentials.Kit.KitDigger", "%prefix% &7Du hast das Kit &6Digger &aerhalten!");
			getConfig().addDefault("Essentials.Kit.KitMiner", "%prefix% &7Du hast das Kit &6Miner &aerhalten!");

			getConfig().addDefault("Essentials.Message.Clear.YourSelf", "%prefix% &7Du hast dein Inventar &ageleert!");
			getConfig().addDefault("Essentials.Message.Clear.Other", "%prefix% &7Du hast das Inventar von &c%clearplayer% &ageleert!");

			getConfig().addDefault("Essentials.Message.tpa.Command", "%prefix% &7Benutze &a/tpa [Spielername] &7um dich zu einem Spieler zu teleportieren!");

			getConfig().addDefault("Essentials.Message.tpa.ToTpaPlayer", "%prefix% &6Du hast eine Teleportationsanfrage von &a%player% &6erhalten! &7Benutze &c/tpaccept &7um die Anfrage anzunehmen!");
			getConfig().addDefault("Essentials.Message.tpa.ToYou", "%prefix% &7Der Spieler &c%fromplayer% &7hat deine Anfrage erhalten!");

			getConfig().addDefault("Essentials.Message.Tpa.Accept", "%prefix% &eTeleportation &aerfolgreich!");
			getConfig().addDefault("Essentials.Message.Tpa.DenyYou", "%prefix% &aDu hast die &6Teleportation &cverweigert!");
			getConfig().addDefault("Essentials.Message.Tpa.Deny", "%prefix% &6Die Teleportation wurde &cverweigert!");

			getConfig().addDefault("Essentials.Message.GamemodeCommand", "%prefix% &cFalsche Aussage! &6/gm [0,1,2,3]");
			getConfig().addDefault("Essentials.Message.Gamemode.Survival", "%prefix% &7Dein Gamemode wurde zu &aSurvival &ege\u00e4ndert!");
			getConfig().addDefault("Essentials.Message.Gamemode.Adventrue", "%prefix% &7Dein Gamemode wurde zu &aAdventure &ege\u00e4ndert!");
			getConfig().addDefault("Essentials.Message.Gamemode.Creative", "%prefix% &7Dein Gamemode wurde zu &aCreative &ege\u00e4ndert!");
			getConfig().addDefault("Essentials.Message.Gamemode.Spectator", "%prefix% &7Dein Gamemode wurde zu &aSpectator &ege\u00e4ndert!");

			getConfig().addDefault("Essentials.Message.Time.Day", "%prefix% &7Die Zeit wurde auf &cTag &2ge\u00e4ndert!");
			getConfig().addDefault("Essentials.Message.Time.Night", "%prefix% &7Die Zeit wurde auf &cNacht &2ge\u00e4ndert!");

			getConfig().addDefault("Essentials.Message.Spawn.Set", "%prefix% &7Der &bSpawn &7wurde erfolgreich &2gesetzt!");
			getConfig().addDefault("Essentials.Message.Spawn.Teleport", "%prefix% &7Du wurdest zum &bSpawn &2teleportiert!");

			getConfig().addDefault("Essentials.Message.FlyDisable", "%prefix% &7Flymodus wurde &cdeaktiviert!");
			getConfig().addDefault("Essentials.Message.FlyEnable", "%prefix% &7Flymodus wurde &aaktiviert!");
			getConfig().addDefault("Essentials.Message.FlyDisableOther", "%prefix% &7Flymodus wurde f\u00fcr dich &cdeaktiviert!");
			getConfig().addDefault("Essentials.Message.FlyEnableOther", "%prefix% &7Flymodus wurde f\u00fcr dich &aaktiviert!");

			getConfig().addDefault("Essentials.Message.Invsee", "%prefix% &7Verwende bitte &6/invsee [Spielername]");
			getConfig().addDefault("Essentials.Message.InvseeOpen", "%prefix% &7Du schaust in das Inventar von &b%t%");

			getConfig().addDefault("Essentials.Message.GodDisable", "%prefix% &7Godmodus &cdeaktiviert!");
			getConfig().addDefault("Essentials.Message.GodEnable", "%prefix% &7Godmodus &aaktiviert!");
			getConfig().addDefault("Essentials.Message.GodDisableOther", "%prefix% &7Der God Modus wurde &cdeaktiviert!");
			getConfig().addDefault("Essentials.Message.GodEnableOther", "%prefix% &7Der God Modus wurde &aaktiviert!");

			getConfig().addDefault("Essentials.Message.VanishDisable", "%prefix% &7Du bist nun nicht mehr im &cVanish");
			getConfig().addDefault("Essentials.Message.VanishEnable", "%prefix% &7Du bist nun im &aVanish");
			getConfig().addDefault("Essentials.Message.VanishDisableOther", "%prefix% &7Du bist nun nicht mehr im &cVanish");
			getConfig().addDefault("Essentials.Message.VanishEnableOther", "%prefix% &7Du bist nun im &aVanish");

			getConfig().addDefault("Essentials.Message.FoodComplete", "%prefix% &6Hunger gestillt");

			getConfig().addDefault("Essentials.Features.TeamChat.ChatMessage", "%prefix% &c%sender% &7>> &a%message%");

			getConfig().addDefault("Essentials.Features.NickCommand", "%prefix% &cFalsche Aussage! &6/nick [Nickname]");
			getConfig().addDefault("Essentials.Features.Nick.ChatMessage", "%prefix% &cDu wurdest als &6%nickname% &cgenickt!");
			getConfig().addDefault("Essentials.Features.Nick.ShortMessage", "%prefix% &cBitte waehle einen kleineren Namen!");

			getConfig().addDefault("Essentials.Message.SetwarpCMD", "%prefix% &cFalsche Aussage! &6/setwarp <WarpName>");
			getConfig().addDefault("Essentials.Message.SetwarpSet", "%prefix% &6Warp &a%warpname% &6wurde gesetzt!");

			getConfig().addDefault("Essentials.Message.WarpCMD", "%prefix% &cFalsche Aussage! &6/warp <WarpName>");

			getConfig().addDefault("Essentials.Message.WarpDelete", "%prefix% &6Der Warp &c%warpname% &6wurde &ageloescht!");
			getConfig().addDefault("Essentials.Message.WarpNotFound", "%prefix% &6Der Warp &c%warpname% &6wurde &4nicht &6gefunden!");

			// copyDefaults(true) copies only keys absent from the file, so saveConfig then
			// persists the defaults without overwriting edited texts.
			getConfig().options().copyDefaults(true);
			saveConfig();
			// Reloads once more so the in-memory config matches the file that was just saved.
			reloadConfig();

			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Die Config wurde §aerfolgreich §2geladen!");

		}
		catch(Exception e)
		{
			// Any exception during loading or saving ends up here; getPrefix itself reads the
			// config, so it can only format this message if the prefix key is readable.
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Config konnte §cnicht erstellt werden!");
		}

	}

	/**
	 * Registers this class for onMotd and onDamage, plus the two listener classes; if registration
	 * throws, the exception is swallowed and nothing is logged.
	 */
	private void loadListener()
	{
		try
		{
			PluginManager pm = Bukkit.getServer().getPluginManager();
			pm.registerEvents(this, this);
			pm.registerEvents(new Listener_Online(), this);
			pm.registerEvents(new Feature_TeamChat(), this);

			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§cListener wurden §ageladen!");

		}
		catch(Exception e)
		{

		}
	}

	/**
	 * Points each command at onCommand; getCommand returns null for a name not declared in
	 * plugin.yml, so the resulting NullPointerException is caught and the names after it in the
	 * list stay unregistered.
	 */
	private void loadCommands()
	{

		try
		{
			getCommand("essentials").setExecutor(this);
			getCommand("kit").setExecutor(this);
			getCommand("clear").setExecutor(this);
			getCommand("tpa").setExecutor(this);
			getCommand("tpaccept").setExecutor(this);
			getCommand("tpdeny").setExecutor(this);
			getCommand("gamemode").setExecutor(this);
			getCommand("gm").setExecutor(this);
			getCommand("day").setExecutor(this);
			getCommand("night").setExecutor(this);
			getCommand("setspawn").setExecutor(this);
			getCommand("spawn").setExecutor(this);
			getCommand("fly").setExecutor(this);
			getCommand("invsee").setExecutor(this);
			getCommand("vanish").setExecutor(this);

		}
		catch(Exception e)
		{
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Die Commands konnte nicht §cgeladen werden!");
		}



	}

	/**
	 * Runs for every server-list ping and rebuilds the MOTD from the config each time, so config
	 * edits apply after a reload.
	 */
	@EventHandler
	public void onMotd(ServerListPingEvent e)
	{
		String MOTD = getPlugin().getConfig().getString("Essentials.Serverlist.MOTD");
		MOTD = MOTD.replaceAll("&", "§");
		// Turns the %newzeile% placeholder into a newline, which puts the text after it on the
		// second MOTD line.
		MOTD = MOTD.replaceAll("%newzeile%", "\n");
		e.setMotd(MOTD);
	}

	/**
	 * God mode is checked against the shared god list; a match cancels the damage whatever its
	 * cause.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
		// contains works with the Entity here because list membership is tested with equals, which
		// matches the same Player object.
		if(god.contains(e.getEntity()))
		{
			e.setCancelled(true);
		}
	}

	/**
	 * Holds the same object as plugin and is assigned at the same point in onEnable.
	 */
	public static Essentials instance;
	/**
	 * Created in onEnable and used only for the startup version check.
	 */
	private Updater checker;


	/**
	 * An instance method that returns the static instance, so it needs an existing Essentials
	 * reference to call.
	 */
	public Essentials getInstance()
	{
		return instance;
	}

	/**
	 * Dispatches on the label the player typed, so an alias only works if a branch tests that
	 * exact label. Every path returns true, which stops Bukkit from printing the command's usage
	 * text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Stores the sending player in EssentialsConfig's static field before any branch runs.
			EssentialsConfig.p = p;
			if (label.equalsIgnoreCase("essentials")) {
				if (args.length == 0) {

					p.sendMessage(getPrefix() + "§2Essentials §cVersion: §b" + getDescription().getVersion());

				} else if (args[0].equalsIgnoreCase("reload")) {

					// Re-runs the whole default-merging load, so keys deleted from config.yml are
					// restored on reload.
					loadConfig();
					p.sendMessage(getPrefix() + "§6Essentials neu geladen! §c" + getDescription().getVersion());

				}
			} else if (label.equalsIgnoreCase("kit")) {

				// With no argument the usage text is shown; an argument that is not tools, digger
				// or miner gets no reply.
				if (args.length == 0) {

					String kituse = getConfig().getString("Essentials.Kit.KitCommand");
					kituse = kituse.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					kituse = kituse.replaceAll("&", "§");

					p.sendMessage(kituse);

				} else if (args[0].equalsIgnoreCase("tools")) {

					ItemStack SWORD = new ItemStack(Material.STONE_SWORD);

					ItemStack PICKAXE = new ItemStack(Material.STONE_PICKAXE);

					ItemStack SPADE = new ItemStack(Material.STONE_SPADE);

					ItemStack AXE = new ItemStack(Material.STONE_AXE);

					// Slots 0 to 3 are overwritten, so whatever the player held in the first four
					// hotbar slots is replaced, not kept.
					p.getInventory().setItem(0, SWORD);
					p.getInventory().setItem(1, PICKAXE);
					p.getInventory().setItem(2, SPADE);
					p.getInventory().setItem(3, AXE);

					String tools = getConfig().getString("Essentials.Kit.KitTools");
					tools = tools.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					tools = tools.replaceAll("&", "§");
					p.sendMessage(tools);

				} else if (args[0].equalsIgnoreCase("digger")) {

					ItemStack SPADE = new ItemStack(Material.IRON_SPADE);
					// Efficiency level 5 is applied with addEnchantment, which checks the level
					// against the enchantment's allowed maximum.
					SPADE.addEnchantment(Enchantment.DIG_SPEED, 5);

					// Only hotbar slot 0 is replaced; the rest of the inventory is untouched.
					p.getInventory().setItem(0, SPADE);
					String digger = getConfig().getString("Essentials.Kit.KitDigger");
					digger = digger.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					digger = digger.replaceAll("&", "§");
					p.sendMessage(digger);
				} else if (args[0].equalsIgnoreCase("miner")) {

					ItemStack PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
					PICKAXE.addEnchantment(Enchantment.DIG_SPEED, 5);

					p.getInventory().setItem(0, PICKAXE);

					String Miner = getConfig().getString("Essentials.Kit.KitMiner");
					Miner = Miner.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					Miner = Miner.replaceAll("&", "§");
					p.sendMessage(Miner);


				}
			} else if (label.equalsIgnoreCase("clear")) {

				if (p.hasPermission("Essentials.Clear")) {

					// Zero arguments clear the sender, one argument clears a named online player,
					// and more arguments do nothing.
					if (args.length == 0) {

						p.getInventory().clear();
						// Passing null to setArmorContents empties all armour slots as well as the
						// main inventory.
						p.getInventory().setArmorContents(null);

						// the returned collection is a copy, so each effect is removed explicitly
						for (PotionEffect effect : p.getActivePotionEffects()) {
							p.removePotionEffect(effect.getType());
						}

						String ClearSelf = getConfig().getString("Essentials.Message.Clear.YourSelf");
						ClearSelf = ClearSelf.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						ClearSelf = ClearSelf.replaceAll("&", "§");
						p.sendMessage(ClearSelf);

					} else if (args.length == 1) {

						// getPlayer matches online players only, so an offline name takes the
						// not-online branch.
						if (Bukkit.getPlayer(args[0]) != null) {

							Player target = Bukkit.getPlayer(args[0]);

							// The confirmation goes to the sender before the target's inventory is
							// cleared.
							String OtherPlayer = getConfig().getString("Essentials.Message.Clear.Other");
							OtherPlayer = OtherPlayer.replaceAll("%prefix%", EssentialsConfig.getPrefix());
							OtherPlayer = OtherPlayer.replaceAll("&", "§");
							OtherPlayer = OtherPlayer.replaceAll("%clearplayer%", target.getPlayer().getName());
							p.sendMessage(OtherPlayer);

							target.getInventory().clear();
							target.getInventory().setArmorContents(null);

							for (PotionEffect effect : target.getActivePotionEffects()) {
								target.removePotionEffect(effect.getType());
							}

						} else {

							String NotOnline = getConfig().getString("Essentials.Message.NoOnline");
							NotOnline = NotOnline.replaceAll("%prefix%", EssentialsConfig.getPrefix());
							NotOnline = NotOnline.replaceAll("&", "§");
							p.sendMessage(NotOnline);

						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("tpa")) {

				// With no argument the usage text is shown; an argument naming no online player
				// gets the not-online reply.
				if (args.length == 0) {

					String TpaCommand = getConfig().getString("Essentials.Message.tpa.Command");
					TpaCommand = TpaCommand.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					TpaCommand = TpaCommand.replaceAll("&", "§");
					p.sendMessage(TpaCommand);

				} else if (Bukkit.getPlayer(args[0]) == null) {
					p.sendMessage(EssentialsConfig.noOnline());
				} else {

					Player p2 = Bukkit.getPlayer(args[0]);

					// The target is the key, so /tpaccept and /tpdeny, which look up the sender,
					// find the requester who asked them.
					tpa.put(p2, p);

					String Player2Tpa = getConfig().getString("Essentials.Message.tpa.ToTpaPlayer");

					Player2Tpa = Player2Tpa.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					// Fills %player% with the requester's name so the target knows who is asking.
					Player2Tpa = Player2Tpa.replaceAll("%player%", p.getPlayer().getName());
					Player2Tpa = Player2Tpa.replaceAll("&", "§");
					p2.sendMessage(Player2Tpa);

					String PlayerTpa = getConfig().getString("Essentials.Message.tpa.ToYou");

					PlayerTpa = PlayerTpa.replaceAll("%prefix%", EssentialsConfig.getPrefix());
					PlayerTpa = PlayerTpa.replaceAll("%fromplayer%", p2.getPlayer().getName());
					PlayerTpa = PlayerTpa.replaceAll("&", "§");
					p.sendMessage(PlayerTpa);

				}
			} else if (label.equalsIgnoreCase("tpaccept")) {

				if (args.length == 0) {

					try {

						// tpa.get returns null when no request is stored, and the teleport call on
						// null throws a NullPointerException that the catch below turns into the
						// no-requests message.
						Player p2 = tpa.get(p);

						// Moves the requester to the accepting player's current location, not the
						// other way round.
						p2.teleport(p.getLocation());

						String tpaccept = getConfig().getString("Essentials.Message.Tpa.Accept");
						tpaccept = tpaccept.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						tpaccept = tpaccept.replaceAll("%player%", p.getPlayer().getName());
						tpaccept = tpaccept.replaceAll("&", "§");
						p.sendMessage(tpaccept);
						p2.sendMessage(tpaccept);

						// Both removals run so that neither player keeps a stale entry; removing
						// by the accepter's key clears the request just handled.
						tpa.remove(p2);
						tpa.remove(p);

					} catch (Exception e) {
						p.sendMessage(getPrefix() + "§cDu hast keine Teleportationsanfragen!");
					}
				}
			} else if (label.equalsIgnoreCase("tpdeny")) {

				if (args.length == 0) {
					try {

						// As with tpaccept, a missing request leaves p2 null and the first
						// p2.sendMessage throws, which the catch reports as no requests.
						Player p2 = tpa.get(p);

						String tpdeny = getConfig().getString("Essentials.Message.Tpa.Deny");
						tpdeny = tpdeny.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						tpdeny = tpdeny.replaceAll("%player%", p.getPlayer().getName());
						tpdeny = tpdeny.replaceAll("&", "§");

						String tpdenycomplete = getConfig().getString("Essentials.Message.Tpa.DenyYou");
						tpdenycomplete = tpdenycomplete.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						tpdenycomplete = tpdenycomplete.replaceAll("%player%", p.getPlayer().getName());
						tpdenycomplete = tpdenycomplete.replaceAll("&", "§");

						p2.sendMessage(tpdeny);
						p.sendMessage(tpdenycomplete);

						tpa.remove(p2);
						tpa.remove(p);

					} catch (Exception e) {
						p.sendMessage(getPrefix() + "§cDu hast keine Teleportationsanfragen!");
					}
				}
			} else if (label.equalsIgnoreCase("gamemode") || label.equalsIgnoreCase("gm")) {

				if (p.hasPermission("Essentials.Gamemode")) {

					// Accepts 0 to 3 for survival, creative, adventure and spectator; any other
					// argument changes nothing and sends no reply.
					if (args.length == 0) {

						String wrong = getPlugin().getConfig().getString("Essentials.Message.GamemodeCommand");
						// Here '&' is converted before %prefix% is filled, the reverse of the kit
						// and clear branches; both orders give the same text only while the prefix
						// holds no '&'.
						wrong = wrong.replaceAll("&", "§");
						wrong = wrong.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						p.sendMessage(wrong);

					} else if (args[0].equalsIgnoreCase("0")) {

						p.setGameMode(GameMode.SURVIVAL);

						String GamemodeSurvival = getPlugin().getConfig().getString("Essentials.Message.Gamemode.Survival");
						GamemodeSurvival = GamemodeSurvival.replaceAll("&", "§");
						GamemodeSurvival = GamemodeSurvival.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						// The open inventory view is closed after the mode change and before the
						// message is sent.
						p.closeInventory();
						p.sendMessage(GamemodeSurvival);

					} else if (args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);

						String GamemodeCREATIVE = getPlugin().getConfig().getString("Essentials.Message.Gamemode.Creative");
						GamemodeCREATIVE = GamemodeCREATIVE.replaceAll("&", "§");
						GamemodeCREATIVE = GamemodeCREATIVE.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						p.closeInventory();
						p.sendMessage(GamemodeCREATIVE);
					} else if (args[0].equalsIgnoreCase("2")) {

						p.setGameMode(GameMode.ADVENTURE);

						String GamemodeADVENTURE = getPlugin().getConfig().getString("Essentials.Message.Gamemode.Adventrue");
						GamemodeADVENTURE = GamemodeADVENTURE.replaceAll("&", "§");
						GamemodeADVENTURE = GamemodeADVENTURE.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						p.closeInventory();
						p.sendMessage(GamemodeADVENTURE);

					} else if (args[0].equalsIgnoreCase("3")) {

						p.setGameMode(GameMode.SPECTATOR);

						String GamemodeSPECTATOR = getPlugin().getConfig().getString("Essentials.Message.Gamemode.Spectator");
						GamemodeSPECTATOR = GamemodeSPECTATOR.replaceAll("&", "§");
						GamemodeSPECTATOR = GamemodeSPECTATOR.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						p.closeInventory();
						p.sendMessage(GamemodeSPECTATOR);

					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("day")) {

				if (p.hasPermission("Essentials.Time")) {

					if (args.length == 0) {

						// Sets the world time of the sender's current world to 1000 ticks; other
						// worlds keep their time.
						p.getWorld().setTime(1000);

						String day = getConfig().getString("Essentials.Message.Time.Day");
						day = day.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						day = day.replaceAll("%player%", p.getPlayer().getName());
						day = day.replaceAll("&", "§");
						p.sendMessage(day);

					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("night")) {

				if (p.hasPermission("Essentials.Time")) {

					if (args.length == 0) {

						// Sets the sender's world to 15000 ticks, again only in that world.
						p.getWorld().setTime(15000);

						String night = getConfig().getString("Essentials.Message.Time.Night");
						night = night.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						night = night.replaceAll("%player%", p.getPlayer().getName());
						night = night.replaceAll("&", "§");
						p.sendMessage(night);

					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("setspawn")) {

				if (p.hasPermission("Essentials.Setspawn")) {
					if (args.length == 0) {

						// stored as doubles so /spawn can read them back as Double
						getConfig().set("Spawn.World", p.getWorld().getName());
						// Block coordinates floor the position, e.g. x 12.7 is saved as 12.0 and x
						// -3.2 as -4.0, so /spawn puts players on the block corner.
						getConfig().set("Spawn.X", (double) p.getLocation().getBlockX());
						getConfig().set("Spawn.Y", (double) p.getLocation().getBlockY());
						getConfig().set("Spawn.Z", (double) p.getLocation().getBlockZ());
						getConfig().set("Spawn.Yaw", (double) p.getLocation().getYaw());
						getConfig().set("Spawn.Pitch", (double) p.getLocation().getPitch());

						try {

							String setspawn = getConfig().getString("Essentials.Message.Spawn.Set");
							setspawn = setspawn.replaceAll("%prefix%", EssentialsConfig.getPrefix());
							setspawn = setspawn.replaceAll("&", "§");
							p.sendMessage(setspawn);
							// Saved after the message is sent, so the player sees the success text
							// even if the save then throws and the failure message follows.
							saveConfig();

						} catch (Exception e) {
							p.sendMessage(getPrefix() + "§cDer Spawn konnte nicht gespeichert werden!");
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("spawn")) {

				if (args.length == 0) {

					try {

						String world = getConfig().getString("Spawn.World");
						// Missing keys make get return null, and unboxing that null throws a
						// NullPointerException, so an unset spawn ends in the catch below.
						double x = (Double) getConfig().get("Spawn.X");
						double y = (Double) getConfig().get("Spawn.Y");
						double z = (Double) getConfig().get("Spawn.Z");
						double yaw = (Double) getConfig().get("Spawn.Yaw");
						double pitch = (Double) getConfig().get("Spawn.Pitch");

						// Bukkit.getWorld returns null when the stored world is not loaded.
						Location spawn = new Location(Bukkit.getWorld(world), x, y, z);

						spawn.setYaw((float) yaw);
						spawn.setPitch((float) pitch);

						p.teleport(spawn);

						String spawnmessage = getConfig().getString("Essentials.Message.Spawn.Teleport");
						spawnmessage = spawnmessage.replaceAll("%prefix%", EssentialsConfig.getPrefix());
						spawnmessage = spawnmessage.replaceAll("&", "§");
						p.sendMessage(spawnmessage);

					} catch (Exception e) {

						p.sendMessage(getPrefix() + "§cDer Spawn existiert nicht!");

					}
				}
			} else if (label.equalsIgnoreCase("fly")) {

				if (p.hasPermission("Essentials.Fly")) {
					if (args.length == 0) {
						// The list, not the player's current flight state, decides the direction
						// of the toggle, so flight granted elsewhere is switched on again by the
						// first /fly.
						if (fly.contains(p)) {
							String flyoff = getPlugin().getConfig().getString("Essentials.Message.FlyDisable");
							flyoff = flyoff.replaceAll("&", "§");
							flyoff = flyoff.replaceAll("%prefix%", getPrefix());
							p.sendMessage(flyoff);
							p.setAllowFlight(false);
							p.setFlying(false);
							fly.remove(p);
						} else {
							String flyon = getPlugin().getConfig().getString("Essentials.Message.FlyEnable");
							flyon = flyon.replaceAll("&", "§");
							flyon = flyon.replaceAll("%prefix%", getPrefix());
							p.sendMessage(flyon);
							p.setAllowFlight(true);
							p.setFlying(true);
							fly.add(p);
						}
					} else {
						// Any argument is read as a player name; extra arguments after it are
						// ignored.
						if (Bukkit.getPlayer(args[0]) != null) {
							Player t = Bukkit.getPlayer(args[0]);
							if (fly.contains(t)) {
								String flyofft = getPlugin().getConfig().getString("Essentials.Message.FlyDisableOther");
								flyofft = flyofft.replaceAll("&", "§");
								flyofft = flyofft.replaceAll("%prefix%", getPrefix());
								// %t% is filled with the target's name, but only if the configured
								// text contains that placeholder.
								flyofft = flyofft.replaceAll("%t%", t.getPlayer().getName());
								t.sendMessage(flyofft);
								t.setAllowFlight(false);
								t.setFlying(false);
								fly.remove(t);
							} else {
								String flyon = getPlugin().getConfig().getString("Essentials.Message.FlyEnableOther");
								flyon = flyon.replaceAll("&", "§");
								flyon = flyon.replaceAll("%prefix%", getPrefix());
								flyon = flyon.replaceAll("%t%", t.getPlayer().getName());
								t.sendMessage(flyon);
								t.setAllowFlight(true);
								t.setFlying(true);
								fly.add(t);
							}
						} else {
							p.sendMessage(EssentialsConfig.noOnline());
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("invsee")) {

				if (p.hasPermission("Essentials.Invsee")) {
					if (args.length == 0) {
						String invsee = getPlugin().getConfig().getString("Essentials.Message.Invsee");
						invsee = invsee.replaceAll("&", "§");
						invsee = invsee.replaceAll("%prefix%", getPrefix());
						p.sendMessage(invsee);
					} else {
						if (Bukkit.getPlayer(args[0]) != null) {
							Player t = Bukkit.getPlayer(args[0]);
							// Opens the target's live inventory, so changes made in the view act
							// on the target's real items.
							p.openInventory(t.getInventory());
							String open = getPlugin().getConfig().getString("Essentials.Message.InvseeOpen");
							open = open.replaceAll("&", "§");
							open = open.replaceAll("%prefix%", getPrefix());
							open = open.replaceAll("%t%", t.getPlayer().getName());
							p.sendMessage(open);
						} else {
							p.sendMessage(EssentialsConfig.noOnline());
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}

			} else if (label.equalsIgnoreCase("god")) {
				if (p.hasPermission("Essentials.God")) {
					if (args.length == 0) {
						// Removing a player from the god list only stops onDamage from cancelling;
						// health and food are left as they are.
						if (god.contains(p)) {
							String godd = getPlugin().getConfig().getString("Essentials.Message.GodDisable");
							godd = godd.replaceAll("&", "§");
							godd = godd.replaceAll("%prefix%", getPrefix());
							p.sendMessage(godd);
							god.remove(p);
						} else {
							String gode = getPlugin().getConfig().getString("Essentials.Message.GodEnable");
							gode = gode.replaceAll("&", "§");
							gode = gode.replaceAll("%prefix%", getPrefix());
							p.sendMessage(gode);
							// Resets maximum health to 20 and food to 20 when god mode turns on
							// for the sender; the branch for another player adds to the list
							// without doing this.
							p.setMaxHealth(20D);
							p.setFoodLevel(20);
							god.add(p);
						}
					} else {
						if (Bukkit.getPlayer(args[0]) != null) {
							Player t = Bukkit.getPlayer(args[0]);
							if (god.contains(t)) {
								String godd = getPlugin().getConfig().getString("Essentials.Message.GodDisableOther");
								godd = godd.replaceAll("&", "§");
								godd = godd.replaceAll("%prefix%", getPrefix());
								godd = godd.replaceAll("%t%", t.getPlayer().getName());
								t.sendMessage(godd);
								god.remove(t);
							} else {
								String gode = getPlugin().getConfig().getString("Essentials.Message.GodEnableOther");
								gode = gode.replaceAll("&", "§");
								gode = gode.replaceAll("%prefix%", getPrefix());
								gode = gode.replaceAll("%t%", t.getPlayer().getName());
								t.sendMessage(gode);
								god.add(t);
							}
						} else {
							p.sendMessage(EssentialsConfig.noOnline());
						}
					}
				}
			} else if (label.equalsIgnoreCase("vanish") || label.equalsIgnoreCase("v")) {
				if (p.hasPermission("Essentials.Vanish")) {
					if (args.length == 0) {
						if (vanish.contains(p)) {
							// Each currently online player is told to show the sender again before
							// the vanish state is cleared.
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(p);
							}
							String VanishD = getPlugin().getConfig().getString("Essentials.Message.VanishDisable");
							VanishD = VanishD.replaceAll("&", "§");
							VanishD = VanishD.replaceAll("%prefix%", getPrefix());
							p.sendMessage(VanishD);
							vanish.remove(p);
						} else {
							// Hides the sender from every player online at this moment.
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.hidePlayer(p);
							}
							String VanishE = getPlugin().getConfig().getString("Essentials.Message.VanishEnable");
							VanishE = VanishE.replaceAll("&", "§");
							VanishE = VanishE.replaceAll("%prefix%", getPrefix());
							p.sendMessage(VanishE);
							vanish.add(p);
						}
					} else {
						if (Bukkit.getPlayer(args[0]) != null) {
							Player t = Bukkit.getPlayer(args[0]);
							if (vanish.contains(t)) {
								String VanishD = getPlugin().getConfig().getString("Essentials.Message.VanishDisableOther");
								VanishD = VanishD.replaceAll("&", "§");
								VanishD = VanishD.replaceAll("%prefix%", getPrefix());
								t.sendMessage(VanishD);
								vanish.remove(t);
								// For a target the list is updated first and visibility changed
								// afterwards; the sender gets no confirmation, only the target is
								// messaged.
								for (Player all : Bukkit.getOnlinePlayers()) {
									all.showPlayer(t);
								}
							} else {
								String VanishD = getPlugin().getConfig().getString("Essentials.Message.VanishEnableOther");
								VanishD = VanishD.replaceAll("&", "§");
								VanishD = VanishD.replaceAll("%prefix%", getPrefix());
								t.sendMessage(VanishD);
								vanish.add(t);
								for (Player all : Bukkit.getOnlinePlayers()) {
									all.hidePlayer(t);
								}
							}
						} else {
							p.sendMessage(EssentialsConfig.noOnline());
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}

			} else if (label.equalsIgnoreCase("feed") || label.equalsIgnoreCase("food")) {
				// Either of two permission nodes is enough for /feed or /food.
				if (p.hasPermission("Essentials.Food") || p.hasPermission("Essentials.Feed")) {
					if (args.length == 0) {
						p.setMaxHealth(20D);
						// Sets the food level to 40 and maximum health to 20.
						p.setFoodLevel(40);
						String Food = getPlugin().getConfig().getString("Essentials.Message.FoodComplete");
						Food = Food.replaceAll("&", "§");
						Food = Food.replaceAll("%prefix%", getPrefix());
						p.sendMessage(Food);
					}
				}
			} else if (label.equalsIgnoreCase("nick")) {
				if (p.hasPermission("Essentials.Nick")) {
					if (args.length == 0) {
						String nickcommand = getPlugin().getConfig().getString("Essentials.Features.NickCommand");
						nickcommand = nickcommand.replaceAll("&", "§");
						nickcommand = nickcommand.replaceAll("%prefix%", getPrefix());
						p.sendMessage(nickcommand);
					} else if (args.length == 1) {
						// Names of 19 characters or fewer are accepted, e.g. a 20-character name
						// gets the shorter-name message.
						if (args[0].length() < 20) {

							// Keyed by real name, so a later /nick by the same player replaces the
							// stored nickname.
							nick.put(p.getName(), args[0]);

							String nickname = getPlugin().getConfig().getString("Essentials.Features.Nick.ChatMessage");
							nickname = nickname.replaceAll("%prefix%", getPrefix());
							// quoteReplacement keeps '$' and '\' in the nickname literal; because
							// '&' is converted after this, an '&' typed in the nickname becomes a
							// colour code in this message.
							nickname = nickname.replaceAll("%nickname%", Matcher.quoteReplacement(args[0]));
							nickname = nickname.replaceAll("&", "§");
							p.sendMessage(nickname);

							// Sets both the chat display name and the tab-list name to the raw
							// argument.
							p.setDisplayName(args[0]);
							p.setPlayerListName(args[0]);

						} else {
							String shortmessage = getPlugin().getConfig().getString("Essentials.Features.Nick.ShortMessage");
							shortmessage = shortmessage.replaceAll("%prefix%", getPrefix());
							shortmessage = shortmessage.replaceAll("&", "§");
							p.sendMessage(shortmessage);
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("setwarp")) {
				if (p.hasPermission("Essentials.Setwarp")) {
					if (args.length == 0) {

						String setwarpcommand = getPlugin().getConfig().getString("Essentials.Message.SetwarpCMD");
						setwarpcommand = setwarpcommand.replaceAll("&", "§");
						setwarpcommand = setwarpcommand.replaceAll("%prefix%", getPrefix());
						p.sendMessage(setwarpcommand);

					} else if (args.length == 1) {

						// Unlike setspawn, the exact position and facing are kept, e.g. x 12.7
						// stays 12.7.
						String world = p.getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double yaw = p.getLocation().getYaw();
						double pitch = p.getLocation().getPitch();

						// The warp name becomes the section key, so each warp is a section with
						// six child values and setting an existing name overwrites it.
						warps.set(args[0] + ".world", world);
						warps.set(args[0] + ".x", x);
						warps.set(args[0] + ".y", y);
						warps.set(args[0] + ".z", z);
						warps.set(args[0] + ".yaw", yaw);
						warps.set(args[0] + ".pitch", pitch);

						try {
							// Saves straight away; on failure the method returns early so no
							// success message is shown.
							warps.save(warpsFile);
						} catch (Exception e) {
							p.sendMessage(getPrefix() + "§cDie Warps konnten nicht gespeichert werden!");
							return true;
						}

						String setwarpcomplete = getPlugin().getConfig().getString("Essentials.Message.SetwarpSet");
						setwarpcomplete = setwarpcomplete.replaceAll("&", "§");
						setwarpcomplete = setwarpcomplete.replaceAll("%prefix%", getPrefix());
						// '&' was converted before this line, so an '&' in the warp name stays
						// literal in the message.
						setwarpcomplete = setwarpcomplete.replaceAll("%warpname%", Matcher.quoteReplacement(args[0]));
						p.sendMessage(setwarpcomplete);
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("warp")) {
				if (args.length == 0) {
					String warpcommand = getPlugin().getConfig().getString("Essentials.Message.WarpCMD");
					warpcommand = warpcommand.replaceAll("&", "§");
					warpcommand = warpcommand.replaceAll("%prefix%", getPrefix());
					p.sendMessage(warpcommand);
				} else if (args.length == 1) {
					// A non-null result means something is stored under that name at the top
					// level, which is taken as the warp existing.
					if (warps.getString(args[0]) != null) {
						String world = warps.getString(args[0] + ".world");
						// getDouble returns 0 for a missing child key instead of throwing.
						double x = warps.getDouble(args[0] + ".x");
						double y = warps.getDouble(args[0] + ".y");
						double z = warps.getDouble(args[0] + ".z");
						double yaw = warps.getDouble(args[0] + ".yaw");
						double pitch = warps.getDouble(args[0] + ".pitch");

						Location loc = new Location(Bukkit.getWorld(world), x, y, z);
						loc.setPitch((float)pitch);
						loc.setYaw((float)yaw);
						// The teleport happens with no confirmation message.
						p.teleport(loc);
					} else {
						String warpnotfound = getPlugin().getConfig().getString("Essentials.Message.WarpNotFound");
						warpnotfound = warpnotfound.replaceAll("&", "§");
						warpnotfound = warpnotfound.replaceAll("%prefix%", getPrefix());
						warpnotfound = warpnotfound.replaceAll("%warpname%", Matcher.quoteReplacement(args[0]));
						p.sendMessage(warpnotfound);
					}
				}
			} else if (label.equalsIgnoreCase("delwarp")) {
				if (p.hasPermission("Essentials.Delwarp")) {
					// With no argument or with more than one argument this branch sends nothing.
					if (args.length != 0) {
						if (args.length == 1) {
							if (warps.getString(args[0]) != null) {
								// Setting the section to null removes the warp and all six of its
								// child values at once.
								warps.set(args[0], null);
								try {
									warps.save(warpsFile);
								} catch (Exception ex) {
									p.sendMessage(getPrefix() + "§cDie Warps konnten nicht gespeichert werden!");
									return true;
								}
								String delwarp = getPlugin().getConfig().getString("Essentials.Message.WarpDelete");
								delwarp = delwarp.replaceAll("&", "§");
								delwarp = delwarp.replaceAll("%prefix%", getPrefix());
								delwarp = delwarp.replaceAll("%warpname%", Matcher.quoteReplacement(args[0]));
								p.sendMessage(delwarp);
							} else {
								String warpnotfound = getPlugin().getConfig().getString("Essentials.Message.WarpNotFound");
								warpnotfound = warpnotfound.replaceAll("&", "§");
								warpnotfound = warpnotfound.replaceAll("%prefix%", getPrefix());
								warpnotfound = warpnotfound.replaceAll("%warpname%", Matcher.quoteReplacement(args[0]));
								p.sendMessage(warpnotfound);
							}
						}
					}
				} else {
					p.sendMessage(EssentialsConfig.getNoperm());
				}
			} else if (label.equalsIgnoreCase("warps") &&
					args.length == 0) {
				int i = 0;
				p.sendMessage(getPrefix() + "§6Warps:");
				// only top-level keys are warp names
				for (String key : warps.getKeys(true)) {
					if (!key.contains(".")) {
						i++;
						// Entries are numbered from 1 in the order the configuration returns its
						// keys.
						p.sendMessage(getPrefix() + "§7" + i + ". §6'" + key + "'");
					}
				}
				i = 0;
			}
		} else {
			// Console and command blocks reach this branch and get the players-only message.
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§cDu musst ein Spieler sein!");
		}
		// Returning true for every case means Bukkit never prints the usage from plugin.yml, even
		// for unmatched arguments.
		return true;
	}

}
