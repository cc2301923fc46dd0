/*
 * Holds chunk coordinates, each chunk covering a 16 by 16 block column. A chunk is derived from
 * block coordinates by an arithmetic right shift of 4 and mapped back by a left shift. It packs
 * the pair into a long, caches a mixed hash, and gives block bounds and the squared horizontal
 * distance from an entity to the chunk centre.
 */
package unnamed;

public class ChunkPos {
	public final int x;
	public final int z;
	private int hash = 0;

	private static final String separator;

	static {
		// Decode the stored text
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 85;
					break;
				case 3:
					key = 31;
					break;
				case 4:
					key = 82;
					break;
				case 5:
					key = 56;
					break;
				default:
					key = 115;
					break;
			}
			chars[i] = (char) (chars[i] ^ (102 ^ key));
			i++;
		} while (i < chars.length);
		separator = new String(chars).intern();
	}

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos2 pos) {
		// The arithmetic shift rounds down for negatives: block -1 gives chunk -1, and block 17
		// gives chunk 1.
		this.x = pos.getX() >> 4;
		this.z = pos.getZ() >> 4;
	}

	public static long toLong(int x, int z) {
		// x goes in the low 32 bits and z in the high 32. Masking stops a negative x from
		// sign-extending into z's half: x=-1, z=2 gives 0x2FFFFFFFF.
		return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
	}

	@Override
	public int hashCode() {
		// Zero marks the hash as not yet computed, so a hash that really comes out as 0 is
		// recomputed on every call, with the same result.
		if (this.hash != 0) {
			return this.hash;
		}

		int hashCode = 1664525 * this.x + 1013904223;
		// Without the XOR on z, equal x and z would produce identical halves and the final XOR
		// would always be 0.
		int hashCode1 = 1664525 * (this.z ^ -559038737) + 1013904223;
		this.hash = hashCode ^ hashCode1;
		return this.hash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ChunkPos)) {
			return false;
		}
		ChunkPos pos = (ChunkPos)other;
		return this.x == pos.x && this.z == pos.z;
	}

	public double distanceSqr(Entity2 entity) {
		// The chunk centre is the min corner plus 8: chunk 2 spans blocks 32 to 47, so the centre
		// is 40. Height is ignored.
		double v1 = (double)((this.x << 4) + 8);
		double v2 = (double)((this.z << 4) + 8);
		double v3 = v1 - entity.posX;
		double v4 = v2 - entity.posZ;
		return v3 * v3 + v4 * v4;
	}

	public int getMinBlockX() {
		return this.x << 4;
	}

	public int getMinBlockZ() {
		return this.z << 4;
	}

	public int getMaxBlockX() {
		// Max is min plus 15, so chunk -1 spans -16 to -1.
		return (this.x << 4) + 15;
	}

	public int getMaxBlockZ() {
		return (this.z << 4) + 15;
	}

	public BlockPos2 blockAt(int x, int y, int z) {
		// x and z are offsets inside this chunk added to its min corner, and y is used as given.
		return new BlockPos2((this.x << 4) + x, y, (this.z << 4) + z);
	}

	@Override
	public String toString() {
		// The separator sits between the two coordinates inside the brackets.
		return "[" + this.x + separator + this.z + "]";
	}
}
