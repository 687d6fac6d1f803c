/*
 * Runs the plug-in end to end through the Server class. Each test feeds input lines to Server.run
 * via type, which returns everything printed since its previous call with colour codes removed,
 * and has checks that text for substrings. Before each test, enable deletes the saved config.yml,
 * builds a fresh Server printing into the shared buffer and enables the plug-in, so a test's first
 * type call also returns the enable messages. A line "join NAME PERM..." gives the new player
 * those permissions, and "NAME /cmd" runs a command as that player.
 */
package de.zentezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateApi;

/** Drives the plug-in through the stand-in server. Player and warp names differ between tests. */
class EssentialsTest {
	/**
	 * What commands answer when the named player is not online, for example "Nobody".
	 */
	private static final String NO_ONLINE = "[Essentials] Dieser Spieler ist nicht Online!";
	/**
	 * Collects all Server output; only type resets it, so what enable() prints stays here until
	 * the next type call.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void enable() throws Exception {
		// Deleting the file makes each enable write the default config again, so the prefix edited
		// in the first test does not carry over to later tests.
		new File("plugins/Essentials/config.yml").delete();
		server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
		server.enable();
	}

	/** Runs the lines; returns all printed since the last call, colour codes left out. */
	private String type(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// Removes each § together with the character after it: "§c§lText" becomes "Text".
		String out = output.toString(StandardCharsets.UTF_8).replaceAll("§.", "");
		output.reset();
		return out;
	}

	private static void has(String out, String... lines) {
		for (String line : lines) {
			assertTrue(out.contains(line), () -> "no '" + line + "' in:\n" + out);
		}
	}

