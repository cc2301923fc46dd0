package net.sylafen.ai;

import unnamed.FD;
import unnamed.KD;
import unnamed.KH;
import unnamed.KU;
import unnamed.Kg;
import unnamed.LJ;
import unnamed.Lq;
import unnamed._z;
import unnamed.ek;
import unnamed.qH;
import unnamed.qu;
import unnamed.qw;
import unnamed.r1;

public class GuardMob extends r1 {

    public GuardMob(FD worldIn) {
        super(worldIn);
        this.b(this.m_2 * 1.5f, this.I * 1.5f);
    }

    public static void registerEntity2(ek entityRegistry) {
        qw.b(entityRegistry, GuardMob.class);
    }

    @Override
    protected void P_3() {
        // ShootVolleyTask is given the highest priority (4) of these goals.
        this.bn.b(4, new ShootVolleyTask(this));
        // This must be read before the phase changes at the end of the method.
        int spawnIndex = ReinforcedMob.computeSpawnIndex();
        this.bn.b(5, new KU(this, 1D));
        this.bn.b(7, new Kg(this, 1D, 0.0F));
        this.bn.b(8, new KD(this, qH.class, 8.0F));
        this.bn.b(8, new KH(this));

        this.ca.b(1, new LJ(this, true, new Class[0]));
        this.ca.b(2, new Lq(this, qH.class, true));
        // When this runs, the phase becomes 120 if it was 0, or 1 otherwise, so it is always
        // nonzero afterwards.
        if (qu.y() != null) {
            ReinforcedMob.setPhase(spawnIndex + 1);
        }
    }

    @Override
    protected void aH_2() {
        super.aH_2();

        this.b(_z.m).b(350D);
        this.b(_z.e).b(0.5D);
        this.b(_z.a).b(10D);
    }

}
