/*
 * Decides which chunks start a structure. The world is split into regions of 80 chunks, each
 * seeded by its region coordinates. One chunk per region is picked at a random offset and kept
 * only if the biomes around it are allowed. findSpawnPosition sets the world field that canSpawnAt
 * and createEntity read.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SlimeSpawnRule extends MapGenBase {
	private final int REGION_SIZE = 80;
	private final int CHUNK_OFFSET = 20;

	public static final List SPAWN_BIOMES = Arrays.asList(new Biome[] { Biomes.spawnBiome, Biomes.alternateSpawnBiome });
	private final NoiseChunkProvider chunkProvider;

	public SlimeSpawnRule(NoiseChunkProvider chunkProvider) {
		this.chunkProvider = chunkProvider;
	}

	private static final String RULE_NAME = decode("", 112);
	@Override
	public String getRuleName() {
		return RULE_NAME;
	}

	@Override
	protected boolean canSpawnAt(int chunkX, int chunkZ) {
		// With the primary flag set, the X division is skipped and the result depends only on
		// whether chunkX is odd, though the seeded draws still happen.
		final boolean skipNoSwamp = Flags.isPrimaryFlagSet();

		// negative coordinates are shifted so the division rounds down
		int realRegionXCoor = chunkX;
		if (!skipNoSwamp) {
			if (realRegionXCoor < 0)
				realRegionXCoor -= 79;
			// Example: chunkX -1 becomes -80 and divides to region -1; without the shift, Java's
			// truncating division would give 0.
			realRegionXCoor = (realRegionXCoor / 80);
		}

		int realRegionZCoor = chunkZ;
		if (!skipNoSwamp) {
			if (realRegionZCoor < 0)
				realRegionZCoor -= 79;
		}
		// Unlike X, Z is always divided by 80, whether or not the flag is set.
		realRegionZCoor = realRegionZCoor / 80;

		Random random = this.world.setRandomSeed(realRegionXCoor, realRegionZCoor, 10387319);
		int spawnChunkXCoor = realRegionXCoor * 80;
		int spawnChunkZCoor = realRegionZCoor * 80;
		// The average of two draws from 0 to 59 gives an offset of 0 to 59 that leans toward the
		// middle; region 2 with offset 30 gives chunk 190.
		spawnChunkXCoor += (random.nextInt(60) + random.nextInt(60)) / 2;
		spawnChunkZCoor += (random.nextInt(60) + random.nextInt(60)) / 2;

		// with the flag set only odd chunk columns qualify
		if (skipNoSwamp) {
			return (chunkX & 1) != 0;
		}

		// Biomes are checked at the chunk's center block (chunk times 16 plus 8), with 32 passed
		// as the range.
		return spawnChunkXCoor == chunkX && spawnChunkZCoor == chunkZ
				&& this.world.getBiomeSource().areBiomesViable(chunkX * 16 + 8, chunkZ * 16 + 8, 32, SPAWN_BIOMES);
	}

	@Override
	public BlockPos2 findSpawnPosition(World world, BlockPos2 blockPos,
			boolean hopper) {
		this.world = world;
		boolean allSlimesAllowed = Flags.isSecondaryFlagSet();

		BiomeSource source = world.getBiomeSource();
		// Returns null only when the fixed biome is not the spawn biome and either the secondary
		// flag is clear or the source is fixed.
		if ((!allSlimesAllowed || source.isFixedBiome())
				&& source.getFixedBiome() != Biomes.spawnBiome) {
			return null;
		} else {
			// Passes the same seed constant, 10387319, that canSpawnAt uses.
			return findNearestPosition(world, this, blockPos, REGION_SIZE, CHUNK_OFFSET, 10387319,
					true, 100, hopper);
		}
	}

	@Override
	protected StructureFeature createEntity(int chunkX, int chunkZ) {
		return new StructureStart3(this.world, this.chunkProvider, this.rand, chunkX, chunkZ);
	}

	private static String decode(String data, int key) {
		char[] chars = data.toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 42;
				break;
			case 1:
				mask = 23;
				break;
			case 2:
				mask = 48;
				break;
			case 3:
				mask = 81;
				break;
			case 4:
				mask = 23;
				break;
			case 5:
				mask = 70;
				break;
			default:
				mask = 93;
				break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
			index++;
		} while (index < chars.length);

		return new String(chars).intern();
	}
}
