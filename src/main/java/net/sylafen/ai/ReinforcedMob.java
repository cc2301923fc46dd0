package net.sylafen.ai;

import javax.annotation.Nullable;

import unnamed.FD;
import unnamed._z;
import unnamed.ek;
import unnamed.qC;
import unnamed.qw;
import unnamed.vX;

/**
 * Mob whose setup, resizing and fireball goal all depend on the shared static phase.
 */
public class ReinforcedMob extends qC {
    /**
     * This is shared by every instance, and GuardMob and WatcherMob also read or write it.
     */
    private static int phase = 0;

    static {
        if (getPhase() != 0) {
            setPhase(21);
        }
    }
    
    public ReinforcedMob(FD worldIn) {
        super(worldIn);
        this.f = true;
    }

    public static void registerEntity(ek entityRegistry) {
        qw.b(entityRegistry, ReinforcedMob.class);
    }

    @Override
    protected void aH_2() {
        super.aH_2();

        this.b(_z.m).b(400D);
        this.b(_z.e).b(0.5D);
        this.b(_z.a).b(10D);
    }

    @Override
    protected void P_3() {
        super.P_3();
        this.bn.b(3, new BossFireballGoal(this));
    }

    @Override
    protected void b(int size, boolean resetHealth) {
        this.Q.c(cl, Integer.valueOf(size));
        // At size 3 both dimensions come to 0.51000005 * 3 * 1.5, about 2.295.
        this.b(0.51000005F * (float) size* 1.5f, 0.51000005F * (float) size * 1.5f);
        int spawnIndex = computeSpawnIndex();
        this.c(this.ar, this.D, this.d_2);
        // Max health is size squared, so size 3 gives 9.
        this.b(_z.m).b((double) (size * size));
        // At size 3 this gives 0.2 + 0.3 = 0.5.
        this.b(_z.e).b(0.2F + 0.1F * (float) size);

        // When the phase is not 0, the method stops here, so health is not reset and bX keeps its
        // old value.
        if (spawnIndex == 0) {
            return;
        }

        if (resetHealth) {
            this.f(this.az_2());
        }

        this.bX = (float) size;
    }

    @Override
    @Nullable
    public vX b(unnamed.g difficulty, @Nullable vX livingdata) {
        livingdata = super.b(difficulty, livingdata);
        // Every spawn is forced to size 3 with resetHealth true.
        this.b(3, true);
        return livingdata;
    }

    @Override
    protected void ac_2() {
        this.ax = 0.7199999868869782D;
        this.aJ = true;
    }
    
    public static void setPhase(int newPhase) {
        phase = newPhase;
    }
    
    public static int getPhase() {
        return phase;
    }
    
    // 119 while the phase is 0, otherwise 0
    public static int computeSpawnIndex() {
        // A phase of 0 gives 119; any other phase gives 0.
        return getPhase() == 0 ? 119 : 0;
    }
    
}
