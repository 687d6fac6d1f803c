/*
 * Replaces the server's join and quit broadcasts with configured templates and greets each joining
 * player. On join it builds the join text, sends four configured MOTD lines, teleports the player
 * to the spawn stored in config and confirms it, then sets the join message. Placeholders %prefix%
 * and %player% are filled inline from the event's player, so the static player field in
 * EssentialsConfig is not needed here.
 */
package de.zentezo.listener;

import de.zentezo.Essentials;
import de.zentezo.EssentialsConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listener_Online implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		
		String join = Essentials.getPlugin().getConfig().getString("Essentials.Join.Join");
		join = join.replaceAll("&", "§");
		join = join.replaceAll("%prefix%", EssentialsConfig.getPrefix());
		join = join.replaceAll("%player%", p.getPlayer().getName());
		
		
		String message1 = Essentials.getPlugin().getConfig().getString("Essentials.Join.MOTD1");
		message1 = message1.replaceAll("&", "§");
		String message2 = Essentials.getPlugin().getConfig().getString("Essentials.Join.MOTD2");
		message2 = message2.replaceAll("&", "§");
		String message3 = Essentials.getPlugin().getConfig().getString("Essentials.Join.MOTD3");
		message3 = message3.replaceAll("&", "§");
		String message4 = Essentials.getPlugin().getConfig().getString("Essentials.Join.MOTD4");
		message4 = message4.replaceAll("&", "§");
		
		p.sendMessage(message1);
		p.sendMessage(message2);
		p.sendMessage(message3);
		p.sendMessage(message4);
		
		try{
		String world = Essentials.getPlugin().getConfig().getString("Spawn.World");
		// The casts require the values to be stored as Double; a missing key or another number
		// type throws, skipping teleport and confirmation.
		double x = (Double) Essentials.getPlugin().getConfig().get("Spawn.X");
		double y = (Double) Essentials.getPlugin().getConfig().get("Spawn.Y");
		double z = (Double) Essentials.getPlugin().getConfig().get("Spawn.Z");
		double yaw = (Double) Essentials.getPlugin().getConfig().get("Spawn.Yaw");
		double pitch = (Double) Essentials.getPlugin().getConfig().get("Spawn.Pitch");
		
		Location spawn = new Location(Bukkit.getWorld(world), x, y, z);
		spawn.setYaw((float) yaw);
		spawn.setPitch((float) pitch);
		p.teleport(spawn);		
		
		String spawnmessage = Essentials.getPlugin().getConfig().getString("Essentials.Message.Spawn.Teleport");
		// The prefix goes in before "&" is converted, but it is already coloured by getPrefix, so
		// the output matches the other messages.
		spawnmessage = spawnmessage.replaceAll("%prefix%", EssentialsConfig.getPrefix());
		spawnmessage = spawnmessage.replaceAll("&", "§");
		p.sendMessage(spawnmessage);
		}catch(Exception ex){
			// Sent when any spawn step fails, including a missing confirmation text.
			p.sendMessage(Essentials.getPrefix() + "§cDer Spawn existiert nicht!");
		}
		
		// Set after the try block, so the custom join message applies even when the spawn teleport
		// fails.
		e.setJoinMessage(join);
		      
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		
		
		String quit = Essentials.getPlugin().getConfig().getString("Essentials.Quit.Quit");
		quit = quit.replaceAll("&", "§");
		quit = quit.replaceAll("%prefix%", EssentialsConfig.getPrefix());
		quit = quit.replaceAll("%player%", p.getPlayer().getName());
		
		// Replaces the default quit broadcast; no message is sent to the leaving player.
		e.setQuitMessage(quit);
	}
	
}
