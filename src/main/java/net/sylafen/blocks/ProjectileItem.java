package net.sylafen.blocks;

import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.Blocks;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.Explosion;
import unnamed.PoweredBlock;
import unnamed.PrimedTnt;
import unnamed.SoundCategory;
import unnamed.SoundEvents;
import unnamed.World;

/**
 * Block that swaps in a variant primed entity for five specific instances and falls back to a
 * plain PrimedTnt for every other one.
 */
public class ProjectileItem extends PoweredBlock {
	@Override
	public void dropItems(World worldIn, BlockPos2 pos, Explosion explosionIn)
    {
        // The gate is read once per call; every variant branch here needs it to be zero, the
        // opposite of the second method.
        int variantCheck = ItemFlags.first();
        // Nothing spawns when worldIn.isRemote is set.
        if (!worldIn.isRemote)
        {
            PrimedTnt primedTnt;
            if (variantCheck == 0 && this == Blocks.COPPER_TNT)
            {
                // Entities spawn at the block's horizontal centre, 0.5 in from the corner, at its
                // base height.
                primedTnt = new net.sylafen.explosives.CopperPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            else if (variantCheck == 0 && this == Blocks.BRONZE_TNT)
            {
                primedTnt = new net.sylafen.explosives.BronzePrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            else if (variantCheck == 0 && this == Blocks.COBALT_TNT)
            {
                primedTnt = new net.sylafen.explosives.CobaltPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            else if (variantCheck == 0 && this == Blocks.TIN_TNT)
            {
                primedTnt = new net.sylafen.explosives.TinPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            else if (variantCheck == 0 && this == Blocks.METEOR_TNT)
            {
                primedTnt = new net.sylafen.explosives.SettingsHolder(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            else
            {
                // with a non-zero check this variant is built but never spawned
                if (variantCheck != 0 && this == Blocks.COPPER_TNT)
                {
                    new net.sylafen.explosives.SettingsHolder(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
                }
                // The plain PrimedTnt is always what spawns in this branch, so five instances get
                // variants and the rest share the same entity.
                primedTnt = new PrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosionIn.getSource());
            }
            // Fuse is random in [getFuse()/8, getFuse()/8 + getFuse()/4); with 80 that is 10 to 29. nextInt
            // throws if getFuse()/4 is zero, so getFuse() must be at least 4.
            primedTnt.setFuse((short)(worldIn.random.nextInt(primedTnt.getFuse() / 4) + primedTnt.getFuse() / 8));
            worldIn.spawnEntity(primedTnt);
        }
    }
	@Override
	public void activate(World worldIn, BlockPos2 pos, BlockState state, Entity entityIn) {
		// This method reads a different gate from the first one.
		int variantCheck = ItemFlags.second();
		boolean flag = worldIn.isRemote;

		// With a non-zero gate, worldIn.isRemote blocks spawning and the block's POWERED value decides; with a
		// zero gate, spawning needs worldIn.isRemote set.
		if (variantCheck != 0) {
			if (flag) {
				return;
			}
			flag = state.getValue(POWERED);
		}
		if (!flag) {
			return;
		}

		PrimedTnt primedTnt;
		if (variantCheck != 0 && this == Blocks.COPPER_TNT) {
			primedTnt = new net.sylafen.explosives.CopperPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == Blocks.BRONZE_TNT) {
			primedTnt = new net.sylafen.explosives.BronzePrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == Blocks.COBALT_TNT) {
			primedTnt = new net.sylafen.explosives.CobaltPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == Blocks.TIN_TNT) {
			primedTnt = new net.sylafen.explosives.TinPrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == Blocks.METEOR_TNT) {
			primedTnt = new net.sylafen.explosives.SettingsHolder(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		} else {
			// with a zero check this variant is built but never spawned
			if (variantCheck == 0 && this == Blocks.COPPER_TNT) {
				new net.sylafen.explosives.SettingsHolder(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
			}
			primedTnt = new PrimedTnt(worldIn, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, entityIn);
		}
		worldIn.spawnEntity(primedTnt);
		// The sound plays at the spawned entity's coordinates with a null player argument, volume
		// and pitch both 1.
		worldIn.playSound((EntityPlayer) null, primedTnt.posX, primedTnt.posY, primedTnt.posZ, SoundEvents.FUSE, SoundCategory.BLOCKS, 1.0F, 1.0F);
	}
}
