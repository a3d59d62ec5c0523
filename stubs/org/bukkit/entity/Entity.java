// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	protected Location location;
	private Entity vehicle, passenger;

	public Entity(EntityType type, Location location) {
		this.type = type; this.location = location;
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public Entity getVehicle() { return vehicle; }
	public boolean isInsideVehicle() { return vehicle != null; }
	/**
	 * Ignores the value, unlike Bukkit, which sets the entity's age in ticks.
	 */
	public void setTicksLived(int ticks) { }

	public boolean teleport(Location to) {
		if (vehicle != null) vehicle.passenger = null;
		vehicle = null;
		location = to.clone();
		return true;
	}

	public void addPassenger(Entity passenger) {
		this.passenger = passenger;
		passenger.vehicle = this;
		passenger.location = getLocation();
	}

	public void remove() {
		location.getWorld().entities.remove(this);
		if (passenger != null) passenger.vehicle = null;
		passenger = null;
	}
}
