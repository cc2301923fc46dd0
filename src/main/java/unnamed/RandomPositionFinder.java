/*
 * Samples up to ten random block offsets around a mob and returns the absolute position of the
 * brightest candidate that passes its filters, or null when none does. The public methods differ
 * only in the anchor direction and search mode they hand to searchPosition. findPositionNear and
 * findPositionRelativeTo derive an anchor from a target point and store it in the static
 * lastResult. findPosition passes no anchor, and findPositionDefault also snaps candidates to
 * ground level and rejects one block material.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

/**
 * Picks a random reachable position around a mob, preferring the candidate with the highest brightness value.
 */
public class RandomPositionFinder {

    /**
     * Overwritten by every findPositionNear or findPositionRelativeTo call, so this state is
     * shared by all mobs.
     */
    private static Vec3 lastResult = Vec3.ZERO;

    @Nullable
    public static Vec3 findPosition(MobBase mob, int horizontalRange, int verticalRange) {
        return findPositionInternal(mob, horizontalRange, verticalRange, null);
    }

    @Nullable
    public static Vec3 findPositionDefault(MobBase mob, int horizontalRange, int verticalRange) {
        return searchPosition(mob, horizontalRange, verticalRange, null, false);
    }

    @Nullable
    public static Vec3 findPositionNear(MobBase mob, int horizontalRange, int verticalRange, Vec3 nearTarget) {
        // Anchor points from the mob toward nearTarget; with the mob at (0,64,0) and target
        // (10,64,0) it is (10,0,0), so candidates with a negative x offset are skipped.
        lastResult = nearTarget.subtract(new Vec3(mob.posX, mob.posY, mob.posZ));
        return findPositionInternal(mob, horizontalRange, verticalRange, lastResult);
    }

    @Nullable
    public static Vec3 findPositionRelativeTo(MobBase mob, int horizontalRange, int verticalRange, Vec3 relativeTarget) {
        // Reversed anchor pointing away from relativeTarget, so candidates fall on the far side of
        // the mob from it.
        lastResult = (new Vec3(mob.posX, mob.posY, mob.posZ)).subtract(relativeTarget);
        return findPositionInternal(mob, horizontalRange, verticalRange, lastResult);
    }

    @Nullable
    private static Vec3 findPositionInternal(MobBase mob, int horizontalRange, int verticalRange, @Nullable Vec3 anchorTarget) {
        return searchPosition(mob, horizontalRange, verticalRange, anchorTarget, true);
    }

    @Nullable
    private static Vec3 searchPosition(MobBase mob, int horizontalRange, int verticalRange, @Nullable Vec3 anchorTarget, boolean useHorizontalRangeWhenLightFails) {
        PathNavigator2 navigator = mob.getNavigator();
        Random random = mob.getRandom();

        // Only restrict candidates to the target range while the mob is still close enough to it
        boolean withinTargetRange;
        if (mob.hasTargetRange()) {
            // Squared distance from the mob's floored block to its move target, padded by 4, is
            // compared with the squared sum of ranges; target range 10 and horizontal range 5 give
            // a limit of 225.
            double distanceSq = mob.getMoveVector().distanceSq(MathUtil2.floor(mob.posX), MathUtil2.floor(mob.posY), MathUtil2.floor(mob.posZ)) + 4.0;
            double maxDistance = mob.getTargetRange() + horizontalRange;
            withinTargetRange = distanceSq < maxDistance * maxDistance;
        } else {
            withinTargetRange = false;
        }

        boolean bestCandidateFound = false;

        float bestAttractiveness = -99999.0F;

        int bestHorizontalOffset = 0;

        int bestVerticalOffset = 0;

        int bestDepthOffset = 0;

        // Exactly ten attempts; skipped candidates are not retried, so the result can be null even
        // when valid positions exist.
        for (int i = 0; i < 10; i++) {

            // Uniform in [-horizontalRange, horizontalRange]; a negative range gives nextInt a
            // non-positive bound, which throws.
            int horizontalOffset = random.nextInt(2 * horizontalRange + 1) - horizontalRange;

            int verticalOffset = random.nextInt(2 * verticalRange + 1) - verticalRange;

            int depthOffset = random.nextInt(2 * horizontalRange + 1) - horizontalRange;

            // Skip offsets pointing against the anchor direction
            if (anchorTarget != null && horizontalOffset * anchorTarget.xCoord + depthOffset * anchorTarget.zCoord < 0.0D) {
                continue;
            }

            // Bias the offset back towards the move target
            if (mob.hasTargetRange() && horizontalRange > 1) {
                BlockPos2 entityMoveVector = mob.getMoveVector();

                if (mob.posX > entityMoveVector.getX()) {
                    // The horizontalRange > 1 guard keeps this bound at least 1; with a range of 3
                    // the bound is 1, so the bias is always 0.
                    horizontalOffset -= random.nextInt(horizontalRange / 2);
                } else {
                    horizontalOffset += random.nextInt(horizontalRange / 2);
                }

                if (mob.posZ > entityMoveVector.getZ()) {
                    depthOffset -= random.nextInt(horizontalRange / 2);
                } else {
                    depthOffset += random.nextInt(horizontalRange / 2);
                }
            }

            // After biasing, offsets can lie outside the requested range.
            BlockPos2 candidatePosition = new BlockPos2(horizontalOffset + mob.posX, verticalOffset + mob.posY, depthOffset + mob.posZ);

            if (withinTargetRange && !mob.isWithinRange(candidatePosition)) {
                continue;
            }

            if (!navigator.isValidPosition(candidatePosition)) {
                continue;
            }

            if (!useHorizontalRangeWhenLightFails) {
                // Snapping changes only the position used for the material and brightness checks;
                // the returned position is rebuilt from the stored offsets.
                candidatePosition = getGroundLevel(candidatePosition, mob);
                if (isAir(candidatePosition, mob)) {
                    continue;
                }
            }

            float lightBrightness = mob.getBrightness(candidatePosition);

            // The strict comparison keeps the earliest of equally bright candidates, and the
            // -99999 start lets any real brightness win.
            if (lightBrightness > bestAttractiveness) {
                bestAttractiveness = lightBrightness;

                bestHorizontalOffset = horizontalOffset;

                bestVerticalOffset = verticalOffset;

                bestDepthOffset = depthOffset;

                bestCandidateFound = true;
            }
        }

        if (bestCandidateFound) {
            // Rebuilt from the mob's unfloored coordinates, so the result keeps its fractional
            // part.
            return new Vec3(bestHorizontalOffset + mob.posX, bestVerticalOffset + mob.posY, bestDepthOffset + mob.posZ);
        }

        return null;
    }

    /**
     * Moves the position past solid blocks, stopping at the world's maximum height.
     */
    private static BlockPos2 getGroundLevel(BlockPos2 pos, MobBase mob) {

        // A non-solid starting block is kept as is; otherwise scanning starts one block higher.
        BlockPos2 current = !mob.world.getBlockState(pos).getMaterial().isSolidBlock() ? pos : pos.up();

        // Climbs while blocks are solid, so the result is the first non-solid block or the first
        // block at the world height.
        for (; current.getY() < mob.world.getHeight() && mob.world.getBlockState(current).getMaterial().isSolidBlock(); current = current.up()) {
        }

        return current;
    }

    /**
     * Checks whether the block at the given position is of the excluded kind.
     */
    private static boolean isAir(BlockPos2 pos, MobBase mob) {
        // Compares the material by identity against a single constant.
        return mob.world.getBlockState(pos).getMaterial() == BlockBehavior.SLAB_WOOD;
    }
}
