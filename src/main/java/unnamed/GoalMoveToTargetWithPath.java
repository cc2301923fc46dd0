/*
 * Moves the mob when it is burning or has an attacker. A burning mob first heads for the nearest
 * SLAB_WOOD block found by findPath; otherwise setTarget picks a random position. start sends
 * navigation to the stored coordinates, and in the normal flow the goal continues until navigation
 * finishes.
 */
package unnamed;

import javax.annotation.Nullable;

public class GoalMoveToTargetWithPath extends Goal {
	protected final MobBase mob;
	protected double targetX;
	protected double targetY;
	protected double targetZ;
	protected double speed;

	public GoalMoveToTargetWithPath(MobBase entitycreature, double d) {
		mob = entitycreature;
		speed = d;
		setFlags(1);
	}

	@Override
	public boolean canUse() {
		boolean flag = FlowFlags.isNormal();
		if (!flag)
			return mob.isBurning();
		if (mob.getAttacker() == null && !mob.isBurning())
			return false;
		// Burning takes priority over the attacker case: the block search runs first, and a random
		// position is used only when no block is found.
		if (mob.isBurning()) {
			BlockPos2 blockpos = findPath(mob.world, mob, 5, 4);
			if (blockpos != null) {
				targetX = blockpos.getX();
				targetY = blockpos.getY();
				targetZ = blockpos.getZ();
				return true;
			}
		}
		return setTarget();
	}

	protected boolean setTarget() {
		boolean flag = FlowFlags.isAltered();
		Vec3 vec3d = RandomPositionFinder.findPosition(mob, 5, 4);
		if (!flag) {
			if (vec3d == null)
				return false;
			targetX = vec3d.xCoord;
			targetY = vec3d.yCoord;
			targetZ = vec3d.zCoord;
		}
		return true;
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(targetX, targetY, targetZ, speed);
	}

	@Override
	public boolean canContinueToUse() {
		boolean flag = FlowFlags.isAltered();
		boolean finished = mob.getNavigation().isDone();
		return flag ? finished : !finished;
	}

	// nearest matching block around the entity, or null
	@Nullable
	private BlockPos2 findPath(World iblockaccess, Entity2 entity, int i, int j) {
		BlockPos2 chunkcoordinates = new BlockPos2(entity);
		boolean flag = FlowFlags.isAltered();
		int l = chunkcoordinates.getX();
		int i1 = chunkcoordinates.getY();
		int j1 = chunkcoordinates.getZ();
		// The starting best squared distance is 5*5*4*2 = 200, which exceeds the farthest point in
		// the box (25+16+25 = 66), so every matching block qualifies.
		float f = i * i * j * 2;
		BlockPos2 chunkcoordinates1 = null;
		MutableBlockPos blockpos$mutableblockpos = new MutableBlockPos();
		int k1 = l - i;

		scan:
		while (true) {
			// bound is reset to k1 on each pass of scan, so this test ends the x sweep from l-i to
			// l+i. Within a pass, the same variable is reused as the z start.
			int bound = k1;
			while (bound <= l + i) {
				int l1 = i1 - j;
				while (true) {
					if (l1 <= i1 + j) {
						bound = j1 - i;
						// the altered flow never visits a block
						if (flag)
							break;
						for (int i2 = bound; i2 <= j1 + i; i2++) {
							blockpos$mutableblockpos.setXyz(k1, l1, i2);
							BlockState iblockstate = iblockaccess.getBlockState(blockpos$mutableblockpos);
							if (iblockstate.getBehavior() == BlockBehavior.SLAB_WOOD) {
								float f1 = (k1 - l) * (k1 - l) + (l1 - i1) * (l1 - i1) + (i2 - j1) * (i2 - j1);
								// Strict less-than keeps the first block met in x, y, z order when
								// distances tie. For example, offset (1,0,2) gives a distance of
								// 5.
								if (f1 < f) {
									f = f1;
									chunkcoordinates1 = new BlockPos2(blockpos$mutableblockpos);
								}
							}
						}
						l1++;
						continue;
					}
					k1++;
					if (flag)
						return chunkcoordinates1;
					continue scan;
				}
			}
			return chunkcoordinates1;
		}
	}
}
