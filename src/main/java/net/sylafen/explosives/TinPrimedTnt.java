/*
 * PrimedTnt subclass that adds no fields or overrides; both constructors pass their arguments to
 * the parent.
 */
package net.sylafen.explosives;

import unnamed.Entity;
import unnamed.PrimedTnt;
import unnamed.World;

public class TinPrimedTnt extends PrimedTnt {
    public TinPrimedTnt(World worldIn) {
        super(worldIn);
    }

    public TinPrimedTnt(World worldIn, double x, double y, double z, Entity igniter){
        super(worldIn, x, y, z, igniter);
    }

}
