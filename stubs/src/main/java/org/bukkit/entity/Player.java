// Stand-in for Bukkit's Player (not the real API): a player on the stand-in server. It prints each message it gets
// as "[NAME] text" and one line for each change made to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Location location;

	public Player(String name, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.location = location;
	}

	private void print(String change) {
		Bukkit.getServer().print(name + " " + change);
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// A "*" entry grants every permission here; Bukkit itself gives "*" no such meaning.
		return permissions.contains("*") || permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds and fires no event, unlike Bukkit, which calls PlayerTeleportEvent and
	 * returns false when it is cancelled.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		print("teleported to " + location);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(PlayerInventory inventory) {
		print("opened the inventory of " + inventory.getHolder().getName() + ": " + inventory);
	}

	/**
	 * Does nothing here, where Bukkit closes the open inventory view.
	 */
	public void closeInventory() {
	}

	public void setGameMode(GameMode mode) {
		print("game mode " + mode);
	}

	public void setAllowFlight(boolean flight) {
		print("allow flight " + flight);
	}

	public void setFlying(boolean flying) {
		print("flying " + flying);
	}

	public void setMaxHealth(double health) {
		print("max health " + health);
	}

	public void setFoodLevel(int level) {
		print("food level " + level);
	}

	public void hidePlayer(Player player) {
		Bukkit.getServer().print(player.getName() + " hidden from " + name);
	}

	public void showPlayer(Player player) {
		Bukkit.getServer().print(player.getName() + " shown to " + name);
	}

	public void setDisplayName(String displayName) {
		print("display name " + displayName);
	}

	public void setPlayerListName(String listName) {
		print("list name " + listName);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		print("potion effect removed " + type);
	}
}
