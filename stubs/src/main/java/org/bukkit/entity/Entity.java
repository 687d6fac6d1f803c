// Stand-in for Bukkit's Entity (not the real API).
package org.bukkit.entity;

public interface Entity {
}
