// Stand-in for Bukkit's ServerListPingEvent (not the real API).
package org.bukkit.event.server;

public class ServerListPingEvent {
	private String motd = "A stand-in server";

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
