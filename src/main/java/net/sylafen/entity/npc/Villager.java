package net.sylafen.entity.npc;

import unnamed.World;
import unnamed.Entity3;

/** A villager of the mod's that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class Villager extends Entity3 {
    /**
     * Takes only the world; the class keeps no state of its own.
     */
    public Villager(World world) {
        super(world);
    }
}
