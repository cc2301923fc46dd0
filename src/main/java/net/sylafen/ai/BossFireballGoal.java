package net.sylafen.ai;

import unnamed.FD;
import unnamed.JU;
import unnamed.ik;
import unnamed.iu;
import unnamed.qB;
import unnamed.qE;
import unnamed.qH;

/**
 * Fireball goal for ReinforcedMob, which fires only while the phase is 0.
 */
class BossFireballGoal extends JU {

    private final ReinforcedMob boss;
    public int shotCounter;

    public BossFireballGoal(ReinforcedMob bossIn) {
        this.boss = bossIn;
    }
    
    @Override
    public boolean b_4() {
        return this.boss.q_4() != null; 
    }
    
    @Override
    public void d() {
        this.shotCounter = 0;
    }
    
    @Override
    public void f() {
        qE entitylivingbase = this.boss.q_4();
        double range = 64.0D;
        int index = ReinforcedMob.getPhase();
        double distanceSq = entitylivingbase.t(this.boss);

        // Outside phase 0 the counter only drops while the target is out of range
        if (index != 0) {
            if (distanceSq > 4096.0D) {
                --this.shotCounter;
            }
            return;
        }

        // 4096 is 64 squared, and h_4 must also hold for the target.
        if (distanceSq < 4096.0D && this.boss.h_4(entitylivingbase)) {
            
            FD world = this.boss.Z;
            ++this.shotCounter;

            // Tick 10 plays event 1015 as a warning, and tick 20 fires.
            if (this.shotCounter == 10) {
                world.b((qH) null, 1015, new ik(this.boss), 0);
            }
            
            if (this.shotCounter == 20) {
                double d2 = 4.0D;
                iu vec3d = this.boss.b(1.0F);
                // The spawn point is offset two units along the look vector for this larger mob.
                double d3 = entitylivingbase.ar - (this.boss.ar + vec3d.d * 2.0D);
                double d4 = entitylivingbase.aW().c + (double) (entitylivingbase.I / 2.0F) - (0.5D + this.boss.D + (double) (this.boss.I / 2.0F));
                double d5 = entitylivingbase.d_2 - (this.boss.d_2 + vec3d.b * 2.0D);
                world.b((qH) null, 1016, new ik(this.boss), 0);
                qB entitylargefireball = new qB(world, this.boss, d3, d4, d5);
                entitylargefireball.aQ = 1;
                entitylargefireball.ar = this.boss.ar + vec3d.d * 2.0D;
                entitylargefireball.D = this.boss.D + (double) (this.boss.I / 2.0F) + 0.5D;
                entitylargefireball.d_2 = this.boss.d_2 + vec3d.b * 2.0D;
                world.d(entitylargefireball);
                // With a -40 cooldown, shots come at most once per 60 in-range ticks.
                this.shotCounter = -40;
            }
        } else if (this.shotCounter > 0) {
            --this.shotCounter;
        }
    }
}
