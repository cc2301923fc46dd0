/*
 * Runs a charge-and-shoot loop for a Creeper owner, spawning a LargeFireball 1 block ahead along
 * the look vector. The phase is read through ReinforcedMob.computeSpawnIndex(), which returns 0
 * exactly when the phase is nonzero. As a result, the early return applies outside phase 0, and
 * shooting happens only in phase 0.
 */
package net.sylafen.ai;

import unnamed.BlockPos2;
import unnamed.Entity;
import unnamed.EntityGoal;
import unnamed.EntityPlayer;
import unnamed.LargeFireball;
import unnamed.Vec3;
import unnamed.World;

class FireballGoal extends EntityGoal {

    private final Creeper owner;
    /**
     * Counts up while the target is in range and visible: 10 plays event 1015, and 20 fires and
     * resets the counter to -40, so later shots are 60 qualifying ticks apart.
     */
    public int shotCounter;

    public FireballGoal(Creeper ownerIn) {
        this.owner = ownerIn;
    }
    
    @Override
    public boolean canUse() {
        return this.owner.getAttackTarget() != null; 
    }
    
    @Override
    public void start() {
        this.shotCounter = 0;
    }
    
    @Override
    public void tick() {
        // This is read on every tick, so a phase change made elsewhere, as GuardMob does, stops
        // shooting on the next tick.
        int spawnIndex = ReinforcedMob.computeSpawnIndex();
        Entity entitylivingbase = this.owner.getAttackTarget();
        double range = 64.0D;
        double distanceSq = entitylivingbase.getDistanceSq(this.owner);

        // Outside phase 0 the counter only drops while the target is out of range
        if (spawnIndex == 0) {
            if (distanceSq > 4096.0D && this.shotCounter > 0) {
                --this.shotCounter;
            }
            return;
        }

        // The target must be within 64 blocks and canEntityBeSeen must hold for it.
        if (distanceSq < 4096.0D && this.owner.canEntityBeSeen(entitylivingbase)) {
            
            World world = this.owner.world;
            ++this.shotCounter;

            if (this.shotCounter == 10) {
                world.playEvent((EntityPlayer) null, 1015, new BlockPos2(this.owner), 0);
            }
            
            if (this.shotCounter == 20) {
                double d2 = 4.0D;
                Vec3 vec3d = this.owner.getLook(1.0F);
                // Aim runs from the spawn point to the target's vertical middle; for example,
                // owner x 5, look x 1 and target x 12 give d3 = 12 - 6 = 6.
                double d3 = entitylivingbase.posX - (this.owner.posX + vec3d.x * 1.0D);
                double d4 = entitylivingbase.getEntityBoundingBox().minY + (double) (entitylivingbase.height / 2.0F) - (0.5D + this.owner.posY + (double) (this.owner.height / 2.0F));
                double d5 = entitylivingbase.posZ - (this.owner.posZ + vec3d.z * 1.0D);
                world.playEvent((EntityPlayer) null, 1016, new BlockPos2(this.owner), 0);
                LargeFireball entitylargefireball = new LargeFireball(world, this.owner, d3, d4, d5);
                entitylargefireball.explosionPower = 1;
                entitylargefireball.posX = this.owner.posX + vec3d.x * 1.0D;
                entitylargefireball.posY = this.owner.posY + (double) (this.owner.height / 2.0F) + 0.5D;
                entitylargefireball.posZ = this.owner.posZ + vec3d.z * 1.0D;
                world.spawnEntity(entitylargefireball);
                this.shotCounter = -40;
            }
        } else if (this.shotCounter > 0) {
            --this.shotCounter;
        }
    }
}
