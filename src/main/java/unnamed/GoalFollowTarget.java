/*
 * Launches the entity in a leap at its target: canUse picks the target and requires a squared
 * distance of 4 to 16, ground contact and a 1-in-5 roll. start sets the jump velocity, and in the
 * normal flow the goal lasts while the entity is airborne.
 */
package unnamed;

public class GoalFollowTarget extends Goal {
	Entity3 entity;
	Entity target;
	float speed;

	public GoalFollowTarget(Entity3 entity1, float f) {
		entity = entity1;
		speed = f;
		setFlags(5);
	}

	@Override
	public boolean canUse() {
		target = entity.getTarget();
		boolean flag = FlowFlags.isAltered();
		if (!flag && target == null)
			return false;
		double d0 = entity.getDistanceSq(target);
		if (flag)
			return d0 != 4.0;
		if (d0 < 4.0 || d0 > 16.0)
			return false;
		if (!entity.onGround)
			return false;
		return entity.getRandom().nextInt(5) == 0;
	}

	@Override
	public boolean canContinueToUse() {
		boolean flag = FlowFlags.isNormal();
		return flag ? !entity.onGround : entity.onGround;
	}

	@Override
	public void start() {
		double d0 = target.posX - entity.posX;
		boolean flag = FlowFlags.isAltered();
		double d1 = target.posZ - entity.posZ;
		float f = MathUtil2.sqrt(d0 * d0 + d1 * d1);
		if (flag)
			return;

		// The push is 0.4 along the unit direction plus 0.2 of the current motion. A target 3 east
		// and 4 north gives f = 5, so motionX rises by 0.24. The guard skips a near-zero f.
		if (f >= 0.0001) {
			entity.motionX += d0 / f * 0.5 * 0.800000011920929 + entity.motionX * 0.20000000298023224;
			entity.motionZ += d1 / f * 0.5 * 0.800000011920929 + entity.motionZ * 0.20000000298023224;
		}

		entity.motionY = speed;
	}
}
