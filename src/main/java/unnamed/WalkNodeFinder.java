package unnamed;

import javax.annotation.Nullable;

/**
 * The path nodes of a mob that walks: from each node it goes to the four cells beside it, one block
 * up where a block stands in the way, or down as far as it falls without harm (three blocks). A cell
 * is of the worst kind among the blocks the mob's box covers there, and the mob's path priority of
 * that kind is the cost of stepping into it.
 */
public class WalkNodeFinder extends TerrainGenerator {
    /**
     * The most blocks a mob may drop on stepping into a cell; one more rejects the cell.
     */
    private static final int SAFE_FALL = 3;

    /** Whether it may walk into water; held in the generator's dirty switch. */
    public void setCanFloat(boolean canFloat) {
        this.setDirty(canFloat);
    }

    public boolean canFloat() {
        return this.isDirty();
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.setLocked(canOpenDoors);
    }

    public boolean canOpenDoors() {
        return this.isLocked();
    }

    /** Whether it swims: its path starts at the top of the water it is in. */
    public void setCanPassDoors(boolean canPassDoors) {
        this.setActive(canPassDoors);
    }

    public boolean canPassDoors() {
        return this.isActive();
    }

    @Override
    public PathNode createRoot() {
        BoundingBox box = this.settings.getBoundingBox();
        int x = MathUtil2.floor(box.minX);
        int z = MathUtil2.floor(box.minZ);
        int y;
        // A swimming mob in water starts at the first cell above its feet that is not water, so
        // its path begins at the surface.
        if (this.canPassDoors() && this.settings.isInWater()) {
            y = (int) box.minY;
            while (this.createSection(this.world, x, y, z) == BlockStatus.WATER) {
                ++y;
            }
        } else {
            // Adding 0.5 rounds the box bottom to the nearest block: 64.4 gives 64, 64.6 gives 65.
            y = MathUtil2.floor(box.minY + 0.5D);
        }
        return this.getOrCreate(x, y, z);
    }

    @Override
    public PathNode createAt(double x, double y, double z) {
        // Shifted by half the width so the node is the box's minimum corner, as createRoot takes
        // box.minX.
        float half = this.settings.width / 2.0F;
        return this.getOrCreate(MathUtil2.floor(x - half), MathUtil2.floor(y), MathUtil2.floor(z - half));
    }

    @Override
    public int connect(PathNode[] options, PathNode from, PathNode target, float maxDistance) {
        int count = 0;
        // Four sides only, no diagonals: at most four options are written, and options needs room
        // for them.
        int[][] sides = {{0, 1}, {-1, 0}, {1, 0}, {0, -1}};
        for (int[] side : sides) {
            PathNode node = this.findStandable(from.x + side[0], from.y, from.z + side[1], true);
            // Closed nodes and nodes out of range are left out.
            if (node != null && !node.closed && node.distanceTo(target) < maxDistance) {
                options[count++] = node;
            }
        }
        return count;
    }

    /** The node the mob ends on when it moves into the cell: stepped up, fallen down, or none. */
    @Nullable
    private PathNode findStandable(int x, int y, int z, boolean mayStep) {
        BlockStatus status = this.statusAt(x, y, z);
        float priority = this.settings.getPathPriority(status);
        // A blocked cell allows one step up and no more, since the retry passes false; a kind with
        // a negative priority is avoided outright.
        if (status == BlockStatus.BLOCKED || priority < 0.0F) {
            return mayStep && status == BlockStatus.BLOCKED ? this.findStandable(x, y + 1, z, false) : null;
        }
        // Water is entered only by a mob that floats.
        if (status == BlockStatus.WATER && !this.canFloat()) {
            return null;
        }
        int fallen = 0;
        // nothing under it: it falls until it lands, as far as a fall does no harm
        while (status != BlockStatus.WATER && y > 0 && this.statusAt(x, y - 1, z) == BlockStatus.OPEN) {
            // Each drop is counted: three land safely, a fourth rejects the cell, so a four-block
            // gap is never walked off; y > 0 stops it at the world's bottom.
            if (++fallen > SAFE_FALL) {
                return null;
            }
            --y;
        }
        if (fallen > 0) {
            // The landing cell is read again, since it differs from the cell stepped into.
            status = this.statusAt(x, y, z);
            priority = this.settings.getPathPriority(status);
            if (priority < 0.0F) {
                return null;
            }
        }
        PathNode node = this.getOrCreate(x, y, z);
        if (node != null) {
            // The highest cost seen is kept, so reaching a node again never makes it cheaper.
            node.weight = Math.max(node.weight, priority);
        }
        return node;
    }

    private BlockStatus statusAt(int x, int y, int z) {
        // Always this finder's own world, settings, box size and switches.
        return this.createRegion(this.world, x, y, z, this.settings, this.sizeX, this.sizeY, this.sizeZ, this.canOpenDoors(), this.canFloat());
    }

    /** The worst kind of cell among the blocks of the box: a solid block blocks it, a harm outweighs water. */
    @Override
    public BlockStatus createRegion(ItemInventory world, int x, int y, int z, Entity3 settings, int sizeX, int sizeY, int sizeZ, boolean allowOpen, boolean allowBreak) {
        // A blocked block returns at once. Otherwise the first other kind replaces open, and any
        // kind replaces water, so a harm outweighs water; once a harm is held, later ones do not
        // replace it.
        BlockStatus result = BlockStatus.OPEN;
        for (int dx = 0; dx < sizeX; ++dx) {
            for (int dy = 0; dy < sizeY; ++dy) {
                for (int dz = 0; dz < sizeZ; ++dz) {
                    BlockStatus status = this.createSection(world, x + dx, y + dy, z + dz);
                    if (status == BlockStatus.BLOCKED) {
                        return status;
                    }
                    if (status != BlockStatus.OPEN && (result == BlockStatus.OPEN || result == BlockStatus.WATER)) {
                        result = status;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public BlockStatus createSection(ItemInventory world, int x, int y, int z) {
        BlockPos2 pos = new BlockPos2(x, y, z);
        BlockState state = world.getSlot(pos);
        Block block = state.getBlock();
        // Order matters: air, then the water material, then a flowing liquid block, then fire;
        // anything else is open only if the block is passable.
        if (block == Blocks.AIR) {
            return BlockStatus.OPEN;
        }
        BlockBehavior material = state.getMaterial();
        if (material == BlockBehavior.WATER) {
            return BlockStatus.WATER;
        }
        if (material == BlockBehavior.WATER_FLOW && block instanceof LiquidBlock) {
            return BlockStatus.LAVA;
        }
        if (block == Blocks.FIRE) {
            return BlockStatus.DAMAGE_FIRE;
        }
        return block.isPassable(world, pos) ? BlockStatus.OPEN : BlockStatus.BLOCKED;
    }
}
