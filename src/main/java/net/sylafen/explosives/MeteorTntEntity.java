/*
 * Projectile entity for the meteor TNT block. The instance initializer sets its default item,
 * register adds the class through Creature.registerEntity, and the overrides give its spawn type
 * and dropped block.
 */
package net.sylafen.explosives;

import unnamed.BlockState;
import unnamed.Blocks;
import unnamed.Creature;
import unnamed.Block;
import unnamed.MobType;
import unnamed.ProjectileEntity;
import unnamed.Registry2;
import unnamed.World;

public class MeteorTntEntity extends ProjectileEntity {
    { this.defaultItem = Blocks.METEOR_TNT; }


    public MeteorTntEntity(World worldIn) {
        super(worldIn);
    }

    public MeteorTntEntity(World w, double x, double y, double z) {
        super(w, x, y, z);
    }

    public static void register(Registry2 registry) {
        Creature.registerEntity(registry, MeteorTntEntity.class);
    }

    @Override
    public MobType getSpawnType() {
        return MobType.METEOR_TNT;
    }

    @Override
    public BlockState getDrop() {
        // Returns the block's default state, not any state taken from this entity.
        return Blocks.METEOR_TNT.getDefaultState();
    }
}
