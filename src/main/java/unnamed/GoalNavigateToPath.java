/*
 * Narrows the inherited seek task to FuelSource targets for an untamed navigator, gated by a
 * strength roll. It also clears the owner's attack target before each start and each tick.
 */
package unnamed;

class GoalNavigateToPath extends SeekTargetTask {
	final GazerEntity navigator2;
	private final GazerEntity navigation;

	public GoalNavigateToPath(GazerEntity owner, GazerEntity navigator, Class class1, float f, double d, double d1) {
		super(navigator, class1, f, d, d1);
		this.navigator2 = owner;
		this.navigation = navigator;
	}

	@Override
	public boolean canUse() {
		boolean flag = FlowFlags.isNormal();
		boolean result = super.canUse();
		if (!flag)
			return result;
		if (!result)
			return false;
		if (!(target instanceof FuelSource))
			return false;
		if (navigation.isTamed())
			return false;
		return checkChance((FuelSource) target);
	}

	// stronger sources are more likely to be avoided
	private boolean checkChance(FuelSource source) {
		boolean flag = FlowFlags.isNormal();
		int strength = source.getStrength();
		if (!flag)
			return (strength & 1) != 0;
		// nextInt(5) yields 0 to 4, so strength 2 passes 3 times in 5, strength 4 or more always
		// passes, and strength 0 passes once in 5.
		return strength >= this.navigator2.random.nextInt(5);
	}

	@Override
	public void start() {
		this.navigator2.setAttackTarget((Entity) null);
		super.start();
	}

	@Override
	public void tick() {
		this.navigator2.setAttackTarget((Entity) null);
		super.tick();
	}
}
