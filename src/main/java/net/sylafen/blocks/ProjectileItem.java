package net.sylafen.blocks;

import unnamed.FD;
import unnamed.Q8;
import unnamed.Sh;
import unnamed.Zy;
import unnamed.ik;
import unnamed.qE;
import unnamed.qH;
import unnamed.qQ;
import unnamed.y0;
import unnamed.y1;
import unnamed.zN;

/**
 * Block that swaps in a variant primed entity for five specific instances and falls back to a
 * plain qQ for every other one.
 */
public class ProjectileItem extends y1 {
	@Override
	public void b(FD worldIn, ik pos, y0 explosionIn)
    {
        // The gate is read once per call; every variant branch here needs it to be zero, the
        // opposite of the second method.
        int variantCheck = ItemFlags.a();
        // Nothing spawns when worldIn.O is set.
        if (!worldIn.O)
        {
            qQ primedTnt;
            if (variantCheck == 0 && this == zN.D)
            {
                // Entities spawn at the block's horizontal centre, 0.5 in from the corner, at its
                // base height.
                primedTnt = new net.sylafen.explosives.EntityVariantD(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            else if (variantCheck == 0 && this == zN.cj)
            {
                primedTnt = new net.sylafen.explosives.EntityVariantC(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            else if (variantCheck == 0 && this == zN.df)
            {
                primedTnt = new net.sylafen.explosives.EntityVariantF(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            else if (variantCheck == 0 && this == zN.cP)
            {
                primedTnt = new net.sylafen.explosives.EntityVariantE(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            else if (variantCheck == 0 && this == zN.ce)
            {
                primedTnt = new net.sylafen.explosives.SettingsHolder(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            else
            {
                // with a non-zero check this variant is built but never spawned
                if (variantCheck != 0 && this == zN.D)
                {
                    new net.sylafen.explosives.SettingsHolder(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
                }
                // The plain qQ is always what spawns in this branch, so five instances get
                // variants and the rest share the same entity.
                primedTnt = new qQ(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, explosionIn.d());
            }
            // Fuse is random in [b_4()/8, b_4()/8 + b_4()/4); with 80 that is 10 to 29. nextInt
            // throws if b_4()/4 is zero, so b_4() must be at least 4.
            primedTnt.b((short)(worldIn.x.nextInt(primedTnt.b_4() / 4) + primedTnt.b_4() / 8));
            worldIn.d(primedTnt);
        }
    }
	@Override
	public void b(FD worldIn, ik pos, Sh state, qE entityIn) {
		// This method reads a different gate from the first one.
		int variantCheck = ItemFlags.b_4();
		boolean flag = worldIn.O;

		// With a non-zero gate, worldIn.O blocks spawning and the state property n decides; with a
		// zero gate, spawning needs worldIn.O set.
		if (variantCheck != 0) {
			if (flag) {
				return;
			}
			flag = (Boolean) state.a(n);
		}
		if (!flag) {
			return;
		}

		qQ primedTnt;
		if (variantCheck != 0 && this == zN.D) {
			primedTnt = new net.sylafen.explosives.EntityVariantD(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == zN.cj) {
			primedTnt = new net.sylafen.explosives.EntityVariantC(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == zN.df) {
			primedTnt = new net.sylafen.explosives.EntityVariantF(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == zN.cP) {
			primedTnt = new net.sylafen.explosives.EntityVariantE(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		} else if (variantCheck != 0 && this == zN.ce) {
			primedTnt = new net.sylafen.explosives.SettingsHolder(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		} else {
			// with a zero check this variant is built but never spawned
			if (variantCheck == 0 && this == zN.D) {
				new net.sylafen.explosives.SettingsHolder(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
			}
			primedTnt = new qQ(worldIn, pos.c_3() + 0.5F, pos.a_4(), pos.b() + 0.5F, entityIn);
		}
		worldIn.d(primedTnt);
		// The sound plays at the spawned entity's coordinates with a null player argument, volume
		// and pitch both 1.
		worldIn.b((qH) null, primedTnt.ar, primedTnt.D, primedTnt.d_2, Zy.fx, Q8.e, 1.0F, 1.0F);
	}
}
