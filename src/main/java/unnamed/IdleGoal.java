/*
 * An always-runnable slime goal that, each tick, sets the move control's speed scale back to 1.0.
 */
package unnamed;

class IdleGoal extends Goal {
	private final Slime mob;

	public IdleGoal(Slime mob) {
		this.mob = mob;
		this.setFlags(5);
	}

	@Override
	public boolean canUse() {
		return true;
	}

	@Override
	public void tick() {
		((RotationGoal) this.mob.getMoveControl()).setSpeedScale(1.0D);
	}
}
