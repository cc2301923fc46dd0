/*
 * PrimedTnt subclass that adds no fields or overrides; both constructors pass their arguments
 * straight to the parent.
 */
package net.sylafen.explosives;

import unnamed.Entity;
import unnamed.PrimedTnt;
import unnamed.World;

public class BronzePrimedTnt extends PrimedTnt {
    public BronzePrimedTnt(World worldIn) {
        super(worldIn);
    }

    public BronzePrimedTnt(World worldIn, double x, double y, double z, Entity igniter){
        super(worldIn, x, y, z, igniter);
    }

}
