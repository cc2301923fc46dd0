/*
 * Builds a two-cell house whose south half belongs to this piece's layout node and whose north
 * half belongs to that node's north neighbour. place stacks three perimeter rings, adds corner
 * pillars and a doored partition across the middle, and cuts side openings last. The layout fields
 * value, neighbors and linked decide the optional walls, the roofs and the openings, each array
 * being indexed by Direction2.getIndex().
 */
package unnamed;

import java.util.Random;

public class FarmhousePiece extends ShapePiece {
	public FarmhousePiece() { }
	
	public FarmhousePiece(Direction2 direction, HexNode node, Random random) {
		super(1, direction, node, 1, 1, 2);
	}

	//Write a node/room to the world
	@Override
	public boolean place(World world, Random random, BlockBounds box) {
		// n is dereferenced without a check, so place needs a non-null north neighbour. Local z 8
		// to 15 is drawn from n's flags and z 0 to 7 from this node's flags.
		HexNode n = layout.neighbors[Direction2.NORTH.getIndex()];
		//Build walls for both halves
		if(layout.value / 25 > 0) {
			// Integer division makes the test true only for a value of 25 or more: 24 / 25 gives 0
			// and skips both walls, while 25 / 25 gives 1. The north half passes 8 where the south
			// half passes 0.
			buildWalls(world, box, 0, 8, n.linked[Direction2.DOWN.getIndex()]);
			buildWalls(world, box, 0, 0, layout.linked[Direction2.DOWN.getIndex()]); }
		if(layout.neighbors[Direction2.UP.getIndex()] == null) {
			// A roof at y 4 over x 1 to 6 goes on a half only when that half's node has no UP
			// neighbour, so each half is capped on its own.
			replaceAirMaterial(world, box, 1, 4, 1, 6, 4, 7, wallMaterial); }
		if(n.neighbors[Direction2.UP.getIndex()] == null) {
			replaceAirMaterial(world, box, 1, 4, 8, 6, 4, 14, wallMaterial); }
		// The twelve fills make rings at y 1, 2 and 3, using floor, wall, floor. The z 0 row
		// reaches x 7 but the z 15 row stops at x 6, because the x 7 column already covers that
		// corner.
		fillBlocksWithStates(world, box, 0, 3, 0, 0, 3, 15, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 7, 3, 0, 7, 3, 15, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 3, 0, 7, 3, 0, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 3, 15, 6, 3, 15, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 0, 2, 0, 0, 2, 15, wallMaterial, wallMaterial, false);
		fillBlocksWithStates(world, box, 7, 2, 0, 7, 2, 15, wallMaterial, wallMaterial, false);
		fillBlocksWithStates(world, box, 1, 2, 0, 7, 2, 0, wallMaterial, wallMaterial, false);
		fillBlocksWithStates(world, box, 1, 2, 15, 6, 2, 15, wallMaterial, wallMaterial, false);
		fillBlocksWithStates(world, box, 0, 1, 0, 0, 1, 15, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 7, 1, 0, 7, 1, 15, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 1, 0, 7, 1, 0, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 1, 15, 6, 1, 15, floorMaterial, floorMaterial, false);
		// Corner pillars at x 1 and 6 fill z 1 to 2 and z 13 to 14, on y 1 and y 3 only.
		fillBlocksWithStates(world, box, 1, 1, 1, 1, 1, 2, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 6, 1, 1, 6, 1, 2, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 3, 1, 1, 3, 2, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 6, 3, 1, 6, 3, 2, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 1, 13, 1, 1, 14, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 6, 1, 13, 6, 1, 14, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 1, 3, 13, 1, 3, 14, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 6, 3, 13, 6, 3, 14, floorMaterial, floorMaterial, false);
		// Frames at z 6 and z 9 use columns at x 2 and 5 for y 1 to 3, with lintels over x 3 to 4
		// at y 2. Together with the side pieces at z 7 to 8, they enclose a middle block.
		fillBlocksWithStates(world, box, 2, 1, 6, 2, 3, 6, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 5, 1, 6, 5, 3, 6, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 2, 1, 9, 2, 3, 9, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 5, 1, 9, 5, 3, 9, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 3, 2, 6, 4, 2, 6, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 3, 2, 9, 4, 2, 9, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 2, 2, 7, 2, 2, 8, floorMaterial, floorMaterial, false);
		fillBlocksWithStates(world, box, 5, 2, 7, 5, 2, 8, floorMaterial, floorMaterial, false);
		// The doors sit at y 2 in z 5 and z 10, just outside the frames, and each has a floor
		// block placed above it at y 3.
		placeBlock(world, doorMaterial, 2, 2, 5, box);
		placeBlock(world, doorMaterial, 5, 2, 5, box);
		placeBlock(world, doorMaterial, 2, 2, 10, box);
		placeBlock(world, doorMaterial, 5, 2, 10, box);
		placeBlock(world, floorMaterial, 2, 3, 5, box);
		placeBlock(world, floorMaterial, 5, 3, 5, box);
		placeBlock(world, floorMaterial, 2, 3, 10, box);
		placeBlock(world, floorMaterial, 5, 3, 10, box);
		//connect rooms to the structure
		if(layout.linked[Direction2.SOUTH.getIndex()]) {
			// The openings are cut after the rings so that they carve through them. Each is two
			// wide and two high (y 1 to 2); the east and west cuts sit at z 3 to 4 for the south
			// half and at z 11 to 12 for the north half.
			fillBox(world, box, 3, 1, 0, 4, 2, 0, false); }
		if(layout.linked[Direction2.EAST.getIndex()]) {
			fillBox(world, box, 7, 1, 3, 7, 2, 4, false); }
		if(layout.linked[Direction2.WEST.getIndex()]) {
			fillBox(world, box, 0, 1, 3, 0, 2, 4, false); }
		if(n.linked[Direction2.NORTH.getIndex()]) {
			fillBox(world, box, 3, 1, 15, 4, 2, 15, false); }
		if(n.linked[Direction2.WEST.getIndex()]) {
			fillBox(world, box, 0, 1, 11, 0, 2, 12, false); }
		if(n.linked[Direction2.EAST.getIndex()]) {
			fillBox(world, box, 7, 1, 11, 7, 2, 12, false); }
		
		return true;
	}
}
