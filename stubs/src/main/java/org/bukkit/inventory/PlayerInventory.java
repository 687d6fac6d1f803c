// Stand-in for Bukkit's PlayerInventory (not the real API): holds a player's items and prints each change.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player holder;
	private final Map<Integer, ItemStack> items = new TreeMap<>();

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public Player getHolder() {
		return holder;
	}

	public void setItem(int slot, ItemStack item) {
		items.put(slot, item);
		Bukkit.getServer().print(holder.getName() + " slot " + slot + ": " + item);
	}

	public void clear() {
		items.clear();
		Bukkit.getServer().print(holder.getName() + " inventory cleared");
	}

	/**
	 * Only prints the armour and stores nothing, unlike Bukkit, which puts it in the armour slots.
	 */
	public void setArmorContents(ItemStack[] armor) {
		Bukkit.getServer().print(holder.getName() + " armour " + (armor == null ? "cleared" : Arrays.toString(armor)));
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
