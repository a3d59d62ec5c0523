// Stand-in for the Bukkit API: an entity that moves, carries passengers and can be removed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	protected Location location;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private int ticksLived;

	public Entity(EntityType type, Location location) {
		this.type = type; this.location = location;
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public Entity getVehicle() { return vehicle; }
	public boolean isInsideVehicle() { return vehicle != null; }
	public void setTicksLived(int ticks) { ticksLived = ticks; }

	public boolean teleport(Location to) {
		if (vehicle != null) vehicle.passengers.remove(this);
		vehicle = null;
		location = to.clone();
		return true;
	}

	public boolean addPassenger(Entity passenger) {
		passenger.vehicle = this;
		passenger.location = getLocation();
		return passengers.add(passenger);
	}

	public void remove() {
		location.getWorld().entities.remove(this);
		passengers.forEach(passenger -> passenger.vehicle = null);
		passengers.clear();
	}
}
