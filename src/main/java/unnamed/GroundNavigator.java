/*
 * Steers an entity along a path, measuring from its mid-height and skipping ahead when a straight
 * line to a later point is clear. pruneNodes moves the path's current index forward, isPathClear
 * ray-traces the level between two points, and isValidPosition tests whether a block's material is
 * solid.
 */
package unnamed;

public class GroundNavigator extends PathNavigator2 {

	public GroundNavigator(Entity3 entity, World world) {
		super(entity, world);
	}

	@Override
	protected PathFinder2 createNodeEvaluator() {
		// Keeps the node finder in the pathFinder field as well as wrapping it in the returned
		// evaluator.
		this.pathFinder = new PathNodeFinder();
		return new PathFinder2(this.pathFinder);
	}

	@Override
	protected boolean canUpdatePath() {
		return canNavigate();
	}

	/**
	 * Returns the entity's position raised by half its height.
	 */
	@Override
	protected Vec3 getEntityPosition() {
		return new Vec3(entity.posX, entity.posY + entity.height * 0.5D, entity.posZ);
	}

	@Override
	protected void pruneNodes() {
		Vec3 position = getEntityPosition();
		boolean c = Flags.isFlagC();
		// Squared width, compared with squared distance so no square root is needed; a width of
		// 0.6 gives 0.36.
		float maxDistance = entity.width * entity.width;
		double distance = position.distanceSquared(this.path.getPositionAt(entity, this.path.getCurrentIndex()));
		int last;
		if (!c) {
			last = distance < maxDistance ? -1 : distance == maxDistance ? 0 : 1;
		} else {
			if (distance < maxDistance) {
				this.path.advance();
			}
			// Looks at most six points ahead, clamped to the path's last index, so a path of 4
			// points from index 0 gives 3.
			last = Math.min(this.path.getCurrentIndex() + 6, this.path.getPathLength() - 1);
		}
		// Skip ahead to the furthest of the next points that is near and directly reachable
		for (int j = last; j > this.path.getCurrentIndex(); --j) {
			Vec3 pathPoint = this.path.getPositionAt(entity, j);
			if (!c) {
				return;
			}
			// Points farther than 6 blocks away (36 squared) are never chosen as a skip target.
			if (pathPoint.distanceSquared(position) > 36.0D) {
				continue;
			}
			if (isPathClear(position, pathPoint, 0, 0, 0)) {
				this.path.setCurrentIndex(j);
				break;
			}
		}
		// Stuck detection runs after pruning, using the same mid-height position.
		checkForStuck(position);
	}

	@Override
	protected boolean isPathClear(Vec3 Vec3a, Vec3 Vec3b, int i, int j, int k) {
		boolean c = Flags.isFlagC();
		// The end point is raised by half the entity's height, matching the mid-height start point
		// from getEntityPosition.
		AiContext rayTrace = this.level.rayTraceBlocks(Vec3a, new Vec3(Vec3b.xCoord, Vec3b.yCoord + this.entity.height * 0.5D, Vec3b.zCoord), false, true, false);
		return c && rayTrace == null || rayTrace != null && rayTrace.hand == HitType.MISS;
	}

	@Override
	public boolean isValidPosition(BlockPos2 blockPosition) {
		boolean c = Flags.isFlagC();
		boolean solid = this.level.getBlockState(blockPosition).getMaterial().isSolidBlock();
		return c ? !solid : solid;
	}
}
