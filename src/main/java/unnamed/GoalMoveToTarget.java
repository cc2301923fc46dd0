/*
 * Wanders the mob to a randomly chosen position. canUse applies the idle-time and 1-in-chance
 * gates, then stores a destination from findTarget. start hands that destination to navigation at
 * the given speed, and in the normal flow the goal continues until navigation finishes.
 */
package unnamed;

import javax.annotation.Nullable;

public class GoalMoveToTarget extends Goal {
	protected final MobBase mob;
	protected double targetX;
	protected double targetY;
	protected double targetZ;
	protected final double speed;
	protected int chance;
	protected boolean done;

	public GoalMoveToTarget(MobBase entitycreature, double d) {
		this(entitycreature, d, 120);
	}

	/**
	 * chance defaults to 120, so an eligible mob passes the roll on about one canUse call in 120.
	 */
	public GoalMoveToTarget(MobBase entitycreature, double d, int i) {
		mob = entitycreature;
		speed = d;
		chance = i;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		boolean flag = FlowFlags.isNormal();
		if (flag && !done) {
			if (mob.getIdleTime() >= 100)
				return false;
			if (mob.getRandom().nextInt(chance) != 0)
				return false;
		}
		Vec3 vec3d = findTarget();
		if (flag) {
			if (vec3d == null)
				return false;
			targetX = vec3d.xCoord;
			targetY = vec3d.yCoord;
			targetZ = vec3d.zCoord;
			done = false;
		}
		return true;
	}

	@Nullable
	protected Vec3 findTarget() {
		return RandomPositionFinder.findPosition(mob, 10, 7);
	}

	@Override
	public boolean canContinueToUse() {
		boolean flag = FlowFlags.isAltered();
		boolean finished = mob.getNavigation().isDone();
		return flag ? finished : !finished;
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(targetX, targetY, targetZ, speed);
	}

	/**
	 * Lets the next canUse skip the idle and chance checks; done is cleared again once a
	 * destination is found.
	 */
	public void setDone() {
		done = true;
	}

	public void setChance(int i) {
		chance = i;
	}
}
