// Stand-in for a Bukkit player: prints where a teleport takes it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public String getDisplayName() {
		return getName();
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Returns nothing and prints the new spot, whereas Bukkit's teleport returns a boolean.
	 */
	public void teleport(Location to) {
		location = to;
		System.out.println(getName() + " is at " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch() + " in " + to.getWorld().getName());
	}
}
