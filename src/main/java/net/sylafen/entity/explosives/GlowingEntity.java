package net.sylafen.entity.explosives;

import unnamed.World;
import unnamed.Entity2;

/** A glowing thing of the explosives mod that the render context names (drawn by the fallback renderer: its art is not in this build). */
public class GlowingEntity extends Entity2 {
    /**
     * Only passes the world on; adds nothing to the plain entity.
     */
    public GlowingEntity(World world) {
        super(world);
    }
}
