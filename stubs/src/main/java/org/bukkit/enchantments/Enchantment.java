// Stand-in for Bukkit's Enchantment (not the real API): the enchantment that the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	DIG_SPEED
}
