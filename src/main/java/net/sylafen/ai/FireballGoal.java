package net.sylafen.ai;

import unnamed.FD;
import unnamed.JU;
import unnamed.ik;
import unnamed.iu;
import unnamed.qB;
import unnamed.qE;
import unnamed.qH;

/**
 * Fireball attack goal whose firing depends on the phase being 0.
 */
class FireballGoal extends JU {

    private final Creeper owner;
    public int shotCounter;

    public FireballGoal(Creeper ownerIn) {
        this.owner = ownerIn;
    }
    
    @Override
    public boolean b_4() {
        return this.owner.q_4() != null; 
    }
    
    @Override
    public void d() {
        this.shotCounter = 0;
    }
    
    @Override
    public void f() {
        // This is 0 whenever the phase is nonzero, and that disables firing.
        int spawnIndex = ReinforcedMob.computeSpawnIndex();
        qE entitylivingbase = this.owner.q_4();
        double range = 64.0D;
        double distanceSq = entitylivingbase.t(this.owner);

        // Outside phase 0 the counter only drops while the target is out of range
        if (spawnIndex == 0) {
            // 4096 is 64 squared, so this compares the squared distance against a range of 64.
            if (distanceSq > 4096.0D) {
                --this.shotCounter;
            }
            return;
        }

        // The target must be within 64 blocks and h_4 must hold for it.
        if (distanceSq < 4096.0D && this.owner.h_4(entitylivingbase)) {
            
            FD world = this.owner.Z;
            ++this.shotCounter;

            // At tick 10 of charging, event 1015 is sent as a warning.
            if (this.shotCounter == 10) {
                world.b((qH) null, 1015, new ik(this.owner), 0);
            }
            
            if (this.shotCounter == 20) {
                double d2 = 4.0D;
                iu vec3d = this.owner.b(1.0F);
                // The spawn point is offset one unit along the look vector, so the aim is measured
                // from there.
                double d3 = entitylivingbase.ar - (this.owner.ar + vec3d.d * 1.0D);
                double d4 = entitylivingbase.aW().c + (double) (entitylivingbase.I / 2.0F) - (0.5D + this.owner.D + (double) (this.owner.I / 2.0F));
                double d5 = entitylivingbase.d_2 - (this.owner.d_2 + vec3d.b * 1.0D);
                world.b((qH) null, 1016, new ik(this.owner), 0);
                qB entitylargefireball = new qB(world, this.owner, d3, d4, d5);
                entitylargefireball.aQ = 1;
                entitylargefireball.ar = this.owner.ar + vec3d.d * 1.0D;
                entitylargefireball.D = this.owner.D + (double) (this.owner.I / 2.0F) + 0.5D;
                entitylargefireball.d_2 = this.owner.d_2 + vec3d.b * 1.0D;
                world.d(entitylargefireball);
                // Resetting to -40 means the next shot needs 60 more in-range ticks.
                this.shotCounter = -40;
            }
        } else if (this.shotCounter > 0) {
            --this.shotCounter;
        }
    }
}
