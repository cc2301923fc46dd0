/*
 * Projectile entity for the cobalt TNT block. The instance initializer sets its default item,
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

public class CobaltTntEntity extends ProjectileEntity {
    { this.defaultItem = Blocks.COBALT_TNT; }


    public CobaltTntEntity(World worldIn) {
        super(worldIn);
    }

    public CobaltTntEntity(World w, double x, double y, double z) {
        super(w, x, y, z);
    }

    public static void register(Registry2 registry) {
        Creature.registerEntity(registry, CobaltTntEntity.class);
    }

    @Override
    public MobType getSpawnType() {
        return MobType.KOBALTE_TNT;
    }

    @Override
    public BlockState getDrop() {
        // Returns the block's default state, not any state taken from this entity.
        return Blocks.COBALT_TNT.getDefaultState();
    }
}
