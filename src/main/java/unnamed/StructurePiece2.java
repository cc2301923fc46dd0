package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public abstract class StructurePiece2 {
    protected BlockBounds boundingBox;
    @Nullable
    private Direction2 orientation;
    private Mirror rotation;
    private Rotation mode;
    protected int depth;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char segmentLength = '\u0002';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int index = 0;
            // each segment is XOR-decoded with a 7-entry rolling key
            do {
                int key;
                switch (index % 7) {
                    case 0: {
                        key = 106;
                        break;
                    }
                    case 1: {
                        key = 61;
                        break;
                    }
                    case 2: {
                        key = 44;
                        break;
                    }
                    case 3: {
                        key = 111;
                        break;
                    }
                    case 4: {
                        key = 51;
                        break;
                    }
                    case 5: {
                        key = 47;
                        break;
                    }
                    default: {
                        key = 56;
                    }
                }
                chars[index] = (char)(chars[index] ^ (38 ^ key));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += segmentLength) < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        encryptedStrings = decoded;
        decryptedStrings = new String[3];
    }

    public StructurePiece2() {
    }

    protected StructurePiece2(int depth) {
        this.depth = depth;
    }

    public final NbtCompound save() {
        NbtCompound compoundTag = new NbtCompound();
        compoundTag.putString(decryptString(-16215, 19363), ClassRegistry.getId(this));
        compoundTag.put(decryptString(-16214, -31197), this.boundingBox.toArray());
        Direction2 dir = this.getOrientation();
        int index = dir != null ? dir.getIndex() : -1;
        compoundTag.putInt("", index);
        compoundTag.putInt(decryptString(-16213, 17422), this.depth);
        this.saveAdditional(compoundTag);
        return compoundTag;
    }

    protected abstract void saveAdditional(NbtCompound compoundTag);

    public void load(World world, NbtCompound compoundTag) {
        if (compoundTag.hasKey(decryptString(-16214, -31197))) {
            this.boundingBox = new BlockBounds(compoundTag.getIntArray(decryptString(-16214, -31197)));
        }
        int index = compoundTag.getInt("");
        this.setOrientation(index == -1 ? null : Direction2.fromIndex(index));
        this.depth = compoundTag.getInt(decryptString(-16213, 17422));
        this.loadAdditional(compoundTag, world.getSaveHandler().getStorage());
    }

    protected abstract void loadAdditional(NbtCompound compoundTag, ChunkInfo chunkInfo);

    public void addChildren(StructurePiece2 structurePiece, List list, Random random) {
    }

    public abstract boolean place(World world, Random random, BlockBounds bounds);

    public BlockBounds getBoundingBox() {
        return this.boundingBox;
    }

    public int getDepth() {
        return this.depth;
    }

    public static StructurePiece2 findIntersecting(List list, BlockBounds bounds) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StructurePiece2 structurePiece = (StructurePiece2)iterator.next();
            if (structurePiece.getBoundingBox() != null && structurePiece.getBoundingBox().intersects(bounds)) {
                return structurePiece;
            }
        }
        return null;
    }

    protected boolean checkBoundsClear(World world, BlockBounds bounds) {
        int minX = Math.max(this.boundingBox.minX - 1, bounds.minX);
        int minY = Math.max(this.boundingBox.minY - 1, bounds.minY);
        int minZ = Math.max(this.boundingBox.minZ - 1, bounds.minZ);
        int maxX = Math.min(this.boundingBox.maxX + 1, bounds.maxX);
        int maxY = Math.min(this.boundingBox.maxY + 1, bounds.maxY);
        int maxZ = Math.min(this.boundingBox.maxZ + 1, bounds.maxZ);
        MutableBlockPos pos = new MutableBlockPos();
        // bottom and top faces
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                if (world.getBlockState(pos.setXyz(x, minY, z)).getBehavior().isLiquid()) {
                    return true;
                }
                if (world.getBlockState(pos.setXyz(x, maxY, z)).getBehavior().isLiquid()) {
                    return true;
                }
            }
        }
        // front and back faces
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                if (world.getBlockState(pos.setXyz(x, y, minZ)).getBehavior().isLiquid()) {
                    return true;
                }
                if (world.getBlockState(pos.setXyz(x, y, maxZ)).getBehavior().isLiquid()) {
                    return true;
                }
            }
        }
        // side faces
        for (int z = minZ; z <= maxZ; ++z) {
            for (int y = minY; y <= maxY; ++y) {
                if (world.getBlockState(pos.setXyz(minX, y, z)).getBehavior().isLiquid()) {
                    return true;
                }
                if (world.getBlockState(pos.setXyz(maxX, y, z)).getBehavior().isLiquid()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected int transformX(int x, int z) {
        Direction2 direction2 = this.getOrientation();
        if (direction2 == null) {
            return x;
        }
        switch (OrientationMap.INDEX[direction2.ordinal()]) {
            case 1:
            case 2: {
                return this.boundingBox.minX + x;
            }
            case 3: {
                return this.boundingBox.maxX - z;
            }
            case 4: {
                return this.boundingBox.minX + z;
            }
            default: {
                return x;
            }
        }
    }

    protected int transformY(int y) {
        return this.getOrientation() == null ? y : y + this.boundingBox.minY;
    }

    protected int transformZ(int x, int z) {
        Direction2 direction2 = this.getOrientation();
        if (direction2 == null) {
            return z;
        }
        switch (OrientationMap.INDEX[direction2.ordinal()]) {
            case 1: {
                return this.boundingBox.maxZ - z;
            }
            case 2: {
                return this.boundingBox.minZ + z;
            }
            case 3:
            case 4: {
                return this.boundingBox.minZ + x;
            }
            default: {
                return z;
            }
        }
    }

    protected void placeBlock(World world, BlockState blockState, int x, int y, int z, BlockBounds bounds) {
        BlockPos2 pos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!bounds.contains(pos)) {
            return;
        }
        if (this.rotation != Mirror.NONE) {
            blockState = blockState.withMirror(this.rotation);
        }
        if (this.mode != Rotation.NONE) {
            blockState = blockState.withRotation(this.mode);
        }
        world.setBlockState(pos, blockState, 2);
    }

    protected BlockState getBlockAt(World world, int x, int y, int z, BlockBounds bounds) {
        int worldX = this.transformX(x, z);
        int worldY = this.transformY(y);
        int worldZ = this.transformZ(x, z);
        BlockPos2 pos = new BlockPos2(worldX, worldY, worldZ);
        if (!bounds.contains(pos)) {
            return Blocks.AIR.getDefaultState();
        }
        return world.getBlockState(pos);
    }

    protected int getBlockStateId(World world, int x, int y, int z, BlockBounds bounds) {
        int worldX = this.transformX(x, z);
        int worldY = this.transformY(y + 1);
        int worldZ = this.transformZ(x, z);
        BlockPos2 pos = new BlockPos2(worldX, worldY, worldZ);
        if (!bounds.contains(pos)) {
            return LightLayer.PRIMARY.defaultValue;
        }
        return world.getLight(LightLayer.PRIMARY, pos);
    }

    protected void fillBlocks(World world, BlockBounds bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    this.placeBlock(world, Blocks.AIR.getDefaultState(), x, y, z, bounds);
                }
            }
        }
    }

    protected void fillBlocksWithStates(World world, BlockBounds bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundaryState, BlockState insideState, boolean skipOpaque) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (skipOpaque && this.getBlockAt(world, x, y, z, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
                        continue;
                    }
                    if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                        this.placeBlock(world, insideState, x, y, z, bounds);
                    } else {
                        this.placeBlock(world, boundaryState, x, y, z, bounds);
                    }
                }
            }
        }
    }

    protected void fillBlocksRandom(World world, BlockBounds bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean skipOpaque, Random random, FeatureGenerator featureGenerator) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (skipOpaque && this.getBlockAt(world, x, y, z, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
                        continue;
                    }
                    boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    featureGenerator.generate(random, x, y, z, edge);
                    this.placeBlock(world, featureGenerator.getGenerator(), x, y, z, bounds);
                }
            }
        }
    }

    protected void randomlyFillBlocks(World world, BlockBounds bounds, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundaryState, BlockState insideState, boolean skipOpaque, int threshold) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (random.nextFloat() > chance) {
                        continue;
                    }
                    if (skipOpaque && this.getBlockAt(world, x, y, z, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
                        continue;
                    }
                    // a positive threshold skips positions whose value already reaches it
                    if (threshold > 0 && this.getBlockStateId(world, x, y, z, bounds) >= threshold) {
                        continue;
                    }
                    if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                        this.placeBlock(world, insideState, x, y, z, bounds);
                    } else {
                        this.placeBlock(world, boundaryState, x, y, z, bounds);
                    }
                }
            }
        }
    }

    protected void maybeFillBlock(World world, BlockBounds bounds, Random random, float chance, int x, int y, int z, BlockState blockState) {
        if (random.nextFloat() < chance) {
            this.placeBlock(world, blockState, x, y, z, bounds);
        }
    }

    protected void fillSphere(World world, BlockBounds bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState blockState, boolean skipOpaque) {
        float sizeX = maxX - minX + 1;
        float sizeY = maxY - minY + 1;
        float sizeZ = maxZ - minZ + 1;
        float centerX = minX + sizeX / 2.0f;
        float centerZ = minZ + sizeZ / 2.0f;
        for (int y = minY; y <= maxY; ++y) {
            float dy = (y - minY) / sizeY;
            for (int x = minX; x <= maxX; ++x) {
                float dx = (x - centerX) / (sizeX * 0.5f);
                for (int z = minZ; z <= maxZ; ++z) {
                    float dz = (z - centerZ) / (sizeZ * 0.5f);
                    if (skipOpaque && this.getBlockAt(world, x, y, z, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
                        continue;
                    }
                    float distance = dx * dx + dy * dy + dz * dz;
                    if (distance <= 1.05f) {
                        this.placeBlock(world, blockState, x, y, z, bounds);
                    }
                }
            }
        }
    }

    protected void placeBlockIfAir(World world, int x, int y, int z, BlockBounds bounds) {
        BlockPos2 pos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!bounds.contains(pos)) {
            return;
        }
        // clears every non-empty block from here upwards
        while (!world.isEmpty(pos) && pos.getY() < 255) {
            world.setBlockState(pos, Blocks.AIR.getDefaultState(), 2);
            pos = pos.up();
        }
    }

    protected void fillDownToGround(World world, BlockState blockState, int x, int y, int z, BlockBounds bounds) {
        int worldX = this.transformX(x, z);
        int worldY = this.transformY(y);
        int worldZ = this.transformZ(x, z);
        if (!bounds.contains(new BlockPos2(worldX, worldY, worldZ))) {
            return;
        }
        while ((world.isEmpty(new BlockPos2(worldX, worldY, worldZ)) || world.getBlockState(new BlockPos2(worldX, worldY, worldZ)).getBehavior().isLiquid()) && worldY > 1) {
            world.setBlockState(new BlockPos2(worldX, worldY, worldZ), blockState, 2);
            --worldY;
        }
    }

    protected boolean tryPlace(World world, BlockBounds bounds, Random random, int x, int y, int z, NamespacedId resourceLocation) {
        BlockPos2 pos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        return this.tryPlaceAt(world, bounds, random, pos, resourceLocation, null);
    }

    protected boolean tryPlaceAt(World world, BlockBounds bounds, Random random, BlockPos2 pos, NamespacedId resourceLocation, @Nullable BlockState blockState) {
        if (!bounds.contains(pos)) {
            return false;
        }
        if (world.getBlockState(pos).getBlock() == Blocks.LOOT_CONTAINER) {
            return false;
        }
        if (blockState == null) {
            blockState = Blocks.LOOT_CONTAINER.correctFacing(world, pos, Blocks.LOOT_CONTAINER.getDefaultState());
        }
        world.setBlockState(pos, blockState, 2);
        TileEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof LootContainerEntity) {
            ((LootContainerEntity)blockEntity).setLootTable(resourceLocation, random.nextLong());
        }
        return true;
    }

    protected boolean tryPlaceLootChest(World world, BlockBounds bounds, Random random, int x, int y, int z, Direction2 direction, NamespacedId resourceLocation) {
        BlockPos2 pos = new BlockPos2(this.transformX(x, z), this.transformY(y), this.transformZ(x, z));
        if (!bounds.contains(pos)) {
            return false;
        }
        if (world.getBlockState(pos).getBlock() == Blocks.DIRECTIONAL_CONTAINER) {
            return false;
        }
        this.placeBlock(world, Blocks.DIRECTIONAL_CONTAINER.getDefaultState().with(BaseProcessor.FACING, direction), x, y, z, bounds);
        TileEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity instanceof LootContainerEntity) {
            ((LootContainerEntity)blockEntity).setLootTable(resourceLocation, random.nextLong());
        }
        return true;
    }

    protected void placeDoubleStack(World world, BlockBounds bounds, Random random, int x, int y, int z, Direction2 direction, LeafNode leaf) {
        this.placeBlock(world, leaf.getDefaultState().with(LeafNode.FACING, direction), x, y, z, bounds);
        this.placeBlock(world, leaf.getDefaultState().with(LeafNode.FACING, direction).with(LeafNode.HALF, BlockHalf.UPPER), x, y + 1, z, bounds);
    }

    public void setBoundsOffset(int x, int y, int z) {
        this.boundingBox.offset(x, y, z);
    }

    @Nullable
    public Direction2 getOrientation() {
        return this.orientation;
    }

    public void setOrientation(@Nullable Direction2 direction2) {
        this.orientation = direction2;
        if (direction2 == null) {
            this.mode = Rotation.NONE;
            this.rotation = Mirror.NONE;
            return;
        }
        switch (OrientationMap.INDEX[direction2.ordinal()]) {
            case 2: {
                this.rotation = Mirror.LEFT_RIGHT;
                this.mode = Rotation.NONE;
                break;
            }
            case 3: {
                this.rotation = Mirror.LEFT_RIGHT;
                this.mode = Rotation.CLOCKWISE_90;
                break;
            }
            case 4: {
                this.rotation = Mirror.NONE;
                this.mode = Rotation.CLOCKWISE_90;
                break;
            }
            default: {
                this.rotation = Mirror.NONE;
                this.mode = Rotation.NONE;
            }
        }
    }

    // decodes and caches the string stored at the index derived from id
    private static String decryptString(int id, int key) {
        int index = (id ^ 0xFFFFC0AB) & 0xFFFF;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xFF) {
                case 0: {
                    seed = 31;
                    break;
                }
                case 1: {
                    seed = 51;
                    break;
                }
                case 2: {
                    seed = 40;
                    break;
                }
                case 3: {
                    seed = 103;
                    break;
                }
                case 4: {
                    seed = 210;
                    break;
                }
                case 5: {
                    seed = 221;
                    break;
                }
                case 6: {
                    seed = 19;
                    break;
                }
                case 7: {
                    seed = 152;
                    break;
                }
                case 8: {
                    seed = 50;
                    break;
                }
                case 9: {
                    seed = 185;
                    break;
                }
                case 10: {
                    seed = 165;
                    break;
                }
                case 11: {
                    seed = 123;
                    break;
                }
                case 12: {
                    seed = 173;
                    break;
                }
                case 13: {
                    seed = 12;
                    break;
                }
                case 14: {
                    seed = 60;
                    break;
                }
                case 15: {
                    seed = 68;
                    break;
                }
                case 16: {
                    seed = 127;
                    break;
                }
                case 17: {
                    seed = 220;
                    break;
                }
                case 18: {
                    seed = 22;
                    break;
                }
                case 19: {
                    seed = 78;
                    break;
                }
                case 20: {
                    seed = 0;
                    break;
                }
                case 21: {
                    seed = 204;
                    break;
                }
                case 22: {
                    seed = 39;
                    break;
                }
                case 23: {
                    seed = 205;
                    break;
                }
                case 24: {
                    seed = 161;
                    break;
                }
                case 25: {
                    seed = 155;
                    break;
                }
                case 26: {
                    seed = 104;
                    break;
                }
                case 27: {
                    seed = 142;
                    break;
                }
                case 28: {
                    seed = 149;
                    break;
                }
                case 29: {
                    seed = 14;
                    break;
                }
                case 30: {
                    seed = 241;
                    break;
                }
                case 31: {
                    seed = 179;
                    break;
                }
                case 32: {
                    seed = 79;
                    break;
                }
                case 33: {
                    seed = 141;
                    break;
                }
                case 34: {
                    seed = 46;
                    break;
                }
                case 35: {
                    seed = 62;
                    break;
                }
                case 36: {
                    seed = 249;
                    break;
                }
                case 37: {
                    seed = 255;
                    break;
                }
                case 38: {
                    seed = 216;
                    break;
                }
                case 39: {
                    seed = 5;
                    break;
                }
                case 40: {
                    seed = 33;
                    break;
                }
                case 41: {
                    seed = 156;
                    break;
                }
                case 42: {
                    seed = 195;
                    break;
                }
                case 43: {
                    seed = 105;
                    break;
                }
                case 44: {
                    seed = 27;
                    break;
                }
                case 45: {
                    seed = 10;
                    break;
                }
                case 46: {
                    seed = 143;
                    break;
                }
                case 47: {
                    seed = 166;
                    break;
                }
                case 48: {
                    seed = 151;
                    break;
                }
                case 49: {
                    seed = 85;
                    break;
                }
                case 50: {
                    seed = 117;
                    break;
                }
                case 51: {
                    seed = 15;
                    break;
                }
                case 52: {
                    seed = 75;
                    break;
                }
                case 53: {
                    seed = 57;
                    break;
                }
                case 54: {
                    seed = 17;
                    break;
                }
                case 55: {
                    seed = 203;
                    break;
                }
                case 56: {
                    seed = 77;
                    break;
                }
                case 57: {
                    seed = 236;
                    break;
                }
                case 58: {
                    seed = 108;
                    break;
                }
                case 59: {
                    seed = 38;
                    break;
                }
                case 60: {
                    seed = 153;
                    break;
                }
                case 61: {
                    seed = 66;
                    break;
                }
                case 62: {
                    seed = 49;
                    break;
                }
                case 63: {
                    seed = 145;
                    break;
                }
                case 64: {
                    seed = 202;
                    break;
                }
                case 65: {
                    seed = 137;
                    break;
                }
                case 66: {
                    seed = 6;
                    break;
                }
                case 67: {
                    seed = 82;
                    break;
                }
                case 68: {
                    seed = 159;
                    break;
                }
                case 69: {
                    seed = 34;
                    break;
                }
                case 70: {
                    seed = 18;
                    break;
                }
                case 71: {
                    seed = 107;
                    break;
                }
                case 72: {
                    seed = 110;
                    break;
                }
                case 73: {
                    seed = 160;
                    break;
                }
                case 74: {
                    seed = 171;
                    break;
                }
                case 75: {
                    seed = 25;
                    break;
                }
                case 76: {
                    seed = 55;
                    break;
                }
                case 77: {
                    seed = 100;
                    break;
                }
                case 78: {
                    seed = 23;
                    break;
                }
                case 79: {
                    seed = 169;
                    break;
                }
                case 80: {
                    seed = 112;
                    break;
                }
                case 81: {
                    seed = 67;
                    break;
                }
                case 82: {
                    seed = 222;
                    break;
                }
                case 83: {
                    seed = 35;
                    break;
                }
                case 84: {
                    seed = 133;
                    break;
                }
                case 85: {
                    seed = 52;
                    break;
                }
                case 86: {
                    seed = 246;
                    break;
                }
                case 87: {
                    seed = 183;
                    break;
                }
                case 88: {
                    seed = 178;
                    break;
                }
                case 89: {
                    seed = 3;
                    break;
                }
                case 90: {
                    seed = 73;
                    break;
                }
                case 91: {
                    seed = 91;
                    break;
                }
                case 92: {
                    seed = 125;
                    break;
                }
                case 93: {
                    seed = 119;
                    break;
                }
                case 94: {
                    seed = 162;
                    break;
                }
                case 95: {
                    seed = 214;
                    break;
                }
                case 96: {
                    seed = 42;
                    break;
                }
                case 97: {
                    seed = 131;
                    break;
                }
                case 98: {
                    seed = 95;
                    break;
                }
                case 99: {
                    seed = 174;
                    break;
                }
                case 100: {
                    seed = 199;
                    break;
                }
                case 101: {
                    seed = 29;
                    break;
                }
                case 102: {
                    seed = 84;
                    break;
                }
                case 103: {
                    seed = 96;
                    break;
                }
                case 104: {
                    seed = 126;
                    break;
                }
                case 105: {
                    seed = 129;
                    break;
                }
                case 106: {
                    seed = 239;
                    break;
                }
                case 107: {
                    seed = 164;
                    break;
                }
                case 108: {
                    seed = 180;
                    break;
                }
                case 109: {
                    seed = 70;
                    break;
                }
                case 110: {
                    seed = 9;
                    break;
                }
                case 111: {
                    seed = 122;
                    break;
                }
                case 112: {
                    seed = 225;
                    break;
                }
                case 113: {
                    seed = 219;
                    break;
                }
                case 114: {
                    seed = 197;
                    break;
                }
                case 115: {
                    seed = 26;
                    break;
                }
                case 116: {
                    seed = 53;
                    break;
                }
                case 117: {
                    seed = 87;
                    break;
                }
                case 118: {
                    seed = 190;
                    break;
                }
                case 119: {
                    seed = 24;
                    break;
                }
                case 120: {
                    seed = 189;
                    break;
                }
                case 121: {
                    seed = 168;
                    break;
                }
                case 122: {
                    seed = 224;
                    break;
                }
                case 123: {
                    seed = 45;
                    break;
                }
                case 124: {
                    seed = 20;
                    break;
                }
                case 125: {
                    seed = 37;
                    break;
                }
                case 126: {
                    seed = 181;
                    break;
                }
                case 127: {
                    seed = 158;
                    break;
                }
                case 128: {
                    seed = 4;
                    break;
                }
                case 129: {
                    seed = 63;
                    break;
                }
                case 130: {
                    seed = 28;
                    break;
                }
                case 131: {
                    seed = 144;
                    break;
                }
                case 132: {
                    seed = 187;
                    break;
                }
                case 133: {
                    seed = 186;
                    break;
                }
                case 134: {
                    seed = 2;
                    break;
                }
                case 135: {
                    seed = 226;
                    break;
                }
                case 136: {
                    seed = 209;
                    break;
                }
                case 137: {
                    seed = 121;
                    break;
                }
                case 138: {
                    seed = 223;
                    break;
                }
                case 139: {
                    seed = 240;
                    break;
                }
                case 140: {
                    seed = 138;
                    break;
                }
                case 141: {
                    seed = 198;
                    break;
                }
                case 142: {
                    seed = 61;
                    break;
                }
                case 143: {
                    seed = 54;
                    break;
                }
                case 144: {
                    seed = 170;
                    break;
                }
                case 145: {
                    seed = 230;
                    break;
                }
                case 146: {
                    seed = 177;
                    break;
                }
                case 147: {
                    seed = 118;
                    break;
                }
                case 148: {
                    seed = 134;
                    break;
                }
                case 149: {
                    seed = 193;
                    break;
                }
                case 150: {
                    seed = 148;
                    break;
                }
                case 151: {
                    seed = 111;
                    break;
                }
                case 152: {
                    seed = 191;
                    break;
                }
                case 153: {
                    seed = 120;
                    break;
                }
                case 154: {
                    seed = 194;
                    break;
                }
                case 155: {
                    seed = 147;
                    break;
                }
                case 156: {
                    seed = 218;
                    break;
                }
                case 157: {
                    seed = 192;
                    break;
                }
                case 158: {
                    seed = 74;
                    break;
                }
                case 159: {
                    seed = 59;
                    break;
                }
                case 160: {
                    seed = 234;
                    break;
                }
                case 161: {
                    seed = 244;
                    break;
                }
                case 162: {
                    seed = 215;
                    break;
                }
                case 163: {
                    seed = 140;
                    break;
                }
                case 164: {
                    seed = 196;
                    break;
                }
                case 165: {
                    seed = 97;
                    break;
                }
                case 166: {
                    seed = 231;
                    break;
                }
                case 167: {
                    seed = 247;
                    break;
                }
                case 168: {
                    seed = 69;
                    break;
                }
                case 169: {
                    seed = 48;
                    break;
                }
                case 170: {
                    seed = 254;
                    break;
                }
                case 171: {
                    seed = 135;
                    break;
                }
                case 172: {
                    seed = 248;
                    break;
                }
                case 173: {
                    seed = 92;
                    break;
                }
                case 174: {
                    seed = 89;
                    break;
                }
                case 175: {
                    seed = 167;
                    break;
                }
                case 176: {
                    seed = 80;
                    break;
                }
                case 177: {
                    seed = 21;
                    break;
                }
                case 178: {
                    seed = 114;
                    break;
                }
                case 179: {
                    seed = 16;
                    break;
                }
                case 180: {
                    seed = 76;
                    break;
                }
                case 181: {
                    seed = 201;
                    break;
                }
                case 182: {
                    seed = 213;
                    break;
                }
                case 183: {
                    seed = 90;
                    break;
                }
                case 184: {
                    seed = 200;
                    break;
                }
                case 185: {
                    seed = 172;
                    break;
                }
                case 186: {
                    seed = 154;
                    break;
                }
                case 187: {
                    seed = 227;
                    break;
                }
                case 188: {
                    seed = 101;
                    break;
                }
                case 189: {
                    seed = 7;
                    break;
                }
                case 190: {
                    seed = 245;
                    break;
                }
                case 191: {
                    seed = 65;
                    break;
                }
                case 192: {
                    seed = 250;
                    break;
                }
                case 193: {
                    seed = 83;
                    break;
                }
                case 194: {
                    seed = 124;
                    break;
                }
                case 195: {
                    seed = 36;
                    break;
                }
                case 196: {
                    seed = 102;
                    break;
                }
                case 197: {
                    seed = 106;
                    break;
                }
                case 198: {
                    seed = 217;
                    break;
                }
                case 199: {
                    seed = 182;
                    break;
                }
                case 200: {
                    seed = 253;
                    break;
                }
                case 201: {
                    seed = 64;
                    break;
                }
                case 202: {
                    seed = 228;
                    break;
                }
                case 203: {
                    seed = 113;
                    break;
                }
                case 204: {
                    seed = 1;
                    break;
                }
                case 205: {
                    seed = 8;
                    break;
                }
                case 206: {
                    seed = 58;
                    break;
                }
                case 207: {
                    seed = 13;
                    break;
                }
                case 208: {
                    seed = 93;
                    break;
                }
                case 209: {
                    seed = 251;
                    break;
                }
                case 210: {
                    seed = 176;
                    break;
                }
                case 211: {
                    seed = 32;
                    break;
                }
                case 212: {
                    seed = 43;
                    break;
                }
                case 213: {
                    seed = 139;
                    break;
                }
                case 214: {
                    seed = 188;
                    break;
                }
                case 215: {
                    seed = 237;
                    break;
                }
                case 216: {
                    seed = 207;
                    break;
                }
                case 217: {
                    seed = 136;
                    break;
                }
                case 218: {
                    seed = 72;
                    break;
                }
                case 219: {
                    seed = 71;
                    break;
                }
                case 220: {
                    seed = 109;
                    break;
                }
                case 221: {
                    seed = 30;
                    break;
                }
                case 222: {
                    seed = 175;
                    break;
                }
                case 223: {
                    seed = 81;
                    break;
                }
                case 224: {
                    seed = 208;
                    break;
                }
                case 225: {
                    seed = 56;
                    break;
                }
                case 226: {
                    seed = 86;
                    break;
                }
                case 227: {
                    seed = 47;
                    break;
                }
                case 228: {
                    seed = 238;
                    break;
                }
                case 229: {
                    seed = 206;
                    break;
                }
                case 230: {
                    seed = 115;
                    break;
                }
                case 231: {
                    seed = 128;
                    break;
                }
                case 232: {
                    seed = 233;
                    break;
                }
                case 233: {
                    seed = 44;
                    break;
                }
                case 234: {
                    seed = 229;
                    break;
                }
                case 235: {
                    seed = 243;
                    break;
                }
                case 236: {
                    seed = 98;
                    break;
                }
                case 237: {
                    seed = 232;
                    break;
                }
                case 238: {
                    seed = 235;
                    break;
                }
                case 239: {
                    seed = 211;
                    break;
                }
                case 240: {
                    seed = 99;
                    break;
                }
                case 241: {
                    seed = 88;
                    break;
                }
                case 242: {
                    seed = 94;
                    break;
                }
                case 243: {
                    seed = 146;
                    break;
                }
                case 244: {
                    seed = 150;
                    break;
                }
                case 245: {
                    seed = 163;
                    break;
                }
                case 246: {
                    seed = 157;
                    break;
                }
                case 247: {
                    seed = 41;
                    break;
                }
                case 248: {
                    seed = 242;
                    break;
                }
                case 249: {
                    seed = 132;
                    break;
                }
                case 250: {
                    seed = 11;
                    break;
                }
                case 251: {
                    seed = 212;
                    break;
                }
                case 252: {
                    seed = 130;
                    break;
                }
                case 253: {
                    seed = 252;
                    break;
                }
                case 254: {
                    seed = 116;
                    break;
                }
                default: {
                    seed = 184;
                }
            }
            int shift = seed;
            int evenKey = (key & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    evenKey = (chars[i] ^ (evenKey >>> 3 | evenKey << 5)) & 0xFF;
                    continue;
                }
                chars[i] = (char)(chars[i] ^ oddKey);
                oddKey = (chars[i] ^ (oddKey >>> 3 | oddKey << 5)) & 0xFF;
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }
}
