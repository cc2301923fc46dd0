package net.sylafen.map.marker;

import unnamed.World;
import unnamed.Entity2;

/** An entity that marks a place on the map, as the render context names it (drawn by the fallback renderer). */
public class MapMarkerEntity extends Entity2 {
    /**
     * Takes only the world; the class keeps no state of its own.
     */
    public MapMarkerEntity(World world) {
        super(world);
    }
}
