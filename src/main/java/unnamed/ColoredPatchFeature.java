/*
 * Places one of eight paired structure templates in the chunk that contains pos. A random seeded
 * from the chunk picks the pair index, the rotation, a footprint offset inside the chunk and a
 * depth below the lowest surface point under that footprint. The first template of the pair is
 * laid down at integrity 0.9 and the second at 0.1, both at the same origin. The static
 * initializer fills the two arrays that the method reads. Their indexes must stay aligned, because
 * one index selects from both.
 */
package unnamed;

import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class ColoredPatchFeature
extends Feature3 {
    private static final NamespacedId sourceBlockA;
    private static final NamespacedId sourceBlockB;
    private static final NamespacedId sourceBlockC;
    private static final NamespacedId sourceBlockD;
    private static final NamespacedId targetBlockA;
    private static final NamespacedId targetBlockB;
    private static final NamespacedId targetBlockC;
    private static final NamespacedId baseBlock;
    private static final NamespacedId sourceBlockE;
    private static final NamespacedId sourceBlockF;
    private static final NamespacedId sourceBlockG;
    private static final NamespacedId sourceBlockH;
    private static final NamespacedId targetBlockD;
    private static final NamespacedId targetBlockE;
    private static final NamespacedId targetBlockF;
    private static final NamespacedId targetBlockG;
    private static final NamespacedId[] sourceBlocks;
    private static final NamespacedId[] targetBlocks;

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        long l = 987234911L;
        // Every choice below draws from random2 in a fixed order, so adding, removing or
        // reordering a nextInt call shifts every later result.
        Random random2 = world.getChunk(pos).getRandomWithSeed(l);
        MinecraftServer minecraftServer = world.getMinecraftServer();
        Rotation[] directions = Rotation.values();
        Rotation direction = directions[random2.nextInt(directions.length)];
        // One index serves both arrays, so sourceBlocks[i] is always placed with targetBlocks[i].
        // Both arrays must keep the same length and pairing order.
        int i = random2.nextInt(sourceBlocks.length);
        ChunkInfo chunkInfo = world.getSaveHandler().getStorage();
        StructureTemplate structureTemplate = chunkInfo.getTemplate(minecraftServer, sourceBlocks[i]);
        StructureTemplate structureTemplate2 = chunkInfo.getTemplate(minecraftServer, targetBlocks[i]);
        ChunkPos chunkPos = new ChunkPos(pos);
        // The bounds span the whole column of the chunk containing pos, from y 0 to 256. They are
        // handed to the options through setSpawnPoint.
        BlockBounds blockBounds = new BlockBounds(chunkPos.getMinBlockX(), 0, chunkPos.getMinBlockZ(), chunkPos.getMaxBlockX(), 256, chunkPos.getMaxBlockZ());
        GenerationOptions generationOptions = new GenerationOptions().setProfile(direction).setSpawnPoint(blockBounds).setRandom(random2);
        // The size is measured after rotation, so the X and Z footprint matches what will actually
        // be placed.
        BlockPos2 blockPos = structureTemplate.getSize(direction);
        // The bound 16 - width is positive only while the rotated width is below 16; otherwise
        // nextInt throws. For a width of 5, j falls in 0..10, so the last footprint column sits at
        // most 14 blocks from pos.
        int j = random2.nextInt(16 - blockPos.getX());
        int k = random2.nextInt(16 - blockPos.getZ());
        int m = 256;
        // Finds the lowest surface height over the footprint, starting from 256, so the template
        // is buried relative to the lowest point.
        for (int n = 0; n < blockPos.getX(); ++n) {
            for (int o = 0; o < blockPos.getZ(); ++o) {
                m = Math.min(m, world.getHeight(pos.getX() + n + j, pos.getZ() + o + k));
            }
        }
        // Sinks the template 15 to 24 blocks under that lowest point, but never below 10. Example:
        // m = 70 and nextInt gives 3, so n = 52; m = 20 and nextInt gives 9 gives -4, which is
        // raised to 10.
        int n = Math.max(m - 15 - random2.nextInt(10), 10);
        // n is used as the vertical offset, and the zero position corrects the origin for the
        // chosen rotation.
        BlockPos2 blockPos2 = structureTemplate.getZeroPosition(pos.offset(j, n, k), Mirror.NONE, direction);
        // Both templates share one options object, so each setScale call must come right before
        // its own addBlocksToWorld.
        generationOptions.setScale(0.9f);
        structureTemplate.addBlocksToWorld(world, blockPos2, generationOptions, 20);
        generationOptions.setScale(0.1f);
        structureTemplate2.addBlocksToWorld(world, blockPos2, generationOptions, 20);
        return true;
    }

    static {
        // decode the identifiers from two length-prefixed tables, each with its own key
        String[] strings = new String[16];
        // Decoded strings are stored in decoding order, and the fixed indexes used after the loop
        // refer to that order.
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        // Each part is prefixed by a char holding its length. This first length is given here, and
        // every later one is read from the char that follows the previous part.
        char partLength = '\u001c';
        int key = 12;
        boolean lastTable = false;
        int index = -1;
        while (true) {
            // Pre-incrementing steps past the length char, so the substring starts at the part's
            // first character.
            ++index;
            char[] chars = encoded.substring(index, index + partLength).toCharArray();
            int position = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the position inside the part, and each char
                // is XORed with the table key combined with that mask.
                switch (position % 7) {
                    case 0:
                        mask = 42;
                        break;
                    case 1:
                        mask = 68;
                        break;
                    case 2:
                        mask = 28;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 31;
                        break;
                    case 5:
                        mask = 56;
                        break;
                    default:
                        mask = 73;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                ++position;
            } while (position < chars.length);
            strings[count++] = new String(chars).intern();
            // After the part, index sits on the next length char. The loop continues until the
            // table is used up.
            if ((index += partLength) < encodedLength) {
                partLength = encoded.charAt(index);
                continue;
            }
            // The second table ends the loop. After the first, the state switches to the second
            // table with its own initial length and key.
            if (lastTable) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            partLength = '\u0017';
            index = -1;
            key = 113;
            lastTable = true;
        }
        sourceBlockA = new NamespacedId(strings[2]);
        sourceBlockB = new NamespacedId(strings[9]);
        sourceBlockC = new NamespacedId(strings[14]);
        sourceBlockD = new NamespacedId(strings[7]);
        targetBlockA = new NamespacedId(strings[12]);
        targetBlockB = new NamespacedId(strings[5]);
        targetBlockC = new NamespacedId(strings[8]);
        baseBlock = new NamespacedId(strings[0]);
        sourceBlockE = new NamespacedId(strings[6]);
        sourceBlockF = new NamespacedId(strings[3]);
        sourceBlockG = new NamespacedId(strings[1]);
        sourceBlockH = new NamespacedId(strings[4]);
        targetBlockD = new NamespacedId(strings[13]);
        targetBlockE = new NamespacedId(strings[10]);
        targetBlockF = new NamespacedId(strings[11]);
        targetBlockG = new NamespacedId(strings[15]);
        // Array order defines the pairs. Index 3 of targetBlocks holds baseBlock, which is placed
        // with sourceBlockD.
        sourceBlocks = new NamespacedId[]{sourceBlockA, sourceBlockB, sourceBlockC, sourceBlockD, sourceBlockE, sourceBlockF, sourceBlockG, sourceBlockH};
        targetBlocks = new NamespacedId[]{targetBlockA, targetBlockB, targetBlockC, baseBlock, targetBlockD, targetBlockE, targetBlockF, targetBlockG};
    }
}