	@Test
	void enableWritesTheDefaultConfigAndGoesOnWhenNoUpdateApiAnswers() throws Exception {
		// The enable messages are still in the buffer, so they come back with this first type
		// call; the update warning is the one printed by the catch block of Updater.LatestVersion.
		has(type("join Ada", "Ada /essentials"), "Die Config wurde erfolgreich geladen!", "Listener wurden geladen!",
				"Es konnte nicht nach einem Update gesucht werden.", "[Ada] [Essentials]Essentials Version: 1.0");
		// Edits the prefix on disk to show that /essentials reload reads config.yml again instead
		// of keeping the values loaded at enable.
		File file = new File("plugins/Essentials/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		assertEquals("&8[&2Essentials&8]", config.getString("Essentials.Prefix"));
		config.set("Essentials.Prefix", "[Edited]");
		config.save(file);
		has(type("Ada /essentials reload"), "[Ada] [Edited]Essentials neu geladen! 1.0");
	}

	@Test
	void updateCheckTellsOutdatedOrUpToDate() throws Exception {
		// Answers the update check for resource 73843, the id LatestVersion sends, with version
		// 1.1.
		HttpServer api = UpdateApi.start(0, Map.of("73843", "1.1"));
		// LatestVersion reads this property on each call and appends ?resource=73843, so it must
		// be set before the plug-in is enabled again; the @BeforeEach enable ran too early for it.
		System.setProperty("essentials.updater.url", "http://localhost:" + api.getAddress().getPort() + "/legacy/update.php");
		try {
			enable();
			// 1.1 differs from the plug-in's 1.0 and is not longer than 7 characters, so Updater
			// reports an update.
			has(type(), "Essentials is outdated!", "Newest Version: 1.1", "Your Version: 1.0");
			api.stop(0);
			api = UpdateApi.start(0, Map.of("73843", "1.0"));
			System.setProperty("essentials.updater.url", "http://localhost:" + api.getAddress().getPort() + "/");
			enable();
			has(type(), "Essentials is up to date!");
		} finally {
			api.stop(0);
			// Resets the property so that later enables do not query the stopped test server.
			System.setProperty("essentials.updater.url", "http://localhost:1/");
		}
	}

	@Test
	void kitGivesItsItems() {
		// Without a kit name the command only lists the kits; the digger and miner kits each put
		// their tool in slot 0.
		has(type("join Kim", "Kim /kit", "Kim /kit tools", "Kim /kit digger", "Kim /kit miner"), "[Kim] [Essentials] Benutze /kit [tools, digger, miner]",
				"Kim slot 0: STONE_SWORD", "Kim slot 1: STONE_PICKAXE", "Kim slot 2: STONE_SPADE", "Kim slot 3: STONE_AXE", "Du hast das Kit Tools erhalten!",
				"Kim slot 0: IRON_SPADE {DIG_SPEED=5}", "Kim slot 0: DIAMOND_PICKAXE {DIG_SPEED=5}");
	}

	@Test
	void clearEmptiesInventoryArmourAndEffects() {
		// Words after the name become permissions, so only Cal may clear and Dan gets the refusal.
		type("join Cal Essentials.Clear", "join Dan");
		// No input line adds potion effects, so the test adds one directly to check that /clear
		// removes it.
		Bukkit.getPlayer("Cal").addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		has(type("Cal /clear", "Cal /clear Dan", "Cal /clear Nobody", "Dan /clear"), "Cal inventory cleared", "Cal armour cleared",
				"Cal potion effect removed SPEED", "[Cal] [Essentials] Du hast dein Inventar geleert!", "Dan inventory cleared", "Dan armour cleared",
				"[Cal] [Essentials] Du hast das Inventar von Dan geleert!", "[Cal] " + NO_ONLINE, "[Dan] [Essentials] Dazu hast du keine Berechtigung!");
	}

	@Test
	void tpaAcceptTeleportsTheAskerAndDenyDoesNot() {
		// Moving Uma gives the accepted teleport a target that differs from the join location 0 64
		// 0.
		type("join Tom", "join Uma", "move Uma world 10 70 -5");
		has(type("Tom /tpa Nobody"), "[Tom] " + NO_ONLINE);
		has(type("Tom /tpa Uma"), "[Uma] [Essentials] Du hast eine Teleportationsanfrage von Tom erhalten!", "[Tom] [Essentials] Der Spieler Uma hat deine Anfrage erhalten!");
		// Accepting moves the asker, Tom, to Uma's location, not the other way round.
		has(type("Uma /tpaccept"), "Tom teleported to world 10.0 70.0 -5.0", "[Tom] [Essentials] Teleportation erfolgreich!", "[Uma] [Essentials] Teleportation erfolgreich!");
		// The /tpaccept after /tpdeny finds no request, so denying also drops the pending request.
		String out = type("move Tom world 0 0 0", "Tom /tpa Uma", "Uma /tpdeny", "Uma /tpaccept");
		has(out, "[Tom] [Essentials] Die Teleportation wurde verweigert!", "[Uma] [Essentials] Du hast die Teleportation verweigert!",
				"[Uma] [Essentials]Du hast keine Teleportationsanfragen!");
		// Counts occurrences: one "teleported" splits the text into two parts. The single one
		// comes from the move line, so neither /tpdeny nor the later /tpaccept moved Tom.
		assertEquals(1, out.split("teleported").length - 1, out);
	}

	@Test
	void gamemodeSetsTheMode() {
		// /gm is the same command as /gamemode; the number picks the mode and a missing number
		// gives the usage message.
		has(type("join Gus Essentials.Gamemode", "Gus /gamemode 1", "Gus /gm 0", "Gus /gm 2", "Gus /gm 3", "Gus /gm"), "Gus game mode CREATIVE", "Gus game mode SURVIVAL",
				"Gus game mode ADVENTURE", "Gus game mode SPECTATOR", "[Gus] [Essentials] Falsche Aussage! /gm [0,1,2,3]");
	}

	@Test
	void dayAndNightSetTheWorldsTime() {
		String out = type("join Dag Essentials.Time", "Dag /day", "Dag /night");
		has(out, "world world time 1000", "Die Zeit wurde auf Tag geändert!", "world world time 15000");
		// A command sends "/" plus its label back when onCommand returns false, so no such line
		// means both commands returned true.
		assertFalse(out.contains("[Dag] /"), out);
	}

	@Test
	void spawnTeleportsToTheSetSpawnAndSoDoesJoining() {
		has(type("join Sam Essentials.Setspawn", "Sam /spawn"), "[Sam] [Essentials]Der Spawn existiert nicht!");
		// The expected spawn is whole blocks rounded down, as Location.getBlockX and getBlockZ
		// give: 12.7 becomes 12.0 and -3.2 becomes -4.0.
		has(type("move Sam world 12.7 65 -3.2", "Sam /setspawn", "move Sam world 0 0 0", "Sam /spawn"), "[Sam] [Essentials] Der Spawn wurde erfolgreich gesetzt!",
				"Sam teleported to world 12.0 65.0 -4.0", "[Sam] [Essentials] Du wurdest zum Spawn teleportiert!");
		// Tim has no permission, yet is sent to the spawn as he joins.
		has(type("join Tim"), "Tim teleported to world 12.0 65.0 -4.0", "[Tim] [Essentials] Du wurdest zum Spawn teleportiert!");
	}

	@Test
	void flyTogglesFlight() {
		has(type("join Fay Essentials.Fly", "join Gil", "Fay /fly"), "Fay allow flight true", "Fay flying true", "Flymodus wurde aktiviert!");
		has(type("Fay /fly", "Fay /fly Gil", "Fay /fly Nobody"), "Fay allow flight false", "Fay flying false", "Gil allow flight true",
				"[Gil] [Essentials] Flymodus wurde für dich aktiviert!", "[Fay] " + NO_ONLINE);
	}

	@Test
	void invseeOpensAnotherInventory() {
		has(type("join Ivy Essentials.Invsee", "join Jo", "Jo /kit digger", "Ivy /invsee Jo", "Ivy /invsee", "Ivy /invsee Nobody"),
				"Ivy opened the inventory of Jo: {0=IRON_SPADE {DIG_SPEED=5}}", "[Ivy] [Essentials] Du schaust in das Inventar von Jo",
				"[Ivy] [Essentials] Verwende bitte /invsee [Spielername]", "[Ivy] " + NO_ONLINE);
	}

	@Test
	void godCancelsDamage() throws Exception {
		// The damage line prints whether the plug-in's listener cancelled the event.
		has(type("join Gia Essentials.God", "join Hal", "Gia /god", "damage Gia"), "[Gia] [Essentials] Godmodus aktiviert!", "damage to Gia cancelled");
		has(type("Gia /god", "damage Gia", "Gia /god Hal", "damage Hal", "Gia /god Nobody"), "[Gia] [Essentials] Godmodus deaktiviert!", "damage to Gia taken",
				"[Hal] [Essentials] Der God Modus wurde aktiviert!", "damage to Hal cancelled", "[Gia] " + NO_ONLINE);
		// Gia's god mode is off again here, so this checks that the damage listener does not clear
		// a cancellation made before it ran.
		EntityDamageEvent cancelledElsewhere = new EntityDamageEvent(Bukkit.getPlayer("Gia"));
		cancelledElsewhere.setCancelled(true);
		Bukkit.getServer().getPluginManager().callEvent(cancelledElsewhere);
		assertTrue(cancelledElsewhere.isCancelled());
	}

	@Test
	void vanishHidesFromTheOthers() {
		has(type("join Vic Essentials.Vanish", "join Wes", "Vic /vanish"), "Vic hidden from Wes", "[Vic] [Essentials] Du bist nun im Vanish");
		// /v toggles the same state and shows Vic again; with a name, the named player is hidden
		// from the sender instead.
		has(type("Vic /v", "Vic /vanish Wes", "Vic /vanish Nobody"), "Vic shown to Wes", "Wes hidden from Vic", "[Vic] " + NO_ONLINE);
	}

	@Test
	void feedAndFoodFillHunger() {
		has(type("join Fee Essentials.Feed", "Fee /feed"), "Fee food level 40", "[Fee] [Essentials] Hunger gestillt");
		has(type("Fee /food"), "Fee food level 40", "[Fee] [Essentials] Hunger gestillt");
	}

	@Test
	void nickSetsTheNamesUnlessTooLong() {
		// A 20-letter name is refused; Neo is set as both display name and list name.
		has(type("join Nia Essentials.Nick", "Nia /nick Neo", "Nia /nick ABCDEFGHIJKLMNOPQRST"), "Nia display name Neo", "Nia list name Neo",
				"[Nia] [Essentials] Du wurdest als Neo genickt!", "[Nia] [Essentials] Bitte waehle einen kleineren Namen!");
	}

	@Test
	void warpsAreSetUsedListedAndDeleted() {
		// The permission * lets Wil use every command; /warps lists the warp names in quotes.
		has(type("join Wil *", "move Wil world 1 2 3", "Wil /setwarp wtest", "move Wil world 9 9 9", "Wil /warp wtest", "Wil /warps"),
				"[Wil] [Essentials] Warp wtest wurde gesetzt!", "Wil teleported to world 1.0 2.0 3.0", "'wtest'");
		has(type("Wil /delwarp wtest", "Wil /warp wtest"), "[Wil] [Essentials] Der Warp wtest wurde geloescht!", "[Wil] [Essentials] Der Warp wtest wurde nicht gefunden!");
	}

	@Test
	void joinAndQuitMessages() {
		// Ben gets his own join message too, since the broadcast reaches every player online
		// including the one who joined, followed by the welcome lines.
		has(type("join Ana", "join Ben"), "[Ana] [Essentials] Ben hat das Spiel betreten", "[Ben] [Essentials] Ben hat das Spiel betreten",
				"[Ben] =========[Essentials]==========", "[Ben] Willkommen auf DeinServer.net", "[Ben] Teamspeak: ts.deinserver.net", "[Ben] Discord: discord.deinserver.net");
		has(type("quit Ben"), "[Ana] [Essentials] Ben hat das Spiel verlassen");
	}

	@Test
	void pingGetsTheMotdWithColoursAndLineBreak() {
		// Calls run directly instead of type so the § colour codes stay in the output and can be
		// checked.
		server.run("ping");
		has(output.toString(StandardCharsets.UTF_8), "MOTD: §e§lDeinServer.net §7- §bDein Netzwerk! §7- §cVersion 1.8 \n §eAendere die MOTD in der Config!");
	}

	@Test
	void teamChatReachesOnlyTheTeam() {
		String out = type("join Tea Essentials.TeamChat", "join Ted Essentials.TeamChat", "join Ula", "Tea /tc hallo", "Ula /tc hi");
		has(out, "[Tea] [Essentials] Tea >>  hallo", "[Ted] [Essentials] Tea >>  hallo", "[Ula] [Essentials] Dazu hast du keine Berechtigung!");
		// Ula, who lacks the permission, gets neither the team message nor an unknown-command
		// reply, so /tc exists but refuses her.
		assertFalse(out.contains("[Ula] [Essentials] Tea") || out.contains("Unknown command"), out);
	}

	@Test
	void consoleIsNoPlayer() {
		// A line starting with / runs as the console, which the commands refuse as not a player.
		has(type("/fly"), "[Essentials]Du musst ein Spieler sein!");
	}
}
