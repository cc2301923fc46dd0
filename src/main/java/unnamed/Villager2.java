package unnamed;

import javax.annotation.Nullable;

public class Villager2 extends Mob {
	public Villager2(World level) {
        super(level);
    }

    public static void registerEntityType(Registry3 attributes) {
    	Mob.registerEntityClass(attributes, Villager2.class);
    }
    
    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.VILLAGER2;
    }
    
    @Override
    protected SoundEvent getAmbientSound() {
    	super.getAmbientSound();
        return SoundEvents.VILLAGER2_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
    	super.getDeathSound();
        return SoundEvents.VILLAGER2_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
    	super.getHurtSound(source);
        return SoundEvents.VILLAGER2_HURT;
    }

	@Override
	public boolean canMate(Animal animal) {
		  // Both sides must be able to breed; the cast assumes every Villager2 and Creature2 is a
		  // Mount.
		  return animal != this && (animal instanceof Villager2 || animal instanceof Creature2) && this.canBreed() && ((Mount)animal).canBreed();
	}

	@Override
	public MobEntity createChild(MobEntity ageableMob) {
		Mob villager;
	         // Pairing with a Creature2 yields a WanderingChild instead of another Villager2.
	         if (ageableMob instanceof Creature2) {
	            villager = new WanderingChild(this.world);
	         }else {
	             villager = new Villager2(this.world);
	         }

	      Mount villager2 = villager;
	      // Traits are copied before return so the child is complete when the caller first gets
	      // it.
	      this.inheritParentTraits(ageableMob, villager2);
	      return villager2;
	   }

}
