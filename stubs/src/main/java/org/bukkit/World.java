// Stand-in for Bukkit's World (not the real API): a world of the stand-in server, which prints its time changes.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		Bukkit.getServer().print("world " + name + " time " + time);
	}
}
