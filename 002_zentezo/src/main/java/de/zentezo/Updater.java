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

    public Updater(Essentials main) {
        this.main = main;
        // Fetched once, over the network, while constructing.
        version = LatestVersion();
    }

    /**
     * Leaves main and version null.
     */
    public Updater(Listener_Online listener_online) {
    }

    public static String LatestVersion() {
        try {
            int resource = 73843; // Ressource-ID von der SpigotMC-Page

            HttpURLConnection con = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=" + "73843").openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.getOutputStream().write(("key=YOUR_API_KEY&resource=").getBytes("UTF-8"));
            String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();

            // Replies longer than seven characters return null with no console message; an empty
            // reply makes readLine return null, which ends in the catch.
            if (version.length() <= 7) {
                return (version);
            }

        } catch (Exception ex) {
            Bukkit.getConsoleSender().sendMessage("§c§l==========["+ "§2" + "Essentials" + "§c§l]==========");
            Bukkit.getConsoleSender().sendMessage("§a" + "Es konnte nicht nach einem Update gesucht werden.");
            Bukkit.getConsoleSender().sendMessage("§c§l==========["+ "§2" + "Essentials" + "§c§l]==========");
        }
        return (null);
    }

    public boolean isVConnected() {
        if(!(version == null)) {
            return true;
        }
        return false;
    }


    public boolean hatUpdate() {
        // Any mismatch counts as an update, even an older remote version; version must be
        // non-null, so check isVConnected first.
        if(!(version.equals(main.getDescription().getVersion()))) {
            return true;
        }
        return false;
    }
}
