// Stand-in for Bukkit's Material (not the real API): the materials that the plug-in uses.
package org.bukkit;

public enum Material {
	STONE_SWORD, STONE_PICKAXE, STONE_SPADE, STONE_AXE, IRON_SPADE, DIAMOND_PICKAXE
}
