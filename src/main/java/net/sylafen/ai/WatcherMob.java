package net.sylafen.ai;

import unnamed.D0;
import unnamed.FD;
import unnamed.JQ;
import unnamed._z;
import unnamed.ek;
import unnamed.qE;
import unnamed.qu;
import unnamed.qw;
import unnamed.rB;

public class WatcherMob extends rB {

    public WatcherMob(FD worldIn) {
        super(worldIn);
        this.b(this.m_2 * 1.5f, this.I * 1.5f);
    }

    @Override
    protected void aH_2() {
        super.aH_2();
        this.b(_z.m).b(200D);
        this.b(_z.e).b(0.5D);
        this.b(_z.b).b(40D);
        this.b(_z.a).b(10D);
    }

    @Override
    public boolean c(qu entityIn) {
        boolean res = super.c(entityIn);
        // The extra effect only applies while the phase is 0.
        if(ReinforcedMob.getPhase() != 0)
            return res;
        if (res && (entityIn instanceof qE)) {
            ((qE) entityIn).d(new JQ(D0.C, 100));
        }
        return res;
    }

    public static void registerEntity(ek entityRegistry) {
        qw.b(entityRegistry, WatcherMob.class);
    }
    
    @Override
    protected boolean y_3() {
        return false;
    }

}
