/*
 * Defines a breedable mount variant with its own loot table and sounds. It can pair with another
 * Villager2 or with a DyeableAnimal. createChild chooses the offspring class from the partner's
 * type, then passes the partner and child to inheritParentTraits.
 */
package unnamed;

import javax.annotation.Nullable;

public class Villager2 extends ChestMount {
	public Villager2(World level) {
        super(level);
    }

    public static void registerEntityType(Registry2 attributes) {
    	// The class is registered through Entity3.registerEntityClass with the supplied registry.
    	Entity3.registerEntityClass(attributes, Villager2.class);
    }
    
    @Override
    @Nullable
    protected NamespacedId getLootTable() {
        return LootTables.VILLAGER2;
    }
    
    @Override
    protected SoundEvent getAmbientSound() {
    	// The parent's sound getter still runs, but its result is discarded in favour of this
    	// class's own sound; the death and hurt getters below do the same.
    	super.getAmbientSound();
        return SoundEvents.VILLAGER2_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
    	super.getDeathSound();
        return SoundEvents.VILLAGER2_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource2 source) {
    	super.getHurtSound(source);
        return SoundEvents.VILLAGER2_HURT;
    }

	@Override
	public boolean canPairWith(OwnableEntity animal) {
		  // Both sides must be able to breed; the cast assumes every Villager2 and DyeableAnimal is a
		  // TameableMount.
		  return animal != this && (animal instanceof Villager2 || animal instanceof DyeableAnimal) && this.canBreed() && ((TameableMount)animal).canBreed();
	}

	@Override
	public MobEntity createChild(MobEntity ageableMob) {
		ChestMount villager;
	         // Pairing with a DyeableAnimal yields a Mule instead of another Villager2.
	         if (ageableMob instanceof DyeableAnimal) {
	            villager = new Mule(this.world);
	         }else {
	             villager = new Villager2(this.world);
	         }

	      // ChestMount is assigned to TameableMount without a cast.
	      TameableMount villager2 = villager;
	      // Traits are applied from the partner to the child before the child is returned.
	      this.inheritParentTraits(ageableMob, villager2);
	      return villager2;
	   }

}
