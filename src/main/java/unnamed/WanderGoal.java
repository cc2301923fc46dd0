/*
 * Flying-monster goal that picks random points to fly toward. canUse checks the move control's
 * wanted position to see whether a new point is needed. start picks one within 16 blocks on each
 * axis. canContinueToUse returns false, so each run sets one target and ends.
 */
package unnamed;

import java.util.Random;

class WanderGoal extends Goal {
	private final FlyingMonster mob;

	public WanderGoal(FlyingMonster mob) {
		this.mob = mob;
		this.setFlags(1);
	}

	@Override
	public boolean canUse() {
		Camera movementcontrols = this.mob.getMoveControl();
		boolean alternate = RuntimeFlags.alternate();
		// With no wanted position there is nothing to reach, so a new point is picked at once.
		if (!alternate && !movementcontrols.hasWanted()) {
			return true;
		}

		double d1 = movementcontrols.getWantedX() - this.mob.posX;
		double d2 = movementcontrols.getWantedY() - this.mob.posY;
		double d3 = movementcontrols.getWantedZ() - this.mob.posZ;
		// Squared distance, so 1.0 and 3600.0 are compared as squared bounds.
		double distance = d1 * d1 + d2 * d2 + d3 * d3;
		if (alternate) {
			return distance != 1.0D;
		}

		// a new spot is picked once the current one is reached or lies more than 60 blocks away
		return distance < 1.0D || distance > 3600.0D;
	}

	@Override
	public boolean canContinueToUse() {
		return false;
	}

	@Override
	public void start() {
		Random random = this.mob.getRandom();
		// nextFloat in [0,1) becomes an offset in [-16,16); for example, 0.75 gives +8.
		double d1 = this.mob.posX + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
		double d2 = this.mob.posY + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
		double d3 = this.mob.posZ + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
		this.mob.getMoveControl().setWantedPosition(d1, d2, d3, 1.0D);
	}
}
