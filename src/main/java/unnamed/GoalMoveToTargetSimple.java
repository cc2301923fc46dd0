/*
 * Sends the mob toward a position searched for near its move-vector point whenever isInRange is
 * false. start passes the stored destination to navigation, and in the normal flow the goal
 * continues until navigation finishes.
 */
package unnamed;

public class GoalMoveToTargetSimple extends Goal {
	private final MobBase mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private final double speed;

	public GoalMoveToTargetSimple(MobBase entitycreature, double d) {
		mob = entitycreature;
		speed = d;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		boolean flag = FlowFlags.isNormal();
		if (flag && mob.isInRange())
			return false;
		BlockPos2 blockpos = mob.getMoveVector();
		// The BlockPos2 is converted to a Vec3 to serve as the search centre; a null result keeps
		// the goal from starting.
		Vec3 vec3d = RandomPositionFinder.findPositionNear(mob, 16, 7,
				new Vec3(blockpos.getX(), blockpos.getY(), blockpos.getZ()));
		if (flag) {
			if (vec3d == null)
				return false;
			targetX = vec3d.xCoord;
			targetY = vec3d.yCoord;
			targetZ = vec3d.zCoord;
		}
		return true;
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
}
