/*
 * Projectile entity for the copper TNT block. The instance initializer sets its default item,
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

public class CopperTntEntity extends ProjectileEntity {
    { this.defaultItem = Blocks.COPPER_TNT; }


    public CopperTntEntity(World worldIn) {
        super(worldIn);
    }

    public CopperTntEntity(World w, double x, double y, double z) {
        super(w, x, y, z);
    }

    public static void register(Registry2 registry) {
        Creature.registerEntity(registry, CopperTntEntity.class);
    }

    @Override
    public MobType getSpawnType() {
        return MobType.CUIVRE_TNT;
    }

    @Override
    public BlockState getDrop() {
        // Returns the block's default state, not any state taken from this entity.
        return Blocks.COPPER_TNT.getDefaultState();
    }
}
