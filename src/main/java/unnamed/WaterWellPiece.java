/*
 * Builds a small, rotatable nether brick room that may hold one loot chest. A 1 in 3 random roll
 * at construction decides whether there is a chest, and the result is kept in hasFeature. The flag
 * is written to and read back from the saved tag under the same key, so a piece that was saved and
 * reloaded keeps its decision. place draws the floor, the walls and the fences, then the optional
 * chest, the roof and the foundation columns. It stops early and returns false when
 * Flags.isEnabled() is off.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WaterWellPiece
extends PieceGenerator {
    private boolean hasFeature;
    private static final String flagKey;

    public WaterWellPiece() {
    }

    /**
     * Both branches give a 1 in 3 chance. With n3 drawn from {0,1,2}, the alternate branch is true
     * only for n3 == 1, and the other branch only for n3 == 0.
     */
    public WaterWellPiece(int n, Random random, BlockBounds blockBounds, Direction2 direction) {
        super(n);
        int n2 = Flags.isAlternate() ? 1 : 0;
        this.setOrientation(direction);
        this.boundingBox = blockBounds;
        int n3 = random.nextInt(3);
        if (n2 != 0) {
            this.hasFeature = (n3 & 1) != 0;
        } else {
            this.hasFeature = n3 == 0;
        }
    }

    /**
     * Calls super first so the base state is restored before the chest flag. The key is the same
     * one saveAdditional writes.
     */
    @Override
    protected void loadAdditional(NbtCompound compoundTag2, ChunkInfo chunkInfo) {
        super.loadAdditional(compoundTag2, chunkInfo);
        this.hasFeature = compoundTag2.getBoolean(flagKey);
    }

    @Override
    protected void saveAdditional(NbtCompound compoundTag2) {
        super.saveAdditional(compoundTag2);
        compoundTag2.setBoolean(flagKey, this.hasFeature);
    }

    @Override
    public void addChildren(StructurePiece2 structurePiece, List list, Random random) {
        this.expandLeft((RoomLists)structurePiece, list, random, 0, 1, true);
    }

    /**
     * The offsets (-1, 0, 0) and the sizes (5, 7, 5) must cover the local coordinates used in
     * place: x 0..4, y 0..6, z 0..4. Returns null, and so builds nothing, when hasFlag rejects the
     * bounds or when any piece already in list overlaps them.
     */
    public static WaterWellPiece createPiece(List list, Random random, int n, int n2, int n3, Direction2 direction, int n4) {
        BlockBounds blockBounds = BlockBounds.rotated(n, n2, n3, -1, 0, 0, 5, 7, 5, direction);
        return !WaterWellPiece.hasFlag(blockBounds) || StructurePiece2.findIntersecting(list, blockBounds) != null ? null : new WaterWellPiece(n4, random, blockBounds, direction);
    }

    @Override
    public boolean place(World world, Random random, BlockBounds blockBounds) {
        int n = Flags.isEnabled() ? 1 : 0;
        this.fillBlocksWithStates(world, blockBounds, 0, 0, 0, 4, 1, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 2, 0, 4, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 4, 2, 0, 4, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 4, 3, 1, 4, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 4, 3, 3, 4, 4, 3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 2, 0, 0, 5, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 2, 4, 3, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 1, 3, 4, 1, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 3, 3, 4, 3, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // When isEnabled is false, only the floor, the lower walls and the fences exist at this
        // point. The chest, the roof and the foundation are skipped, and the method returns false.
        int n2 = this.hasFeature ? 1 : 0;
        if (n == 0) {
            return false;
        }
        // blockBounds is the region being drawn in this call, so the chest is placed only when its
        // transformed local spot (3, 2, 3) falls inside it. hasFeature is cleared before tryPlace,
        // so a later call or a saved and reloaded piece never places a second chest.
        if (n2 != 0 && blockBounds.contains(new BlockPos2(this.transformX(3, 3), this.transformY(2), this.transformZ(3, 3)))) {
            this.hasFeature = false;
            this.tryPlace(world, blockBounds, random, 3, 2, 3, LootTables.CHEST_LOOT);
        }
        this.fillBlocksWithStates(world, blockBounds, 0, 6, 0, 4, 6, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // Extends a brick column down from y = -1 under every cell of the 5 by 5 footprint. That
        // is 25 fillDownToGround calls.
        int n3 = 0;
        while (n3 <= 4) {
            int n4 = 0;
            while (n4 <= 4) {
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), n3, -1, n4, blockBounds);
                ++n4;
            }
            ++n3;
        }
        return true;
    }

    static {
        // Decodes the tag key
        char[] cArray = "".toCharArray();
        int n = cArray.length;
        int n2 = 0;
        boolean bl = n <= 1;
        while (true) {
            if (bl) {
                int n3;
                switch (n2 % 7) {
                    case 0:
                        n3 = 67;
                        break;
                    case 1:
                        n3 = 122;
                        break;
                    case 2:
                        n3 = 28;
                        break;
                    case 3:
                        n3 = 3;
                        break;
                    case 4:
                        n3 = 99;
                        break;
                    case 5:
                        n3 = 60;
                        break;
                    default:
                        n3 = 123;
                        break;
                }
                cArray[n2] = (char)(cArray[n2] ^ (91 ^ n3));
                ++n2;
                bl = false;
                continue;
            }
            if (n <= n2) break;
            bl = true;
        }
        // Class loading sets flagKey once, and it is interned. loadAdditional and saveAdditional
        // both use this one value, so the key that is read always matches the key that was
        // written.
        flagKey = new String(cArray).intern();
    }
}
