/*
 * Defines a fire-immune SkeletonBase mob with its own loot table and sounds, a stone sword, no
 * added enchantments and a base attack damage of 4.0 set at spawn. Successful hits add a WITHER
 * effect, its ArrowEntity is set on fire, and a kill by a powered FuseMob can yield one extra
 * skull.
 */
package unnamed;

import javax.annotation.Nullable;

public class ArmoredMount extends SkeletonBase {

	public ArmoredMount(World worldIn) {
		super(worldIn);
		// Hitbox 0.70 wide by 2.4 tall; the eyes at 2.1 sit just below the top.
		this.setSize(0.70f, 2.4f);
		this.isImmuneToFire = true;
	}
	
	public static void register(Registry2 registry) {
		Entity3.register(registry, ArmoredMount.class);
	}

	@Override
	@Nullable
	protected NamespacedId getDefaultLootTable() {
		return LootTables.ARMORED_MOUNT;
	}
	
	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.ARMORED_MOUNT_AMBIENT;
	}
	
	@Override
	protected SoundEvent getHurtSound(DamageSource2 damageSourceIn) {
		return SoundEvents.ARMORED_MOUNT_HURT;
	}
	
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.ARMORED_MOUNT_DEATH;
	}
	
	@Override
	SoundEvent getSwimSound() {
		return SoundEvents.ARMORED_MOUNT_SWIM;
	}
	
	@Override
	public void onDeath(DamageSource2 cause)
    {
       super.onDeath(cause);

        // Extra drop only when killed by a powered FuseMob that may still cause one
        Entity2 killer = cause.getTrueSource();

        if (!(killer instanceof FuseMob))
        {
            return;
        }

        killer = cause.getTrueSource();

        FuseMob creeper = (FuseMob)killer;

        if (!creeper.isPowered())
        {
            return;
        }

        if (!creeper.canExplodeNow())
        {
            return;
        }

        // The skull drops only after the killer passes three checks: it is a FuseMob, it is
        // powered, and canExplodeNow returns true; incrementCooldown is then called on it once for
        // each drop.
        creeper.incrementCooldown();
        this.dropItem(new ItemStack(Items.SKULL, 1, 1), 0.0F);
    }
	
	@Override
	protected void populateDefaultEquipment(TimeWeight difficulty) {

		// super is not called here, so the stone sword is the only equipment this step sets.
		this.setItemInSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE_SWORD));

}
	@Override
	protected void populateEnchantments(TimeWeight difficulty) { }
	
	@Override    @Nullable    public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata) {
	Marker4 livingdatacreeper = super.finalizeSpawn(difficulty, livingdata);
	// This is set after super.finalizeSpawn, so 4.0 replaces whatever base damage the superclass
	// spawn step left.
	this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(4.0D);
	this.updateAttributes();

	return livingdatacreeper;
}
	@Override
	public float getEyeHeight()
    {
        return 2.1F;
    }
	
	@Override
	public boolean attackEntity(Entity2 entityIn)
    {
        // The effect is added only when the superclass attack succeeds and the target is an
        // Entity; the return value passes on super's result unchanged.
        if (super.attackEntity(entityIn))
        {
            if (entityIn instanceof Entity)
            {
                ((Entity)entityIn).addEffect(new ItemStack2(Tier.WITHER, 200));
            }
           return true;
        }
        else
        {
           return false;
        }
    }
	
	@Override
	 protected ArrowEntity createNavigation(float nc) {
		ArrowEntity pathnavigate = super.createNavigation(nc);
		// Its arrows leave aflame, burning 100 seconds.
		pathnavigate.setFire(100);
	      return pathnavigate;
	 }
}
