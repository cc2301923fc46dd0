/*
 * Defines a non-despawning rideable mob at 1.5 times its parent's size, with 200 health and a
 * follow range of 40. Its successful attacks on an Entity add a hunger effect while
 * ReinforcedMob's phase is 0.
 */
package net.sylafen.ai;

import unnamed.Attributes2;
import unnamed.Entity;
import unnamed.Entity2;
import unnamed.Entity3;
import unnamed.ItemStack2;
import unnamed.Registry2;
import unnamed.Rideable;
import unnamed.Tier;
import unnamed.World;

public class WatcherMob extends Rideable {

    public WatcherMob(World worldIn) {
        super(worldIn);
        this.setSize(this.width * 1.5f, this.height * 1.5f);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(200D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(40D);
        this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(10D);
    }

    @Override
    public boolean attackEntity(Entity2 entityIn) {
        // The superclass attack runs in every phase; the phase only decides whether the extra
        // effect is added, and res is returned either way.
        boolean res = super.attackEntity(entityIn);
        if(ReinforcedMob.getPhase() != 0)
            return res;
        if (res && (entityIn instanceof Entity)) {
            ((Entity) entityIn).addEffect(new ItemStack2(Tier.HUNGER, 100));
        }
        return res;
    }

    public static void registerEntity(Registry2 entityRegistry) {
        Entity3.registerMob(entityRegistry, WatcherMob.class);
    }
    
    @Override
    protected boolean canDespawn() {
        return false;
    }

}
