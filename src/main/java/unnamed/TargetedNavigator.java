package unnamed;

import javax.annotation.Nullable;

/**
 * The navigator of a mob that climbs walls ({@link ForestAnimal}): where no path leads to the spot
 * or entity it was sent to, it heads straight for it and climbs over what stands in the way.
 */
public class TargetedNavigator extends MobPathNavigator {
    @Nullable
    private BlockPos2 targetPos;

    public TargetedNavigator(Entity3 entity, World world) {
        super(entity, world);
    }

    @Override
    public NodePath createPath(BlockPos2 pos) {
        // Remembered before pathing, so tick can head straight there when no path comes.
        this.targetPos = pos;
        return super.createPath(pos);
    }

    @Override
    public NodePath getPathToEntity(Entity2 target) {
        this.targetPos = new BlockPos2(target);
        return super.getPathToEntity(target);
    }

    @Override
    public void tick() {
        // With a path the navigator runs as usual; the straight walk is only the fallback.
        if (!this.noPath()) {
            super.tick();
            return;
        }
        if (this.targetPos == null) {
            return;
        }
        // At least 1, so a small mob still counts as arrived within one block horizontally.
        double reach = Math.max(this.entity.width * this.entity.width, 1.0D);
        double dx = this.targetPos.getX() + 0.5D - this.entity.posX;
        double dz = this.targetPos.getZ() + 0.5D - this.entity.posZ;
        // Arrived when close horizontally and less than a block above the spot; the target is then
        // dropped so the walk stops.
        if (dx * dx + dz * dz < reach && (this.entity.posY <= this.targetPos.getY() || this.entity.posY - this.targetPos.getY() < 1.0D)) {
            this.targetPos = null;
        } else {
            this.entity.getMoveControl().moveTo(this.targetPos.getX() + 0.5D, this.targetPos.getY(), this.targetPos.getZ() + 0.5D, this.speed);
        }
    }
}
