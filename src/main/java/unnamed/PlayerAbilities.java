/*
 * Builds a one-cell piece on an 8 by 8 footprint in floorMaterial. Its side walls thicken with
 * height, x 0 at y 1, x 0–1 at y 2 and x 0–2 at y 3, mirrored on the x 7 side. A full back wall
 * stands at z 7 and front columns at z 0. It then runs fillBox over 2 by 2 patches for each of the
 * layout's NORTH, WEST and EAST linked flags.
 */
package unnamed;

import java.util.Random;

public class PlayerAbilities extends ShapePiece {

    public PlayerAbilities() {
    }

    public PlayerAbilities(Direction2 direction, HexNode node) {
        super(1, direction, node, 1, 1, 1);
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        this.fillBlocksWithStates(world, bounds, 0, 3, 0, 2, 3, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 3, 0, 7, 3, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 1, 2, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 6, 2, 0, 7, 2, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 0, 1, 0, 0, 1, 7, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 7, 1, 0, 7, 1, 7, floorMaterial, floorMaterial, false);
        // Back wall: full width at z 7, y 1–3.
        this.fillBlocksWithStates(world, bounds, 0, 1, 7, 7, 3, 7, floorMaterial, floorMaterial, false);
        // Front columns at x 1–2 and x 5–6 leave x 3–4 open at z 0.
        this.fillBlocksWithStates(world, bounds, 1, 1, 0, 2, 3, 0, floorMaterial, floorMaterial, false);
        this.fillBlocksWithStates(world, bounds, 5, 1, 0, 6, 3, 0, floorMaterial, floorMaterial, false);

        // The NORTH flag maps to the back wall at z 7; WEST and EAST patches cover x 0–1 and x
        // 6–7, z 3–4.
        if (this.layout.linked[Direction2.NORTH.getIndex()]) {
            this.fillBox(world, bounds, 3, 1, 7, 4, 2, 7, false);
        }

        if (this.layout.linked[Direction2.WEST.getIndex()]) {
            this.fillBox(world, bounds, 0, 1, 3, 1, 2, 4, false);
        }

        if (this.layout.linked[Direction2.EAST.getIndex()]) {
            this.fillBox(world, bounds, 6, 1, 3, 7, 2, 4, false);
        }

        // Always returns true.
        return true;
    }
}
