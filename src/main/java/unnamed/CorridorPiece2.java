/*
 * A randomized structure piece for a straight corridor three blocks wide and tall that spawns
 * branches along both sides and, sometimes, off both ends. createBoundingBox picks a free box for
 * a new corridor. The constructor records the box's longer horizontal side as the footprint, which
 * the NBT methods save and restore. addComponentParts walks that footprint to attach side
 * branches, and end branches are tried only if at least one side branch was placed. postProcess
 * then resurfaces the terrain column by column across the box, from the surface down to just below
 * sea level.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece2 extends ScatteredFeaturePiece {
    /**
     * Longer horizontal side of the bounding box; it bounds the branch offsets in
     * addComponentParts.
     */
    private int footprint;
    private static final String sizeKey;

    static {
        // XOR-decodes the NBT key under which the footprint is stored
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 36;
                    break;
                case 3:
                    mask = 108;
                    break;
                case 4:
                    mask = 13;
                    break;
                case 5:
                    mask = 57;
                    break;
                default:
                    mask = 81;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (30 ^ mask));
            index++;
        } while (index < chars.length);
        // The interned key is shared by addAdditionalData and readAdditionalData, so a saved
        // footprint is read back under the same key.
        sizeKey = new String(chars).intern();
    }

    /**
     * Leaves footprint at 0 until readAdditionalData fills it from a tag.
     */
    public CorridorPiece2() {
    }

    public CorridorPiece2(RandomizedPiece parent, int depth, Random random, BlockBounds box, Direction2 orientation) {
        super(parent, depth);
        this.setOrientation(orientation);
        this.boundingBox = box;
        // For a box of 3 by 3 by 21 rotated along either axis, footprint is 21.
        this.footprint = Math.max(box.getXSize(), box.getZSize());
    }

    @Override
    protected void addAdditionalData(NbtCompound tag) {
        super.addAdditionalData(tag);
        tag.putInt(sizeKey, this.footprint);
    }

    @Override
    protected void readAdditionalData(NbtCompound tag, LoadContext context) {
        super.readAdditionalData(tag, context);
        this.footprint = tag.getInt(sizeKey);
    }

    @Override
    public void addComponentParts(BranchPiece parent, List pieces, Random random) {
        boolean hasBranch = false;
        // First side branch starts 0 to 4 blocks along the corridor.
        int offset = random.nextInt(5);
        BranchPiece branch = null;
        // Offsets stop 8 short of the end, so with footprint 21 branches are tried only at offsets
        // below 13.
        while (offset < this.footprint - 8) {
            branch = addSideBranch((RandomizedPiece) parent, pieces, random, 0, offset);
            if (branch != null) {
                // Skip past the placed branch's longer side so the next one cannot overlap it.
                offset += Math.max(branch.boundingBox.getXSize(), branch.boundingBox.getZSize());
                hasBranch = true;
            }

            // Gap of 2 to 6 blocks before the next attempt, whether or not a branch was placed.
            offset += 2 + random.nextInt(5);
        }

        // Same walk on the opposite side, with its own random start and gaps.
        for (offset = random.nextInt(5); offset < this.footprint - 8; offset += 2 + random.nextInt(5)) {
            branch = addOppositeSideBranch((RandomizedPiece) parent, pieces, random, 0, offset);
            if (branch != null) {
                offset += Math.max(branch.boundingBox.getXSize(), branch.boundingBox.getZSize());
                hasBranch = true;
            }
        }

        Direction2 orientation = this.getOrientation();
        if (hasBranch) {
            // Each end gets a branch with chance 2 in 3, since nextInt(3) must be nonzero.
            offset = random.nextInt(3);
            if (offset > 0 && orientation != null) {
                // The orientation picks the case through DirectionSwitchMap. Case 1 and default
                // share the first branch position, and the maxX - 2 or maxZ - 2 coordinates place
                // the branch at the far corner of the 3-wide end.
                switch (DirectionSwitchMap.caseIndex[orientation.ordinal()]) {
                    case 1:
                    default:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, Direction2.WEST, this.getBlocks());
                        break;
                    case 2:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.maxZ - 2, Direction2.WEST, this.getBlocks());
                        break;
                    case 3:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, this.getBlocks());
                        break;
                    case 4:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.maxX - 2, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, this.getBlocks());
                }
            }

            offset = random.nextInt(3);
            // Second end, placed one block past maxX or maxZ, facing the opposite way.
            if (offset > 0 && orientation != null) {
                switch (DirectionSwitchMap.caseIndex[orientation.ordinal()]) {
                    case 1:
                    default:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, Direction2.EAST, this.getBlocks());
                        break;
                    case 2:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.maxZ - 2, Direction2.EAST, this.getBlocks());
                        break;
                    case 3:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getBlocks());
                        break;
                    case 4:
                        FeaturePlacer.generateBranch((RandomizedPiece) parent, pieces, random, this.boundingBox.maxX - 2, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getBlocks());
                }
            }
        }

    }

    public static BlockBounds createBoundingBox(RandomizedPiece parent, List pieces, Random random, int x, int y, int z, Direction2 orientation) {
        // Length is a multiple of 7, from 7 times the value MathUtil2.randomInt returns for 3 and
        // 5.
        int length = 7 * MathUtil2.randomInt(random, 3, 5);
        while (length >= 7) {
            // Box is 3 wide, 3 high and length long, rotated to the orientation from x, y, z.
            BlockBounds box = BlockBounds.rotated(x, y, z, 0, 0, 0, 3, 3, length, orientation);
            if (BranchPiece.findIntersecting(pieces, box) == null) {
                return box;
            }

            // On a collision, shrink by 7 and retry. A start of 35 tries 35, 28, 21, 14 and 7
            // before returning null.
            length -= 7;
        }

        return null;
    }

    @Override
    public boolean postProcess(World world, Random random, BlockBounds chunkBox) {
        BlockState coverState = resolveState(Blocks.COVER_BLOCK.getDefaultState());
        BlockState fluidFillState = resolveState(Blocks.FLUID_FILL_BLOCK.getDefaultState());
        BlockState topState = resolveState(Blocks.TOP_BLOCK.getDefaultState());
        BlockState baseState = resolveState(Blocks.BASE_BLOCK.getDefaultState());

        for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
            for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
                // Y 64 serves only for the chunk check; getTopPosition supplies the actual surface
                // height.
                BlockPos pos = new BlockPos(x, 64, z);
                if (chunkBox.contains(pos)) {
                    pos = world.getTopPosition(pos).down();
                    // never start below the sea level
                    if (pos.getY() < world.getSeaLevel()) {
                        pos = new BlockPos(pos.getX(), world.getSeaLevel() - 1, pos.getZ());
                    }

                    // Scans down to one below sea level and changes at most one block per column,
                    // stopping at the first match.
                    while (pos.getY() >= world.getSeaLevel() - 1) {
                        BlockState state = world.getBlockState(pos);
                        // A coverable block is replaced only when the block above it is empty.
                        if (state.getBlock() == Blocks.COVERABLE_BLOCK && world.isEmptyBlock(pos.up())) {
                            world.setBlockState(pos, coverState, 2);
                            break;
                        }

                        if (state.getMaterial().isLiquid()) {
                            world.setBlockState(pos, fluidFillState, 2);
                            break;
                        }

                        if (state.getBlock() == Blocks.GROUND_BLOCK || state.getBlock() == Blocks.ALT_GROUND_BLOCK || state.getBlock() == Blocks.OTHER_GROUND_BLOCK) {
                            world.setBlockState(pos, topState, 2);
                            // Ground gets the top state, and the block beneath it gets the base
                            // state.
                            world.setBlockState(pos.down(), baseState, 2);
                            break;
                        }

                        pos = pos.down();
                    }
                }
            }
        }

        // Returns true even when no column lay inside the chunk box.
        return true;
    }
}
