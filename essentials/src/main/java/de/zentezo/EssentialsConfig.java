/*
 * Reads message templates from the plugin config and turns them into chat text: each "&" becomes
 * the "§" colour marker and %prefix% is filled from getPrefix. The join, quit and no-online
 * messages also fill %player% from the shared static field p, so a caller must set p before
 * calling any of those three.
 */
package de.zentezo;

import org.bukkit.entity.Player;

public class EssentialsConfig {

	/**
	 * One value shared by all callers, so concurrent users of the %player% messages see whichever
	 * player was set last.
	 */
	public static Player p;
	
	public static String getPrefix(){
		String pr = Essentials.getPlugin().getConfig().getString("Essentials.Prefix");
		// Converting here means every message that inserts the prefix receives it already
		// coloured.
		pr = pr.replaceAll("&", "§");
		return pr;
	}
	
	public static String getNoperm(){
		String noperm = Essentials.getPlugin().getConfig().getString("Essentials.KeineRechte");
		noperm = noperm.replaceAll("&", "§");
		// The template's own codes are converted first; the prefix needs no second pass.
		noperm = noperm.replaceAll("%prefix%", getPrefix());
		return noperm;
	}
	
	public static String getJoinMessage(){
		String join = Essentials.getPlugin().getConfig().getString("Essentials.Join.Join");
		join = join.replaceAll("&", "§");
		join = join.replaceAll("%prefix%", getPrefix());
		join = join.replaceAll("%player%", p.getPlayer().getName());
		return join;
	}
	
	public static String getQuitMessage(){
		String quit = Essentials.getPlugin().getConfig().getString("Essentials.Quit.Quit");
		quit = quit.replaceAll("&", "§");
		quit = quit.replaceAll("%prefix%", getPrefix());
		quit = quit.replaceAll("%player%", p.getPlayer().getName());
		return quit;
	}
	
	public static String noOnline(){
		String noOnline = Essentials.getPlugin().getConfig().getString("Essentials.Message.NoOnline");
		noOnline = noOnline.replaceAll("&", "§");
		noOnline = noOnline.replaceAll("%prefix%", getPrefix());
		noOnline = noOnline.replaceAll("%player%", p.getPlayer().getName());
		return noOnline;
	}
}
