/*
 * Defines a mob scaled to 1.5 times its parent's size with 350 health, five goals on the goal
 * selector and two on the target selector. Building its goals also rewrites ReinforcedMob's shared
 * phase when Entity2.current() is non-null. That change turns off both fireball goals and the
 * WatcherMob hunger effect.
 */
package net.sylafen.ai;

import unnamed.AngryMob;
import unnamed.Attributes2;
import unnamed.Entity2;
import unnamed.Entity3;
import unnamed.EntityPlayer;
import unnamed.GoalMoveToTargetSimple;
import unnamed.NearbyTypeTargetGoal;
import unnamed.NearestTargetGoal;
import unnamed.NearestTargetGoal2;
import unnamed.RandomCircleTask;
import unnamed.RangedAttackGoal;
import unnamed.Registry2;
import unnamed.WanderTask;
import unnamed.World;

public class GuardMob extends AngryMob {

    public GuardMob(World worldIn) {
        super(worldIn);
        // Scales the dimensions left by the superclass constructor.
        this.setSize(this.width * 1.5f, this.height * 1.5f);
    }

    public static void registerEntity2(Registry2 entityRegistry) {
        Entity3.registerMob(entityRegistry, GuardMob.class);
    }

    @Override
    protected void registerGoals() {
        // RangedAttackGoal is given the highest priority (4) of these goals.
        this.goalSelector.addGoal(4, new RangedAttackGoal(this));
        // This is read before the phase changes. Phase 0 gives 119, so the phase becomes 120, and
        // any other phase gives 0, so it becomes 1; either way the new phase is nonzero.
        int spawnIndex = ReinforcedMob.computeSpawnIndex();
        this.goalSelector.addGoal(5, new GoalMoveToTargetSimple(this, 1D));
        this.goalSelector.addGoal(7, new WanderTask(this, 1D, 0.0F));
        this.goalSelector.addGoal(8, new NearestTargetGoal(this, EntityPlayer.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomCircleTask(this));

        this.targetSelector.addGoal(1, new NearbyTypeTargetGoal(this, true, new Class[0]));
        this.targetSelector.addGoal(2, new NearestTargetGoal2(this, EntityPlayer.class, true));
        if (Entity2.current() != null) {
            ReinforcedMob.setPhase(spawnIndex + 1);
        }
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();

        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(350D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(10D);
    }

}
