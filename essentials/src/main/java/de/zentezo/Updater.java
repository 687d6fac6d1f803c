/*
 * Asks a remote update endpoint for the latest version string of a fixed resource ID and compares
 * it with the plugin's own version. The constructor taking the plugin fetches the version once,
 * synchronously, and stores it. isVConnected reports whether a version was obtained, and hatUpdate
 * dereferences it, so it should only be called after isVConnected returns true. The listener
 * constructor sets no fields, leaving both null.
 */
package de.zentezo;

import de.zentezo.listener.Listener_Online;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;

public class Updater {
	public Essentials main;
	public String version;

	public Updater(Essentials main){
	this.main = main;
	this.version = LatestVersion();
	}

	public Updater(Listener_Online listener_online){
	}
	
	public static String LatestVersion(){
	try{
	int resource = 73843; //Die Resourcen ID 
	// The base URL can be overridden with the system property essentials.updater.url; the resource
	// ID is appended as a query parameter.
	HttpURLConnection con =(HttpURLConnection) new URL(System.getProperty("essentials.updater.url", "https://api.spigotmc.org/legacy/update.php") + "?resource=" + resource).openConnection();           
	con.setDoOutput(true);
	con.setRequestMethod("POST");
	con.getOutputStream().write("key=YOUR_API_KEY&resource=".getBytes("UTF-8"));
	// Only the first response line is used; on an empty reply it is null and the length check
	// throws into the catch.
	String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
	// Replies over seven characters are rejected as non-versions, e.g. "1.2.3" (5) passes.
	if(version.length() > 7){
	return null;
	} 	
	return version;
	}catch (Exception e){
	// Any network or parsing failure prints this notice and yields null, which isVConnected
	// reports as false.
	Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");
	Bukkit.getConsoleSender().sendMessage("§aEs konnte nicht nach einem Update gesucht werden.");
	Bukkit.getConsoleSender().sendMessage("§c§l==========[§2Essentials§c§l]==========");
	return null;                                                                                                     
	}
	}                    
	
	
	//Die Methode um zu gucken ob der Updatechecker erfolgreich einen Versuch unternehmen durfte
	public boolean isVConnected(){
	return version != null;
	}
	
	
//Die Methode welche guckt ob die neuste version und die jetzige version gleich sind
	public boolean hatUpdate(){
	return !version.equals(main.getDescription().getVersion()); 
	}
	

}
