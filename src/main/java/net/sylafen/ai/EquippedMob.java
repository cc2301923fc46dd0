/*
 * Defines a bow-wielding skeleton variant at 1.5 times its parent's size, with raised health,
 * speed and damage and a spawn-time effect. Its projectile objects get extra knockback and two
 * added effects. registerEntity hands the class to Entity3.registerMob.
 */
package net.sylafen.ai;

import javax.annotation.Nullable;

import unnamed.ArrowEntity;
import unnamed.Attributes2;
import unnamed.Entity3;
import unnamed.EquipmentSlot;
import unnamed.ItemStack;
import unnamed.ItemStack2;
import unnamed.Items;
import unnamed.Marker4;
import unnamed.ParticleEmitter;
import unnamed.Registry2;
import unnamed.SkeletonBase;
import unnamed.Tier;
import unnamed.TimeWeight;
import unnamed.World;


public class EquippedMob extends SkeletonBase {

    public EquippedMob(World worldIn) {
        super(worldIn);
        // Scales the width and height the superclass constructor set, so the parent's size must
        // already be in place.
        this.setSize(this.width * 1.5f, this.height * 1.5f);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(250D);
        this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.4D);
        this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(10D);
    }

    public static void registerEntity(Registry2 entityRegistry) {
        Entity3.registerMob(entityRegistry, EquippedMob.class);
    }

    @Override
    @Nullable
    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata) {
        livingdata = super.finalizeSpawn(difficulty, livingdata);
        addEffect(new ItemStack2(Tier.RESISTANCE, Integer.MAX_VALUE, 1));
        return livingdata;
    }
    
    @Override
    protected void populateDefaultEquipment(TimeWeight difficulty) {
        super.populateDefaultEquipment(difficulty);
        // This runs after the superclass call, so the bow replaces whatever the superclass put in
        // the main hand.
        this.setItemInSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
    }

    @Override
    protected ArrowEntity createNavigation(float distanceFactor) {
        // Adds 3 to distanceFactor before the superclass builds the object, then adjusts the
        // returned object before handing it back.
        ArrowEntity pathnavigateflying = super.createNavigation(distanceFactor + 3);
        pathnavigateflying.setKnockbackStrength(4);
        ((ParticleEmitter) pathnavigateflying).addEffect(new ItemStack2(Tier.POISON));
        ((ParticleEmitter) pathnavigateflying).addEffect(new ItemStack2(Tier.SLOWNESS, 200));
        return pathnavigateflying;
    }

}
