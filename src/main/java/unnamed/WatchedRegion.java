/*
 * Creature target goal that, on start, may run interactNearby and filters which mobs reach the
 * parent's interactWith.
 */
package unnamed;

class WatchedRegion extends NearbyTypeTargetGoal {
	final EntityCreature region;

	public WatchedRegion(final EntityCreature creature) {
		super(creature, false, new Class[0]);
		this.region = creature;
	}

	@Override
	public void start() {
		super.start();
		// For an adult creature with Scope0 inactive, this returns without stopping; otherwise the
		// goal stops right after start.
		if (!Scope0.active()) {
			if (!this.region.isChild())
				return;
			this.interactNearby();
		}
		this.stop();
	}

	@Override
	protected void interactWith(final MobBase mob, final Entity entity) {
		final boolean flag = Scope0.enabled();
		boolean age = mob instanceof EntityCreature;
		// With Scope0 enabled, only adult EntityCreature mobs reach the parent; otherwise only
		// mobs that are not EntityCreature do.
		if (flag) {
			if (!age)
				return;
			age = mob.isChild();
		}
		if (!age)
			super.interactWith(mob, entity);
	}
}
