/*
 * A WANDER phase that steps the entity through a path, one node at a time. activate clears the
 * path and the target. update calls moveToTarget when the target is missing, near or far, or when
 * the entity is on the ground or has collided. moveToTarget builds a path when none is active.
 * chooseWanderTarget then advances it and sets a target up to 20 above the node. When the path
 * runs out, the phase switches to HOLD.
 */
package unnamed;

import javax.annotation.Nullable;

public class WanderTask3 extends BaseBehavior {

    private NodePath navigator;
    private Vec3 target;

    public WanderTask3(PhaseController controller) {
        super(controller);
    }

    @Override
    public PhaseType getType() {
        return PhaseType.WANDER;
    }

    @Override
    public void activate() {
        navigator = null;
        target = null;
    }

    @Override
    public void update() {
        // With no target, dist stays 0, which is below 100, so the first update after activate
        // always calls moveToTarget.
        double dist = 0.0D;
        if (target != null) {
            dist = target.distanceSq(entity.posX, entity.posY, entity.posZ);
        }

        // Move on when the target is too close or too far, or when touching something
        if ((dist < 100.0D) || (dist > 22500.0D) || (entity.onGround) || (entity.collided)) {
            // The limits are squared distances: 100 is 10 units and 22500 is 150 units.
            moveToTarget();
        }
    }

    @Override
    @Nullable
    public Vec3 getOwner() {
        return target;
    }

    private void moveToTarget() {
        if (navigator == null || navigator.isFinished()) {
            // This node index and the one chosen below become the first two arguments of findPath.
            int dim = entity.findClosestNode();
            BlockPos centre = entity.world
                .getHeight(BlockPos.ORIGIN);

            Vec3 dir = null;
            EntityPlayer player;
            int searchY;
            // Looks for a player within 128 horizontally and vertically of the top block above the
            // world origin.
            if ((player = entity.world.getNearestAttackablePlayer(centre.getX(), centre.getY(), centre.getZ(),
                128.0D,
                128.0D, null, null)) != null) {
                // The Y component is zeroed, so dir points flat toward the player. A player at
                // (30, y, 40) gives (0.6, 0, 0.8), so the search point is (-24, 105, -32), 40
                // units on the side away from the player.
                dir = new Vec3(player.posX,
                    0.0D,
                    player.posZ).normalize();
                searchY = entity.findClosestNode(-dir.xCoord * 40.0D,
                    105.0D,
                    -dir.zCoord * 40.0D);
            } else {
                // With no player, the search point is 40 along +X at the height of the top block
                // above the origin.
                searchY = entity.findClosestNode(40.0D,
                    centre.getY(),
                    0.0D);
            }

            PathNode start = new PathNode(centre.getX(),
                centre.getY(),
                centre.getZ());
            this.navigator = entity.findPath(dim,
                searchY,
                start);
            // A null path leaves navigator null, so the next call tries to build one again.
            if (this.navigator != null) {
                this.navigator.advance();
            }
        }

        chooseWanderTarget();
        // This check runs after chooseWanderTarget has advanced the path, so using up the last
        // node switches the entity to HOLD.
        if ((navigator != null) && (navigator.isFinished())) {
            this.entity.getPhaseManager().setPhase(PhaseType.HOLD);
        }
    }

    private void chooseWanderTarget() {
        if (navigator != null && !navigator.isFinished()) {
            // The node is read before advance, so the target comes from the node that was current
            // on entry.
            Vec3 from = this.navigator.getCurrentPosition();
            this.navigator.advance();

            double xFrom = from.xCoord;
            double zFrom = from.zCoord;
            // nextFloat is never negative, so yCand is never below from.yCoord and the loop ends
            // on its first pass. For example, y 70 and a draw of 0.5 give 80.
            for (;;) {
                double yCand = from.yCoord + entity.getRandom().nextFloat() * 20.0F;
                if (yCand >= from.yCoord) {
                    this.target = new Vec3(xFrom,
                        yCand,
                        zFrom);
                    break;
                }
            }
        }
    }
}
