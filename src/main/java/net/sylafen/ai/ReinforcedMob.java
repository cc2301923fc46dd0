/*
 * Defines a fire-immune Slime boss and holds the static phase shared across this package. Phase 0
 * enables the fireball goals and the WatcherMob hunger effect, and any nonzero value disables
 * them. computeSpawnIndex maps the phase to 119 or 0 for callers that test the opposite way.
 * setSize keeps max health at 400 and scales speed with size. It resets health and experience only
 * in phase 0.
 */
package net.sylafen.ai;

import javax.annotation.Nullable;

import unnamed.Attributes2;
import unnamed.Entity3;
import unnamed.Marker4;
import unnamed.Registry2;
import unnamed.Slime;
import unnamed.TimeWeight;
import unnamed.World;

public class ReinforcedMob extends Slime {
    /**
     * There is one value for the whole program, not one per mob; GuardMob writes it and the goals
     * read it.
     */
    private static int phase = 0;

    static {
        if (getPhase() != 0) {
            setPhase(21);
        }
    }
    
    public ReinforcedMob(World worldIn) {
        super(worldIn);
        this.isImmuneToFire = true;
    }

    public static void registerEntity(Registry2 entityRegistry) {
        Entity3.registerMob(entityRegistry, ReinforcedMob.class);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();

        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(400D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(10D);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(3, new BossFireballGoal(this));
    }

    @Override
    protected void setSize(int size, boolean resetHealth) {
        this.dataManager.set(SIZE, Integer.valueOf(size));
        // Size 3, as finalizeSpawn forces, gives 0.51 x 3 x 1.5, about 2.295, for both dimensions,
        // and a speed of 0.2 + 0.3 = 0.5.
        this.setSize(0.51000005F * (float) size* 1.5f, 0.51000005F * (float) size * 1.5f);
        int spawnIndex = computeSpawnIndex();
        this.setPosition(this.posX, this.posY, this.posZ);
        // Max health keeps the boss value of 400 at every size.
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(400D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.2F + 0.1F * (float) size);

        // When the phase is not 0, the method stops here, so health is not reset and experienceValue keeps its
        // old value.
        if (spawnIndex == 0) {
            return;
        }

        // Max health was set to 400 just above, so a reset fills health to 400.
        if (resetHealth) {
            this.setHealth(this.getMaxHealth());
        }

        this.experienceValue = size;
    }

    @Override
    @Nullable
    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata) {
        livingdata = super.finalizeSpawn(difficulty, livingdata);
        this.setSize(3, true);
        return livingdata;
    }

    @Override
    protected void jump() {
        this.motionY = 0.7199999868869782D;
        this.isAirBorne = true;
    }
    
    public static void setPhase(int newPhase) {
        phase = newPhase;
    }
    
    public static int getPhase() {
        return phase;
    }
    
    // 119 while the phase is 0, otherwise 0
    public static int computeSpawnIndex() {
        return getPhase() == 0 ? 119 : 0;
    }
    
}
