/*
 * Defines a SkeletonBase mob with its own loot table and sounds whose tryAddGoals succeeds only
 * under open sky, and which adds a SLOWNESS effect to each ArrowEntity it creates that is a
 * ParticleEmitter.
 */
package unnamed;

import javax.annotation.Nullable;

public class AvoidingMob extends SkeletonBase {

	public AvoidingMob(World worldIn) {
		super(worldIn);
	}

	public static void register(Registry2 registry) {
		Entity3.register(registry, AvoidingMob.class);
	}
	
	@Override
	public boolean tryAddGoals() {
		// Both conditions must hold: if super succeeds but the block at the mob's position cannot
		// see the sky, the result is still false.
		if (!super.tryAddGoals()) return false;
		else if (!this.world.canSeeSky(new BlockPos2(this))) return false;
		else return true;
	}
	
	@Override
	@Nullable
	protected NamespacedId getDefaultLootTable() {
		return LootTables.AVOIDING_MOB;
	}
	
	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.AVOIDING_MOB_AMBIENT;
	}
	
	@Override
	protected SoundEvent getHurtSound(DamageSource2 damageSourceIn) {
		return SoundEvents.AVOIDING_MOB_HURT;
	}
	
	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.AVOIDING_MOB_DEATH;
	}
	@Override
	SoundEvent getSwimSound() {
		return SoundEvents.AVOIDING_MOB_SWIM;
	}
	
	@Override
	 protected ArrowEntity createNavigation(float nc) {
		// An arrow that is not a ParticleEmitter is returned without the added effect.
		ArrowEntity pathnavigate = super.createNavigation(nc);
		// The effect lasts 30*20 = 600 ticks, which is 30 seconds, and applies only when the
		// arrow is a tipped arrow.
		if (pathnavigate instanceof ParticleEmitter) {((ParticleEmitter)pathnavigate).addEffect(new ItemStack2(Tier.SLOWNESS, 30*20));}
	      return pathnavigate;
	 }

}
