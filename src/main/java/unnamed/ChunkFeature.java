package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The start of a structure in one chunk: holds the pieces the start builds and the box that
 * encloses them all.
 */
public class ChunkFeature {
	protected List components = new LinkedList();
	protected BlockBounds boundingBox;
	private int chunkX;
	private int chunkZ;

	public ChunkFeature() {
	}

	public ChunkFeature(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	public int getChunkX() {
		return this.chunkX;
	}

	public int getChunkZ() {
		return this.chunkZ;
	}

	public List getComponents() {
		return this.components;
	}

	/** Sets the box to the union of the pieces' boxes; with no pieces it stays empty. */
	protected void calculateBoundingBox() {
		this.boundingBox = BlockBounds.empty();
		for (Object piece : this.components) {
			this.boundingBox.include(((StructurePiece2) piece).getBoundingBox());
		}
	}

	/**
	 * Sinks the structure underground: its top goes to a random height between its own height
	 * and margin blocks below the sea level (it stays where it is when it does not fit).
	 */
	protected void markAvailableHeight(World world, Random random, int margin) {
		int limit = world.getSeaLevel() - margin;
		int top = this.boundingBox.getYSize() + 1;
		if (top < limit) {
			top += random.nextInt(limit - top);
		}
		int shift = top - this.boundingBox.maxY;
		this.boundingBox.offset(0, shift, 0);
		for (Object piece : this.components) {
			((StructurePiece2) piece).setBoundsOffset(0, shift, 0);
		}
	}

	/**
	 * Moves the structure up or down so that it lies between minY and maxY, its bottom at a random
	 * height (at minY when it is as tall as that span or taller).
	 */
	protected void initialize(World world, Random random, int minY, int maxY) {
		int room = maxY - minY + 1 - this.boundingBox.getYSize();
		int bottom = room > 1 ? minY + random.nextInt(room) : minY;
		int shift = bottom - this.boundingBox.minY;
		this.boundingBox.offset(0, shift, 0);
		for (Object piece : this.components) {
			((StructurePiece2) piece).setBoundsOffset(0, shift, 0);
		}
	}

	/** Places the pieces that reach into bounds; a piece that can't be placed is dropped. */
	public void populate(World world, Random random, BlockBounds bounds) {
		Iterator iterator = this.components.iterator();
		while (iterator.hasNext()) {
			StructurePiece2 piece = (StructurePiece2) iterator.next();
			if (piece.getBoundingBox().intersects(bounds) && !piece.place(world, random, bounds)) {
				iterator.remove();
			}
		}
	}
}
