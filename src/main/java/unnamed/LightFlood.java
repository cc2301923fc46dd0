/*
 * Precomputes, for each 6-bit direction mask, the directions it selects, and estimates a block
 * height above an entity by scanning nearby chunk columns one quadrant per call. traceLight keeps
 * its progress in static fields shared by every caller: the next quadrant, the running maximum
 * section, and the last published height. The last published height is returned until a full
 * four-call round completes, and isAligned reads the same rotation counter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 方向 bitmask（6bit）ごとの方向テーブルと、周囲チャンクの高さ走査。
 *
 * buildTable: 方向 bitmask（6bit）→ 含まれる方向の一覧表
 * traceLight: エンティティ周囲のチャンクを呼び出しごとに四分割の一区画ずつ走査し、
 *             中身のある最上位セクションの y を返す。
 */
public class LightFlood {
	public static final Direction2[][] directTable = LightFlood.buildTable(false);
	public static final Direction2[][] invertedTable = LightFlood.buildTable(true);
	/**
	 * Quadrant to scan on the next traceLight call, cycling 0 to 3.
	 */
	private static int rotation = 0;
	/**
	 * Highest section index found so far in the current round; −1 means none yet.
	 */
	private static int cachedIndex = -1;
	/**
	 * Section index published by the last completed round; 16 until one finishes, so early calls
	 * return 256.
	 */
	private static int limit = 16;
	private static World lastSource = null;
	private static int lastX = Integer.MIN_VALUE;
	private static int lastZ = Integer.MIN_VALUE;

	public LightFlood() {
	}

	/**
	 * Returns a height in blocks, but a value computed from all four quadrants appears only on the
	 * call that scans quadrant 3.
	 */
	public static int traceLight(World level, Entity2 entity, int radius) {
		int entityCx = MathUtil2.floor(entity.posX) >> 4;
		int entityCz = MathUtil2.floor(entity.posZ) >> 4;
		Chunk centerChunk = level.getChunk(entityCx, entityCz);

		int minX = entityCx - radius;
		int maxX = entityCx + radius;
		int minZ = entityCz - radius;
		int maxZ = entityCz + radius;

		// reset the scan state when the world or the entity's chunk changes
		if (level != lastSource || entityCx != lastX || entityCz != lastZ) {
			rotation = 0;
			limit = 16;
			lastSource = level;
			lastX = entityCx;
			lastZ = entityCz;
		}

		// A new round starts from −1 so that any non-empty section raises the maximum.
		if (rotation == 0) {
			cachedIndex = -1;
		}
		int cornerY = cachedIndex;

		// each call scans one quadrant around the entity's chunk
		switch (rotation) {
			// Ranges are half-open: quadrant 0 covers x in [cx−r, cx) and z in [cz−r, cz), and
			// only quadrant 3 contains the entity's own column.
			case 0:
				maxX = entityCx;
				maxZ = entityCz;
				break;
			case 1:
				minX = entityCx;
				maxZ = entityCz;
				break;
			case 2:
				maxX = entityCx;
				minZ = entityCz;
				break;
			case 3:
				minX = entityCx;
				minZ = entityCz;
				break;
			default:
				break;
		}

		for (int x = minX; x < maxX; x++) {
			for (int z = minZ; z < maxZ; z++) {
				Chunk column = level.getChunk(x, z);
				if (column.isEmpty()) continue;

				// topmost non-empty block section
				ChunkSection[] chunkSections = column.getSections();
				// Only sections above the current maximum are examined, so each column adds work
				// only when it could raise the result.
				for (int y = chunkSections.length - 1; y > cornerY; y--) {
					ChunkSection chunkData = chunkSections[y];
					if (chunkData != null && !chunkData.isEmpty()) {
						cornerY = y;
						break;
					}
				}

				// sections holding block entities
				Map blockEntities = column.getTileEntityMap();
				if (!blockEntities.isEmpty()) {
					Set keys = blockEntities.keySet();
					Iterator iterator = keys.iterator();
					while (iterator.hasNext()) {
						BlockPos pos = (BlockPos) iterator.next();
						// Block y to section index, e.g. y 70 gives 4.
						int sectionY = pos.getY() >> 4;
						if (sectionY > cornerY) {
							cornerY = sectionY;
						}
					}
				}

				// sections holding entities; in the center chunk a single entry is the entity itself
				List<Entity2>[] entityLists = column.getEntityLists();
				for (int y = entityLists.length - 1; y > cornerY; y--) {
					List<Entity2> entities = entityLists[y];
					if (entities.isEmpty()) continue;
					if (column == centerChunk && entities.size() == 1) continue;
					cornerY = y;
					break;
				}
			}
		}

		// the result of a full round is only published after the fourth quadrant
		if (rotation < 3) {
			// Quadrants 0 to 2 carry their maximum into the next call and return the previous
			// round's height.
			cachedIndex = cornerY;
			cornerY = limit;
		} else {
			limit = cornerY;
			cachedIndex = -1;
		}
		rotation = (rotation + 1) % 4;
		// Section 5 gives 80; a round that finds nothing stores −1 and returns −16.
		return cornerY << 4;
	}

	/**
	 * With the flag on, true when the next quadrant is 1 or 3; otherwise only when a new round is
	 * about to start.
	 */
	public static boolean isAligned() {
		boolean flag = Flags.isEnabled();
		if (flag) {
			return (rotation & 1) != 0;
		} else {
			return rotation == 0;
		}
	}

	/**
	 * Entry m lists, in VALUES order, each direction whose bit (or, when opposite is set, its
	 * opposite's bit) is set in m.
	 */
	private static Direction2[][] buildTable(boolean opposite) {
		Direction2[][] table = new Direction2[64][];

		int mask;
		for (mask = 0; mask < 64; ++mask) {
			List<Direction2> subset = new ArrayList<>();
			for (int axis = 0; axis < Direction2.VALUES.length; ++axis) {
				Direction2 direction = Direction2.VALUES[axis];
				Direction2 mapped = opposite ? direction.getOpposite() : direction;
				int position = 1 << mapped.ordinal();
				if ((mask & position) == 0) continue;
				subset.add(direction);
			}
			table[mask] = subset.toArray(new Direction2[subset.size()]);
		}

		return table;
	}

	public static Direction2[] getMaskedFaces(int mask) {
		// Complements the mask within six bits, so 0x3F selects entry 0, an empty array, and 0
		// selects entry 63.
		return invertedTable[~mask & 0x3F];
	}
}
