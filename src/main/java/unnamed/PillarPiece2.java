/*
 * Builds a piece covering two HexNode cells: its own layout node and the node in its DOWN neighbor
 * slot. Local x 0–7 belongs to the own cell and x 8–15 to the other, as the paired ceiling fills
 * and openings show. place may add walls, covers each half at y 4 when that half's node has no
 * SOUTH neighbor, and draws rings of floorMaterial and wallMaterial at y 1–3 around a 16 by 8
 * footprint. It then adds a central block with two door blocks and runs fillBox over 2 by 2
 * patches where linked flags are set.
 */
package unnamed;

import java.util.Random;

public class PillarPiece2 extends ShapePiece {

    public PillarPiece2() {
    }

    public PillarPiece2(Direction2 direction, HexNode node, Random random) {
        super(1, direction, node, 2, 1, 1);
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        HexNode cell = this.layout.neighbors[Direction2.DOWN.getIndex()];
        HexNode ownCell = this.layout;

        // Only nodes with a value of 25 or more get floors
        if (ownCell.value / 25 > 0) {
            this.buildWalls(world, bounds, 8, 0, cell.linked[Direction2.NORTH.getIndex()]);
            this.buildWalls(world, bounds, 0, 0, ownCell.linked[Direction2.NORTH.getIndex()]);
        }

        if (ownCell.neighbors[Direction2.SOUTH.getIndex()] == null) {
            // Covers the own-cell half at y 4, x 1–7, z 1–6, with wallMaterial.
            this.replaceAirMaterial(world, bounds, 1, 4, 1, 7, 4, 6, wallMaterial);
        }

        if (cell.neighbors[Direction2.SOUTH.getIndex()] == null) {
            this.replaceAirMaterial(world, bounds, 8, 4, 1, 14, 4, 6, wallMaterial);
        }

        // Each of the next three groups outlines the footprint at one height: y 3 and y 1 in
        // floorMaterial, y 2 in wallMaterial.
        this.fillBlocksWithStates(world, bounds, 0, 3, 0, 0, 3, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 15, 3, 0, 15, 3, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 3, 0, 15, 3, 0, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 3, 7, 14, 3, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 0, 2, 7, wallMaterial, wallMaterial, false);
        this.fillBlocksWithStates(world, bounds, 15, 2, 0, 15, 2, 7, wallMaterial, wallMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 2, 0, 15, 2, 0, wallMaterial, wallMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 2, 7, 14, 2, 7, wallMaterial, wallMaterial, false);
        this.fillBlocksWithStates(world, bounds, 0, 1, 0, 0, 1, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 15, 1, 0, 15, 1, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 1, 0, 15, 1, 0, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 1, 1, 7, 14, 1, 7, floorMaterial, floorMaterial, false);
        // Central block at x 5–10 from z 0: a floorMaterial layer at y 1 and y 3, wallMaterial at
        // y 2 for x 6–9, z 0–3, and door blocks on its z 3 edge.
        this.fillBlocksWithStates(world, bounds, 5, 1, 0, 10, 1, 4, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 6, 2, 0, 9, 2, 3, wallMaterial, wallMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 3, 0, 10, 3, 4, floorMaterial, floorMaterial, false);
        this.placeBlock(world, doorMaterial, 6, 2, 3, bounds);
        this.placeBlock(world, doorMaterial, 9, 2, 3, bounds);

        // The own cell's EAST, UP and WEST flags map to patches at z 0, z 7 and x 0; the other
        // cell's EAST, UP and DOWN flags map to z 0, z 7 and x 15.
        if (ownCell.linked[Direction2.EAST.getIndex()]) {
            this.fillBox(world, bounds, 3, 1, 0, 4, 2, 0, false);
        }

        if (ownCell.linked[Direction2.UP.getIndex()]) {
            this.fillBox(world, bounds, 3, 1, 7, 4, 2, 7, false);
        }

        if (ownCell.linked[Direction2.WEST.getIndex()]) {
            this.fillBox(world, bounds, 0, 1, 3, 0, 2, 4, false);
        }

        if (cell.linked[Direction2.EAST.getIndex()]) {
            this.fillBox(world, bounds, 11, 1, 0, 12, 2, 0, false);
        }

        if (cell.linked[Direction2.UP.getIndex()]) {
            this.fillBox(world, bounds, 11, 1, 7, 12, 2, 7, false);
        }

        if (cell.linked[Direction2.DOWN.getIndex()]) {
            this.fillBox(world, bounds, 15, 1, 3, 15, 2, 4, false);
        }

        // Always returns true.
        return true;
    }
}
