/*
 * Turns a /tc command into a team chat: a sender with Essentials.TeamChat has their text formatted
 * from the configured template and sent to every online player holding that permission, including
 * themselves. The command is cancelled in both branches, so the server never handles /tc as a
 * normal command.
 */
package de.zentezo.newfeatures;

import java.util.regex.Matcher;

import de.zentezo.Essentials;
import de.zentezo.EssentialsConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Feature_TeamChat implements Listener{


	@EventHandler
	public void onTeamChat(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		
		// Matches only the /tc command, not longer command names.
		if(e.getMessage().split(" ")[0].equals("/tc")){
			if(p.hasPermission("Essentials.TeamChat")){
				
			for(Player all : Bukkit.getOnlinePlayers()){
			if(all.hasPermission("Essentials.TeamChat")){
				
				// The template is reread and rebuilt for each recipient.
				String teamchatmessage = Essentials.getPlugin().getConfig().getString("Essentials.Features.TeamChat.ChatMessage");
				teamchatmessage = teamchatmessage.replaceAll("%prefix%", EssentialsConfig.getPrefix());
				// the chat text is literal, not a regex replacement pattern
				teamchatmessage = teamchatmessage.replaceAll("%message%", Matcher.quoteReplacement(e.getMessage()));
				teamchatmessage = teamchatmessage.replaceAll("%sender%", p.getPlayer().getName());
				// Runs after the message is inserted, so "&" codes typed by the sender become
				// colours too.
				teamchatmessage = teamchatmessage.replaceAll("&", "§");
				// The inserted text still starts with the command; e.g. "/tc hi" becomes "§a hi".
				teamchatmessage = teamchatmessage.replaceFirst("/tc", "§a");
				all.sendMessage(teamchatmessage);
				
			}
				
			}
			e.setCancelled(true);
			}else{
				p.sendMessage(EssentialsConfig.getNoperm());
				e.setCancelled(true);
			}
		}
	}
	
}
