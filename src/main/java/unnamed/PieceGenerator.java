/*
 * Grows a branching structure from an existing piece. The expand methods turn the piece's bounding
 * box and orientation into the block just past one face, and tryPlacePiece checks that this spot
 * stays near the start bounds. chooseNextPiece then draws a weighted entry from a RoomLists list
 * and asks PieceFactory to build it. Each success updates entry counts, the last selected entry
 * and the shared piece lists, so later picks depend on earlier ones; when nothing fits,
 * RandomRoom.create supplies the piece.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

abstract class PieceGenerator extends StructurePiece2 {
	public PieceGenerator() {
	}

	protected PieceGenerator(int type) {
		super(type);
	}

	/**
	 * Both persistence hooks are empty, so this level reads and writes no extra fields.
	 */
	@Override
	protected void loadAdditional(NbtCompound nbt, ChunkInfo chunkInfo) {
	}

	@Override
	protected void saveAdditional(NbtCompound nbt) {
	}

	// Sum of all weights, or -1 when no limited entry is still below its limit.
	private int countWeights(List list) {
		// An entry with state 0 or below never sets the flag, yet every entry's weight is summed,
		// including used-up ones.
		boolean hasOpenEntry = false;
		int activeWeight = 0;
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			TimedEntry2 entry = (TimedEntry2) iterator.next();
			if (entry.state > 0 && entry.count < entry.state) {
				hasOpenEntry = true;
			}

			activeWeight += entry.index;
		}

		return hasOpenEntry ? activeWeight : -1;
	}

	private PieceGenerator chooseNextPiece(RoomLists roomLists, List allEntries, List entries, Random random, int x, int y, int z, Direction2 direction, int depth) {
		int totalWeight = this.countWeights(allEntries);
		// Once depth passes 30, or countWeights gives -1 or 0, no draw happens and the RandomRoom
		// fallback is used.
		boolean canGenerate = totalWeight > 0 && depth <= 30;
		int attempts = 0;

		while (attempts < 5 && canGenerate) {
			++attempts;
			// With weights 10, 20 and 30 the total is 60; rand 25 drops to 15 after the first
			// entry and to -5 after the second, so the second entry is picked.
			int rand = random.nextInt(totalWeight);
			Iterator iterator = allEntries.iterator();

			while (iterator.hasNext()) {
				TimedEntry2 entry = (TimedEntry2) iterator.next();
				rand -= entry.index;
				if (rand < 0) {
					// An entry not allowed at this depth, or a repeat of the previous pick while
					// enabled is false, ends this draw; at most five draws are made.
					if (!entry.isActiveAt(depth) || (entry == roomLists.selected && !entry.enabled)) {
						break;
					}

					// On a null result rand stays negative, so the loop goes on to try each
					// following entry in list order.
					PieceGenerator piece = PieceFactory.createPiece(entry, entries, random, x, y, z, direction, depth);
					if (piece != null) {
						++entry.count;
						roomLists.selected = entry;
						// Removing an entry that is no longer active drops its weight from later
						// totals.
						if (!entry.isActive()) {
							allEntries.remove(entry);
						}

						return piece;
					}
				}
			}
		}

		return RandomRoom.create(entries, random, x, y, z, direction, depth);
	}

	private StructurePiece2 tryPlacePiece(RoomLists roomLists, List allEntries, Random random, int x, int y, int z, @Nullable Direction2 direction, int depth, boolean flag) {
		// Only keep branching while within 112 blocks of the start bounds on both horizontal axes
		if (Math.abs(x - roomLists.getBoundingBox().minX) <= 112 && Math.abs(z - roomLists.getBoundingBox().minZ) <= 112) {
			List list = roomLists.firstList;
			if (flag) {
				list = roomLists.secondList;
			}

			StructurePiece2 piece = this.chooseNextPiece(roomLists, list, allEntries, random, x, y, z, direction, depth + 1);
			if (piece != null) {
				// The new piece is added both to the caller's list and to the list held by
				// roomLists; the out-of-range fallback below keeps the current depth and is added
				// to neither.
				allEntries.add(piece);
				roomLists.allEntries.add(piece);
			}

			return piece;
		}

		return RandomRoom.create(allEntries, random, x, y, z, direction, depth);
	}

	@Nullable
	protected StructurePiece2 expandForward(RoomLists roomLists, List allEntries, Random random, int horizontalOffset, int verticalOffset, boolean flag) {
		Direction2 direction = this.getOrientation();
		if (direction == null) {
			return null;
		}

		// The child starts one block beyond the face the piece looks toward and keeps that
		// direction, with horizontalOffset sliding it along the face: facing NORTH with minX 4,
		// minZ 10 and offset 1 it starts at x 5, z 9.
		switch (direction) {
			case NORTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, direction, this.getDepth(), flag);
			case SOUTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, direction, this.getDepth(), flag);
			case WEST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, direction, this.getDepth(), flag);
			case EAST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, direction, this.getDepth(), flag);
			default:
				return null;
		}
	}

	/**
	 * Takes verticalOffset before horizontalOffset, the reverse of expandForward. NORTH and SOUTH
	 * both branch west from minX - 1, and WEST and EAST both branch north from minZ - 1.
	 */
	@Nullable
	protected StructurePiece2 expandLeft(RoomLists roomLists, List allEntries, Random random, int verticalOffset, int horizontalOffset, boolean flag) {
		Direction2 direction = this.getOrientation();
		if (direction == null) {
			return null;
		}

		switch (direction) {
			case NORTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, Direction2.WEST, this.getDepth(), flag);
			case SOUTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, Direction2.WEST, this.getDepth(), flag);
			case WEST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, Direction2.NORTH, this.getDepth(), flag);
			case EAST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, Direction2.NORTH, this.getDepth(), flag);
			default:
				return null;
		}
	}

	/**
	 * NORTH and SOUTH branch east from maxX + 1, and WEST and EAST branch south from maxZ + 1,
	 * with the same argument order as expandLeft.
	 */
	@Nullable
	protected StructurePiece2 expandRight(RoomLists roomLists, List allEntries, Random random, int verticalOffset, int horizontalOffset, boolean flag) {
		Direction2 direction = this.getOrientation();
		if (direction == null) {
			return null;
		}

		switch (direction) {
			case NORTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, Direction2.EAST, this.getDepth(), flag);
			case SOUTH:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, Direction2.EAST, this.getDepth(), flag);
			case WEST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getDepth(), flag);
			case EAST:
				return this.tryPlacePiece(roomLists, allEntries, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getDepth(), flag);
			default:
				return null;
		}
	}

	/**
	 * A minY of exactly 10 gives false.
	 */
	protected static boolean hasFlag(BlockBounds blockBounds) {
		return blockBounds != null && blockBounds.minY > 10;
	}
}
