/*
 * Builds a crossing piece whose box is five blocks wide on both horizontal axes, with a height
 * span of 2 or, on a one-in-four roll, 6. createBox picks the box from an entry point and a
 * facing, and the constructor derives hasExtension from the box height. addChildren offers exits
 * at floor level and, with the extension, four random exits four blocks higher. place carves the
 * box, raises corner columns and sets floor blocks. saveAdditional and loadAdditional keep
 * hasExtension and orientation2 across saves, while Flags.isNormal() and Flags.isAlternate()
 * switch sizing, exits and carving between two variants.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class StairwayPiece extends VariantPiece {

    /**
     * addChildren and saveAdditional both use this facing, so it must be non-null by then. A
     * switch on a null enum throws NullPointerException.
     */
    private Direction2 orientation2;
    /**
     * Set by the constructor and restored from saved data. It controls the upper exits and the
     * two-band carving in place.
     */
    private boolean hasExtension;

    public StairwayPiece() {}

    @Override
    protected void saveAdditional(NbtCompound tag) {
        // The superclass writes its fields first. loadAdditional reads them back in the same order
        // under the same keys.
        super.saveAdditional(tag);
        tag.putBoolean(nbtFlagKey, this.hasExtension);
        // The facing is stored by name and read back through Direction2.fromName, so the saved
        // text must be a name that fromName accepts.
        tag.putString("", this.orientation2.getName());
    }

    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
        super.loadAdditional(tag, info);
        this.hasExtension = tag.getBoolean(nbtFlagKey);
        this.orientation2 = Direction2.fromName(tag.getString(""));
    }

    /**
     * Resolved once when the class is initialized, and shared by save and load so that both use
     * the same key.
     */
    private static final String nbtFlagKey = resolveKey("");

    // Strings are stored XOR-masked; this restores the plain text
    private static String resolveKey(String encoded) {
        // Each character is XORed with 22 combined with a mask that repeats every seven
        // characters. Because XOR undoes itself, running the result through again gives back the
        // input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask = switch (i % 7) {
                case 0 -> 111;
                case 1 -> 118;
                case 2 -> 117;
                case 3 -> 56;
                case 4 -> 64;
                case 5 -> 78;
                default -> 58;
            };
            chars[i] = (char) (chars[i] ^ (22 ^ mask));
        }
        // Interning makes equal keys share one String instance.
        return new String(chars).intern();
    }

    public StairwayPiece(int id, Random random, BlockBounds blockBounds, @Nullable Direction2 orientation, Variant2 variant) {
        super(id, variant);
        boolean normal = Flags.isNormal();
        this.orientation2 = orientation;
        this.boundingBox = blockBounds;
        // Normal mode tests getYSize() > 3, and alternate mode tests the lowest bit. Sizes 3 and 7
        // are both odd, so both extend in alternate mode, while only 7 extends in normal mode.
        this.hasExtension = normal ? blockBounds.getYSize() > 3 : (blockBounds.getYSize() & 1) != 0;
    }

    public static BlockBounds createBox(List<StructurePiece2> pieces, Random random, int xOffset, int yOffset, int zOffset, Direction2 orientation) {
        // The box starts as a single column from yOffset to yOffset + 2. The switch below widens
        // it into a 5 by 5 footprint.
        BlockBounds bounds = new BlockBounds(xOffset, yOffset, zOffset, xOffset, yOffset + 2, zOffset);
        boolean alternate = Flags.isAlternate();
        // Exactly one nextInt(4) is drawn here in both modes, so this method advances the random
        // sequence the same way whatever the flag.
        int roll = random.nextInt(4);

        if (alternate) {
            // In the alternate mode the size selection is the one below
            while (true) {
                break;
            }
        }

        // A roll of 0, one chance in four, raises maxY by 4. For yOffset 10, the top moves from 12
        // to 16.
        if (roll == 0)
            bounds.maxY += 4;

        // Each facing spans from offset - 1 to offset + 3 across the entry and five blocks forward
        // from it. For SOUTH at x 10, z 20 that gives x 9 to 13 and z 20 to 24; for NORTH it gives
        // z 16 to 20. Arrow cases never fall through, so their order does not matter, and a null
        // orientation throws NullPointerException.
        switch (orientation) {
            case SOUTH -> {
                bounds.minX = xOffset - 1;
                bounds.maxX = xOffset + 3;
                bounds.maxZ = zOffset + 3 + 1;
            }
            default -> { // NORTH and any direction without its own case
                bounds.minX = xOffset - 1;
                bounds.maxX = xOffset + 3;
                bounds.minZ = zOffset - 4;
            }
            case WEST -> {
                bounds.minX = xOffset - 4;
                bounds.minZ = zOffset - 1;
                bounds.maxZ = zOffset + 3;
            }
            case EAST -> {
                bounds.maxX = xOffset + 3 + 1;
                bounds.minZ = zOffset - 1;
                bounds.maxZ = zOffset + 3;
            }
        }

        // Any overlap with an existing piece rejects the spot with null; the box is never shrunk
        // to fit.
        return StructurePiece2.findIntersecting(pieces, bounds) != null ? null : bounds;
    }

    @Override
    public void addChildren(StructurePiece2 initialPiece, List pieces, Random random) {
        boolean normal = Flags.isNormal();
        int depth = this.getDepth();
        // These attempts come on top of the facing-based ones below, which run in both modes.
        if (!normal) {
            // In the alternate mode children are spawned in every direction once
            PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
            // The break makes the body run once. Counting the call before the loop, east and south
            // are each tried three times and west and north twice.
            while (true) {
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.WEST, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.WEST, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
                break;
            }
        }
        // Each facing tries three floor-level exits: straight on and the two sides, never the
        // direction opposite its facing. North exits sit at minZ - 1, south at maxZ + 1, west at
        // minX - 1 and east at maxX + 1, each one block in from the box corner along the other
        // axis.
        switch (orientation2) {
            default -> { // NORTH and any direction without its own case
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.WEST, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
            }
            case SOUTH -> {
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.WEST, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
            }
            case WEST -> {
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.WEST, depth);
            }
            case EAST -> {
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, Direction2.EAST, depth);
            }
        }
        // The upper exits sit at minY + 4. Each direction gets its own coin flip in the order
        // north, west, east, south, so all four nextBoolean calls are made whatever the outcomes.
        if (this.hasExtension) {
            if (random.nextBoolean())
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ - 1, Direction2.NORTH, depth);
            if (random.nextBoolean())
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ + 1, Direction2.WEST, depth);
            if (random.nextBoolean())
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.minZ + 1, Direction2.EAST, depth);
            if (random.nextBoolean())
                PieceHelper.tryAddPiece(initialPiece, pieces, random, this.boundingBox.minX + 1, this.boundingBox.minY + 3 + 1, this.boundingBox.maxZ + 1, Direction2.SOUTH, depth);
        }

    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        boolean normal = Flags.isNormal();
        // In normal mode, a true result from checkBoundsClear returns false before any block is
        // changed.
        if (normal && this.checkBoundsClear(world, bounds)) return false;
        // Fetched once and reused for every floor block set in the loop below.
        BlockState topBlock = getTopBlock();
        if (!normal) {
            // In the alternate mode these two fills run once
            while (true) {
                // Together the two fills clear a plus-shaped cross section over the full height.
                // The four corner columns of the box are left as they were.
                fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                fillBlocksWithStates(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                break;
            }
        }
        if (hasExtension) {
            // With the extension, the cross is cleared only in the three lowest and three highest
            // layers. For minY 0 and maxY 6, those are layers 0 to 2 and 4 to 6.
            fillBlocksWithStates(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.minY + 3 - 1, this.boundingBox.maxZ, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.minY + 3 - 1, this.boundingBox.maxZ - 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            fillBlocksWithStates(world, bounds, this.boundingBox.minX + 1, this.boundingBox.maxY - 2, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.maxY - 2, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            // Layer minY + 3 is opened only inside the inset square, so the outer ring of that
            // layer stays as it was.
            fillBlocksWithStates(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY + 3, this.boundingBox.minZ + 1, this.boundingBox.maxX - 1, this.boundingBox.minY + 3, this.boundingBox.maxZ - 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        } else {
            // Without the extension, the same cross is cleared from minY to maxY in one pass.
            fillBlocksWithStates(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX - 1, this.boundingBox.maxY, this.boundingBox.maxZ, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            fillBlocksWithStates(world, bounds, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxX, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        }
        // The columns stand at the four inner corners, one block in from each edge. They are
        // placed after the air fills so that those fills do not clear them.
        fillColumn(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxY);
        fillColumn(world, bounds, this.boundingBox.minX + 1, this.boundingBox.minY, this.boundingBox.maxZ - 1, this.boundingBox.maxY);
        fillColumn(world, bounds, this.boundingBox.maxX - 1, this.boundingBox.minY, this.boundingBox.minZ + 1, this.boundingBox.maxY);
        fillColumn(world, bounds, this.boundingBox.maxX - 1, this.boundingBox.minY, this.boundingBox.maxZ - 1, this.boundingBox.maxY);

        // Put the top block under every matching floor position that is dark enough
        for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
            for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
                // Both tests must hold: the block one below the floor has OPAQUE_SIMPLE material,
                // and its state id is below 8, that is 0 to 7.
                if (this.getBlockAt(world, x, this.boundingBox.minY - 1, z, bounds).getMaterial() == BlockBehavior.OPAQUE_SIMPLE
                        && this.getBlockStateId(world, x, this.boundingBox.minY - 1, z, bounds) < 8) {
                    this.placeBlock(world, topBlock, x, this.boundingBox.minY - 1, z, bounds);
                }
            }
        }
        // Any call that gets past the normal-mode check returns true.
        return true;
    }

    private void fillColumn(World world, BlockBounds bounds, int xOffset, int minY, int zOffset, int maxY) {
        // When Flags.isAlternate() is false, the column is skipped if the block just above maxY
        // has OPAQUE_SIMPLE material. Otherwise it is always filled.
        if (!Flags.isAlternate() && this.getBlockAt(world, xOffset, maxY + 1, zOffset, bounds).getMaterial() == BlockBehavior.OPAQUE_SIMPLE)
            return;
        // A one-block-wide fill from minY to maxY, with getTopBlock() and air passed as the two
        // states.
        fillBlocksWithStates(world, bounds, xOffset, minY, zOffset, xOffset, maxY, zOffset, getTopBlock(), Blocks.AIR.getDefaultState(), false);
    }
}
