/*
 * Drives a ranged attack for ReinforcedMob that works only while the shared phase from
 * ReinforcedMob.getPhase() is 0. canUse admits the goal only when an attack target exists, and
 * start zeroes shotCounter. On each tick the counter climbs while the target is within range and
 * visible. It plays event 1015 at 10 and launches a LargeFireball at 20, then drops to -40 for a
 * cooldown.
 */
package net.sylafen.ai;

import unnamed.BlockPos2;
import unnamed.Entity;
import unnamed.EntityGoal;
import unnamed.EntityPlayer;
import unnamed.LargeFireball;
import unnamed.Vec3;
import unnamed.World;

class BossFireballGoal extends EntityGoal {

    private final ReinforcedMob boss;
    /**
     * Positive values count toward a shot at 20, and the -40 reset means later shots are 60
     * qualifying ticks apart (-40 up to 20).
     */
    public int shotCounter;

    public BossFireballGoal(ReinforcedMob bossIn) {
        this.boss = bossIn;
    }
    
    @Override
    public boolean canUse() {
        return this.boss.getAttackTarget() != null; 
    }
    
    @Override
    public void start() {
        // Every fresh start therefore needs 20 qualifying ticks before the first shot.
        this.shotCounter = 0;
    }
    
    @Override
    public void tick() {
        Entity entitylivingbase = this.boss.getAttackTarget();
        double range = 64.0D;
        int index = ReinforcedMob.getPhase();
        double distanceSq = entitylivingbase.getDistanceSq(this.boss);

        // Outside phase 0 the counter only drops while the target is out of range
        if (index != 0) {
            if (distanceSq > 4096.0D && this.shotCounter > 0) {
                --this.shotCounter;
            }
            return;
        }

        // 4096 is 64 squared, and canEntityBeSeen must also hold for the target.
        if (distanceSq < 4096.0D && this.boss.canEntityBeSeen(entitylivingbase)) {
            
            World world = this.boss.world;
            ++this.shotCounter;

            if (this.shotCounter == 10) {
                world.playEvent((EntityPlayer) null, 1015, new BlockPos2(this.boss), 0);
            }
            
            if (this.shotCounter == 20) {
                double d2 = 4.0D;
                Vec3 vec3d = this.boss.getLook(1.0F);
                // Aim runs from a point 2 blocks ahead along the look vector to the target's
                // vertical middle; for example, boss x 0, look x 1 and target x 10 give d3 = 10 -
                // 2 = 8.
                double d3 = entitylivingbase.posX - (this.boss.posX + vec3d.x * 2.0D);
                double d4 = entitylivingbase.getEntityBoundingBox().minY + (double) (entitylivingbase.height / 2.0F) - (0.5D + this.boss.posY + (double) (this.boss.height / 2.0F));
                double d5 = entitylivingbase.posZ - (this.boss.posZ + vec3d.z * 2.0D);
                world.playEvent((EntityPlayer) null, 1016, new BlockPos2(this.boss), 0);
                LargeFireball entitylargefireball = new LargeFireball(world, this.boss, d3, d4, d5);
                entitylargefireball.explosionPower = 1;
                entitylargefireball.posX = this.boss.posX + vec3d.x * 2.0D;
                entitylargefireball.posY = this.boss.posY + (double) (this.boss.height / 2.0F) + 0.5D;
                entitylargefireball.posZ = this.boss.posZ + vec3d.z * 2.0D;
                world.spawnEntity(entitylargefireball);
                this.shotCounter = -40;
            }
        } else if (this.shotCounter > 0) {
            --this.shotCounter;
        }
    }
}
