/*
 * Builds a large walled structure on a 58 by 58 block footprint. The constructor plans a graph of
 * room cells and hands each free cell to a piece factory, collecting child pieces. place() draws
 * the shell, then lets each child piece draw itself. createRooms lays out three layers of nodes,
 * links neighbours, marks the start, wing and exit cells active so no factory gets them, then
 * removes random links while two searches still succeed. Each shell helper guards its rectangle
 * with checkBounds, and the terraces step up one level per ring toward the middle (y 1–4 at the
 * edge to 13–16 around the centre), with most shapes mirrored as x and 57 − x.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MazeGenerator extends ShapePiece {

    /**
     * Child pieces in the order the constructor adds them: start piece, exit piece, factory pieces
     * in room order, then two stair pieces and the wing piece. place() draws them in this same
     * order.
     */
    private final List features;
    /**
     * Set by createRooms, which must run before the constructor marks this room active and passes
     * it to PlayerAbilities.
     */
    private HexNode startRoom;
    /**
     * Set by createRooms to a layer 0 node at a random x of 0 to 3 and z 2; it and seven cells
     * reached from it are marked active there.
     */
    private HexNode exitRoom;

    /**
     * Only the feature list is created here, and it is empty; orientation, bounding box and both
     * rooms stay unset.
     */
    public MazeGenerator() {
        this.features = Lists.newArrayList();
    }

    /**
     * random drives the room layout, the factory pieces and the stair seed; x and z are the
     * minimum corner of the footprint.
     */
    public MazeGenerator(Random random, int x, int z, Direction2 orientation) {
        super(0);
        this.features = Lists.newArrayList();
        this.setOrientation(orientation);
        // Both branches build the same box: 58 blocks along x and z starting at (x, z), from y 39
        // to 61.
        this.boundingBox = this.getOrientation().getAxis() == Axis.Z ? new BlockBounds(x, 39, z, x + 58 - 1, 61, z + 58 - 1) : new BlockBounds(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
        // createRooms must run before the next two lines because it sets startRoom and exitRoom.
        // The returned list is in shuffled order, with the three wing nodes last.
        List rooms = this.createRooms(random);
        this.startRoom.active = true;
        this.features.add(new PlayerAbilities(this.getOrientation(), this.startRoom));
        this.features.add(new MonumentPiece(this.getOrientation(), this.exitRoom, random));
        // List order sets priority: a room goes to the first factory whose isEligible accepts it,
        // so earlier entries win when several match, and a room no factory accepts gets no piece.
        List factories = Lists.newArrayList();
        factories.add(new TreeBranchRule(null));
        factories.add(new TallRoomFactory(null));
        factories.add(new PlacementFactory(null));
        factories.add(new SpawnRuleFactory(null));
        factories.add(new WideRoomFactory(null));
        factories.add(new RuleEvaluator(null));
        factories.add(new SpawnPlanFactory(null));

        // each free room gets a piece from the first factory that accepts it
        Iterator roomIterator = rooms.iterator();
        while (roomIterator.hasNext()) {
            HexNode room = (HexNode) roomIterator.next();
            // Skips rooms marked active (start, exit block, wings) and rooms whose isValid returns
            // true. Rooms arrive in the shuffled order from createRooms, so which room reaches the
            // factories first changes with the random source.
            if (!room.active && !room.isValid()) {
                Iterator factoryIterator = factories.iterator();
                while (factoryIterator.hasNext()) {
                    SpawnRule factory = (SpawnRule) factoryIterator.next();
                    if (factory.isEligible(room)) {
                        this.features.add(factory.createOutcome(this.getOrientation(), room, random));
                        break;
                    }
                }
            }
        }

        // The offsets are absolute world values: the base height plus the world x and z of local
        // point (9, 22). Every child box collected so far is moved by them.
        int offsetY = this.boundingBox.minY;
        int offsetX = this.transformX(9, 22);
        int offsetZ = this.transformZ(9, 22);
        Iterator pieceIterator = this.features.iterator();
        while (pieceIterator.hasNext()) {
            ShapePiece piece = (ShapePiece) pieceIterator.next();
            piece.getBoundingBox().offset(offsetX, offsetY, offsetZ);
        }
        // These bounds come from transformX, transformY and transformZ and so are already in world coordinates. They
        // are added after the offset loop so that they are not shifted a second time.
        BlockBounds leftStairBounds = BlockBounds.fromCorners(this.transformX(1, 1), this.transformY(1), this.transformZ(1, 1), this.transformX(23, 21), this.transformY(8), this.transformZ(23, 21));
        BlockBounds rightStairBounds = BlockBounds.fromCorners(this.transformX(34, 1), this.transformY(1), this.transformZ(34, 1), this.transformX(56, 21), this.transformY(8), this.transformZ(56, 21));
        BlockBounds wingBounds = BlockBounds.fromCorners(this.transformX(22, 22), this.transformY(13), this.transformZ(22, 22), this.transformX(35, 35), this.transformY(17), this.transformZ(35, 35));
        // A single random draw seeds both stairs: the left one gets seed and the right one seed +
        // 1.
        int seed = random.nextInt();
        this.features.add(new StairPiece(this.getOrientation(), leftStairBounds, seed++));
        this.features.add(new StairPiece(this.getOrientation(), rightStairBounds, seed++));
        this.features.add(new WingPiece(this.getOrientation(), wingBounds));
    }

    /**
     * Returns every filled grid node after linking and pruning, in shuffled order, followed by the
     * top, left and right wing nodes. random is used for the exit position, then the shuffle, then
     * link removal, so reordering these steps changes the layout produced from a given seed.
     */
    private List createRooms(Random random) {
        HexNode[] rooms = new HexNode[75];

        // Layer 0 fills x 0 to 4 and z 0 to 3 (20 nodes), and layer 1 repeats that footprint.
        // Together with the 8 nodes of layer 2, 48 of the 75 slots are filled; the rest stay null.
        for (int x = 0; x < 5; ++x) {
            for (int z = 0; z < 4; ++z) {
                int index = encode(x, 0, z);
                rooms[index] = new HexNode(index);
            }
        }

        for (int x = 0; x < 5; ++x) {
            for (int z = 0; z < 4; ++z) {
                int index = encode(x, 1, z);
                rooms[index] = new HexNode(index);
            }
        }

        // Layer 2 is smaller, x 0 to 3 and z 0 to 1.
        for (int x = 0; x < 4; ++x) {
            for (int z = 0; z < 2; ++z) {
                int index = encode(x, 2, z);
                rooms[index] = new HexNode(index);
            }
        }

        this.startRoom = rooms[cornerIndex];

        // link every room with its existing neighbours
        for (int x = 0; x < 5; ++x) {
            // z runs to 4 although no layer fills z 4; the null checks skip those slots. The range
            // test keeps neighbour coordinates within x 0–4, y 0–2 and z 0–4 before they are
            // encoded.
            for (int z = 0; z < 5; ++z) {
                for (int y = 0; y < 3; ++y) {
                    int index = encode(x, y, z);
                    if (rooms[index] != null) {
                        Direction2[] directions = Direction2.values();
                        int count = directions.length;

                        for (int i = 0; i < count; ++i) {
                            Direction2 direction = directions[i];
                            int neighborX = x + direction.getOffsetX();
                            int neighborY = y + direction.getOffsetY();
                            int neighborZ = z + direction.getOffsetZ();
                            if (neighborX >= 0 && neighborX < 5 && neighborZ >= 0 && neighborZ < 5 && neighborY >= 0 && neighborY < 3) {
                                int neighborIndex = encode(neighborX, neighborY, neighborZ);
                                if (rooms[neighborIndex] != null) {
                                    // A direction that keeps z is linked under that direction,
                                    // while a step that changes z is linked under the opposite
                                    // direction. Each pair is visited from both ends, so both
                                    // nodes receive a link.
                                    if (neighborZ == z) {
                                        rooms[index].link(direction, rooms[neighborIndex]);
                                    } else {
                                        rooms[index].link(direction.getOpposite(), rooms[neighborIndex]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Wing ids 1001 to 1003 lie outside the grid slots. The wings are kept out of rooms, so
        // neither the linking loop nor the pruning loop treats them as rooms.
        HexNode topWing = new HexNode(1003);
        HexNode leftWing = new HexNode(1001);
        HexNode rightWing = new HexNode(1002);
        // cornerIndex, doorIndex, windowIndex and stairIndex must refer to filled
        // slots, or these calls fail on null.
        rooms[doorIndex].link(Direction2.UP, topWing);
        rooms[windowIndex].link(Direction2.SOUTH, leftWing);
        rooms[stairIndex].link(Direction2.SOUTH, rightWing);
        // Active wings are skipped by the constructor's factory loop.
        topWing.active = true;
        leftWing.active = true;
        rightWing.active = true;
        this.startRoom.marked = true;
        // The chain below reads neighbours through EAST, NORTH and UP and needs each one to be set
        // by the linking loop, or it fails on null. It marks the exit and seven cells reached from
        // it active, so no factory gives any of them a piece.
        this.exitRoom = rooms[encode(random.nextInt(4), 0, 2)];
        this.exitRoom.active = true;
        this.exitRoom.neighbors[Direction2.EAST.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.NORTH.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.EAST.getIndex()].neighbors[Direction2.NORTH.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.UP.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.EAST.getIndex()].neighbors[Direction2.UP.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.NORTH.getIndex()].neighbors[Direction2.UP.getIndex()].active = true;
        this.exitRoom.neighbors[Direction2.EAST.getIndex()].neighbors[Direction2.NORTH.getIndex()].neighbors[Direction2.UP.getIndex()].active = true;
        // Only non-null slots are kept. updateLinked runs on each of them, and on topWing, before
        // any link is removed.
        List result = Lists.newArrayList();

        for (int i = 0; i < rooms.length; ++i) {
            HexNode room = rooms[i];
            if (room != null) {
                room.updateLinked();
                result.add(room);
            }
        }

        topWing.updateLinked();
        // The shuffle decides which rooms try to drop links first, and earlier removals change
        // what later searches can reach.
        Collections.shuffle(result, random);
        // Every search call takes a fresh id from this counter, one or two per attempt, because
        // the second search runs only when the first returns true.
        int searchId = 1;
        Iterator roomIterator = result.iterator();

        // drop up to two connections per room, keeping a drop only when both searches succeed
        while (roomIterator.hasNext()) {
            HexNode room = (HexNode) roomIterator.next();
            int removed = 0;
            int attempts = 0;

            // Stops after two kept removals or five attempts, whichever comes first. An attempt
            // counts even when the chosen side has no link, so a room ends with zero, one or two
            // removals. For example, sides 4 (no link), 1 (kept), 1 (now unlinked), 2 (restored),
            // 5 (kept) reach two removals on the fifth attempt.
            while (removed < 2 && attempts < 5) {
                ++attempts;
                int side = random.nextInt(6);
                if (room.linked[side]) {
                    int opposite = Direction2.byIndex(side).getOpposite().getIndex();
                    // Both ends are cleared before searching, so the searches run on the graph
                    // without this link. opposite is the index of the same link as seen from the
                    // neighbour.
                    room.linked[side] = false;
                    room.neighbors[side].linked[opposite] = false;
                    if (room.search(searchId++) && room.neighbors[side].search(searchId++)) {
                        ++removed;
                    } else {
                        // A failed search puts both flags back, leaving the graph as it was before
                        // the attempt.
                        room.linked[side] = true;
                        room.neighbors[side].linked[opposite] = true;
                    }
                }
            }
        }

        // The wings are added after the shuffle and the pruning loop, so they end the list and
        // none of their sides is ever picked for removal.
        result.add(topWing);
        result.add(leftWing);
        result.add(rightWing);
        return result;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        // Reaches from the base up to y 64, or to sea level if that is higher. For example, sea
        // level 63 and minY 39 give max(63, 64) − 39 = 25.
        int height = Math.max(world.getSeaLevel(), 64) - this.boundingBox.minY;
        this.fillBox(world, bounds, 0, 0, 0, 58, height, 58, false);
        // Two copies of one wall set: x 0–24 unmirrored and x 33–57 mirrored.
        this.drawWallSet(false, 0, world, random, bounds);
        this.drawWallSet(true, 33, world, random, bounds);
        this.drawCorridors(world, random, bounds);
        this.drawStairs(world, random, bounds);
        this.drawRoomFrames(world, random, bounds);
        this.drawPillars(world, random, bounds);
        this.drawBorders(world, random, bounds);
        this.drawFloorDetails(world, random, bounds);

        // Lays 4 by 4 column groups on a 9-block grid: every cell in grid columns 0 and 6, and
        // only rows 0 and 6 in between. This forms an edge ring of 23 cells. Each column gets a
        // floor block at y 0 and is filled down from y −1.
        for (int gridX = 0; gridX < 7; ++gridX) {
            int gridZ = 0;

            while (gridZ < 7) {
                // the cell at (3, 0) is skipped
                if (gridZ == 0 && gridX == 3) {
                    gridZ = 6;
                }

                // Cells start every 9 blocks, so gridX 6 covers x 54–57, the last four columns of
                // the 58-wide footprint.
                int baseX = gridX * 9;
                int baseZ = gridZ * 9;

                for (int dx = 0; dx < 4; ++dx) {
                    for (int dz = 0; dz < 4; ++dz) {
                        this.placeBlock(world, floorMaterial, baseX + dx, 0, baseZ + dz, bounds);
                        this.fillDownToGround(world, floorMaterial, baseX + dx, -1, baseZ + dz, bounds);
                    }
                }

                if (gridX == 0 || gridX == 6) {
                    ++gridZ;
                } else {
                    gridZ += 6;
                }
            }
        }

        // Five rings outside the footprint, each one block farther out and starting two blocks
        // higher, all reaching y 23. For example, i = 2 covers x −3 and x 60 over z −3 to 60, from
        // y 4 up.
        for (int i = 0; i < 5; ++i) {
            this.fillBox(world, bounds, -1 - i, 0 + i * 2, -1 - i, -1 - i, 23, 58 + i, false);
            this.fillBox(world, bounds, 58 + i, 0 + i * 2, -1 - i, 58 + i, 23, 58 + i, false);
            this.fillBox(world, bounds, 0 - i, 0 + i * 2, -1 - i, 57 + i, 23, -1 - i, false);
            this.fillBox(world, bounds, 0 - i, 0 + i * 2, 58 + i, 57 + i, 23, 58 + i, false);
        }

        // A child piece draws only when its box meets the requested bounds. The boxes were shifted
        // in the constructor, so this test compares world positions.
        Iterator pieceIterator = this.features.iterator();
        while (pieceIterator.hasNext()) {
            ShapePiece piece = (ShapePiece) pieceIterator.next();
            if (piece.getBoundingBox().intersects(bounds)) {
                piece.place(world, random, bounds);
            }
        }

        return true;
    }

    /**
     * Draws one front wing at x offset to offset + 24 and z 0 to 20. mirrored flips the x
     * positions of the ceiling markers about offset + 12 (x becomes 24 − x); the steps and walls
     * are already symmetric about that line, so they need no flip.
     */
    private void drawWallSet(boolean mirrored, int offset, World world, Random random, BlockBounds bounds) {
        if (this.checkBounds(bounds, offset, 0, offset + 23, 20)) {
            this.fillBlocksWithStates(world, bounds, offset + 0, 0, 0, offset + 24, 0, 20, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, offset + 0, 1, 0, offset + 24, 10, 20, false);

            // Two four-step terraces: the outer one rises from y 1 at the edge to y 4, and the
            // inner one from y 5 to y 8, each step one block in and one up.
            for (int i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, offset + i, i + 1, i, offset + i, i + 1, 20, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, offset + i + 7, i + 5, i + 7, offset + i + 7, i + 5, 20, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, offset + 17 - i, i + 5, i + 7, offset + 17 - i, i + 5, 20, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, offset + 24 - i, i + 1, i, offset + 24 - i, i + 1, 20, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, offset + i + 1, i + 1, i, offset + 23 - i, i + 1, i, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, offset + i + 8, i + 5, i + 7, offset + 16 - i, i + 5, i + 7, floorMaterial, floorMaterial, false);
            }

            this.fillBlocksWithStates(world, bounds, offset + 4, 4, 4, offset + 6, 4, 20, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, offset + 7, 4, 4, offset + 17, 4, 6, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, offset + 18, 4, 4, offset + 20, 4, 20, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, offset + 11, 8, 11, offset + 13, 8, 20, wallMaterial, wallMaterial, false);
            this.placeBlock(world, ceilingMaterial, offset + 12, 9, 12, bounds);
            this.placeBlock(world, ceilingMaterial, offset + 12, 9, 15, bounds);
            this.placeBlock(world, ceilingMaterial, offset + 12, 9, 18, bounds);
            // Unmirrored gives 5 then 19; mirrored swaps them, which matches 24 − x.
            int firstX = mirrored ? offset + 19 : offset + 5;
            int secondX = mirrored ? offset + 5 : offset + 19;

            int z;
            // Markers every 3 blocks: z 20, 17, 14, 11, 8, 5 at the first x, and z 19, 16, 13, 10,
            // 7 at the second.
            for (z = 20; z >= 5; z -= 3) {
                this.placeBlock(world, ceilingMaterial, firstX, 5, z, bounds);
            }

            for (z = 19; z >= 7; z -= 3) {
                this.placeBlock(world, ceilingMaterial, secondX, 5, z, bounds);
            }

            for (int i = 0; i < 4; ++i) {
                // For i = 0 to 3 this gives x 17, 14, 11, 8 unmirrored and 7, 10, 13, 16 mirrored,
                // both relative to offset.
                int x = mirrored ? offset + (24 - (17 - i * 3)) : offset + 17 - i * 3;
                this.placeBlock(world, ceilingMaterial, x, 5, 5, bounds);
            }

            this.placeBlock(world, ceilingMaterial, secondX, 5, 5, bounds);
            // Two crossing walls centred on (offset + 12, 12), from y 1 to 7.
            this.fillBlocksWithStates(world, bounds, offset + 11, 1, 12, offset + 13, 7, 12, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, offset + 12, 1, 11, offset + 12, 7, 13, wallMaterial, wallMaterial, false);
        }

    }

    /**
     * Opens x 25–32 through the front. At z 5, 9, 13 and 17 it builds matching step and door
     * blocks on both sides, mirrored about x 28.5 (24 ↔ 33, 26 ↔ 31).
     */
    private void drawCorridors(World world, Random random, BlockBounds bounds) {
        if (this.checkBounds(bounds, 22, 5, 35, 17)) {
            this.fillBox(world, bounds, 25, 0, 0, 32, 8, 20, false);

            for (int i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 24, 2, 5 + i * 4, 24, 4, 5 + i * 4, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, 22, 4, 5 + i * 4, 23, 4, 5 + i * 4, floorMaterial, floorMaterial, false);
                this.placeBlock(world, floorMaterial, 25, 5, 5 + i * 4, bounds);
                this.placeBlock(world, floorMaterial, 26, 6, 5 + i * 4, bounds);
                this.placeBlock(world, doorMaterial, 26, 5, 5 + i * 4, bounds);
                this.fillBlocksWithStates(world, bounds, 33, 2, 5 + i * 4, 33, 4, 5 + i * 4, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, 34, 4, 5 + i * 4, 35, 4, 5 + i * 4, floorMaterial, floorMaterial, false);
                this.placeBlock(world, floorMaterial, 32, 5, 5 + i * 4, bounds);
                this.placeBlock(world, floorMaterial, 31, 6, 5 + i * 4, bounds);
                this.placeBlock(world, doorMaterial, 31, 5, 5 + i * 4, bounds);
                this.fillBlocksWithStates(world, bounds, 27, 6, 5 + i * 4, 30, 6, 5 + i * 4, wallMaterial, wallMaterial, false);
            }
        }

    }

    /**
     * Builds the wall plane at z 21 from x 15 to 42, then cuts openings into it with fillBox.
     * Every shape is paired with its mirror about x 28.5.
     */
    private void drawStairs(World world, Random random, BlockBounds bounds) {
        int i;
        if (this.checkBounds(bounds, 15, 20, 42, 21)) {
            this.fillBlocksWithStates(world, bounds, 15, 0, 21, 42, 0, 21, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 26, 1, 21, 31, 3, 21, false);
            this.fillBlocksWithStates(world, bounds, 21, 12, 21, 36, 12, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 17, 11, 21, 40, 11, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 16, 10, 21, 41, 10, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 15, 7, 21, 42, 9, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 16, 6, 21, 41, 6, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 17, 5, 21, 40, 5, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 21, 4, 21, 36, 4, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 22, 3, 21, 26, 3, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 31, 3, 21, 35, 3, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 23, 2, 21, 25, 2, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 32, 2, 21, 34, 2, 21, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 28, 4, 20, 29, 4, 21, floorMaterial, floorMaterial, false);
            this.placeBlock(world, floorMaterial, 27, 3, 21, bounds);
            this.placeBlock(world, floorMaterial, 30, 3, 21, bounds);
            this.placeBlock(world, floorMaterial, 26, 2, 21, bounds);
            this.placeBlock(world, floorMaterial, 31, 2, 21, bounds);
            this.placeBlock(world, floorMaterial, 25, 1, 21, bounds);
            this.placeBlock(world, floorMaterial, 32, 1, 21, bounds);

            // The first loop runs diagonals from (28, 6) and (29, 6) up to (22, 12) and (35, 12).
            // The second loop rises from y 9 to y 12, over x 28 down to 25 and x 29 up to 32.
            for (i = 0; i < 7; ++i) {
                this.placeBlock(world, roofMaterial, 28 - i, 6 + i, 21, bounds);
                this.placeBlock(world, roofMaterial, 29 + i, 6 + i, 21, bounds);
            }

            for (i = 0; i < 4; ++i) {
                this.placeBlock(world, roofMaterial, 28 - i, 9 + i, 21, bounds);
                this.placeBlock(world, roofMaterial, 29 + i, 9 + i, 21, bounds);
            }

            this.placeBlock(world, roofMaterial, 28, 12, 21, bounds);
            this.placeBlock(world, roofMaterial, 29, 12, 21, bounds);

            // For i = 0 to 2 this places pairs at x 22, 20, 18 and 35, 37, 39, on y 8 and 9.
            for (i = 0; i < 3; ++i) {
                this.placeBlock(world, roofMaterial, 22 - i * 2, 8, 21, bounds);
                this.placeBlock(world, roofMaterial, 22 - i * 2, 9, 21, bounds);
                this.placeBlock(world, roofMaterial, 35 + i * 2, 8, 21, bounds);
                this.placeBlock(world, roofMaterial, 35 + i * 2, 9, 21, bounds);
            }

            // Along with the top band at y 13–15, the cuts shrink from 6 blocks tall at x 15 and
            // 42 to 1 block at x 23–24 and 33–34.
            this.fillBox(world, bounds, 15, 13, 21, 42, 15, 21, false);
            this.fillBox(world, bounds, 15, 1, 21, 15, 6, 21, false);
            this.fillBox(world, bounds, 16, 1, 21, 16, 5, 21, false);
            this.fillBox(world, bounds, 17, 1, 21, 20, 4, 21, false);
            this.fillBox(world, bounds, 21, 1, 21, 21, 3, 21, false);
            this.fillBox(world, bounds, 22, 1, 21, 22, 2, 21, false);
            this.fillBox(world, bounds, 23, 1, 21, 24, 1, 21, false);
            this.fillBox(world, bounds, 42, 1, 21, 42, 6, 21, false);
            this.fillBox(world, bounds, 41, 1, 21, 41, 5, 21, false);
            this.fillBox(world, bounds, 37, 1, 21, 40, 4, 21, false);
            this.fillBox(world, bounds, 36, 1, 21, 36, 3, 21, false);
            this.fillBox(world, bounds, 33, 1, 21, 34, 1, 21, false);
            this.fillBox(world, bounds, 35, 1, 21, 35, 2, 21, false);
        }
    }

    /**
     * Central block, x 21–36 and z 21–36. Its terrace rises from y 13 at the edge to y 16, each
     * ring one block inward, beneath a y 16 slab with four corner posts and door blocks on the
     * diagonals at y 20.
     */
    private void drawRoomFrames(World world, Random random, BlockBounds bounds) {
        if (this.checkBounds(bounds, 21, 21, 36, 36)) {
            this.fillBlocksWithStates(world, bounds, 21, 0, 22, 36, 0, 36, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 21, 1, 22, 36, 23, 36, false);

            for (int i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, 21 + i, 13 + i, 36 - i, 36 - i, 13 + i, 36 - i, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, 21 + i, 13 + i, 22 + i, 21 + i, 13 + i, 35 - i, floorMaterial, floorMaterial, false);
                this.fillBlocksWithStates(world, bounds, 36 - i, 13 + i, 22 + i, 36 - i, 13 + i, 35 - i, floorMaterial, floorMaterial, false);
            }

            this.fillBlocksWithStates(world, bounds, 25, 16, 25, 32, 16, 32, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 25, 17, 25, 25, 19, 25, floorMaterial, floorMaterial, false);
            this.fillBlocksWithStates(world, bounds, 32, 17, 25, 32, 19, 25, floorMaterial, floorMaterial, false);
            this.fillBlocksWithStates(world, bounds, 25, 17, 32, 25, 19, 32, floorMaterial, floorMaterial, false);
            this.fillBlocksWithStates(world, bounds, 32, 17, 32, 32, 19, 32, floorMaterial, floorMaterial, false);
            this.placeBlock(world, floorMaterial, 26, 20, 26, bounds);
            this.placeBlock(world, floorMaterial, 27, 21, 27, bounds);
            this.placeBlock(world, doorMaterial, 27, 20, 27, bounds);
            this.placeBlock(world, floorMaterial, 26, 20, 31, bounds);
            this.placeBlock(world, floorMaterial, 27, 21, 30, bounds);
            this.placeBlock(world, doorMaterial, 27, 20, 30, bounds);
            this.placeBlock(world, floorMaterial, 31, 20, 31, bounds);
            this.placeBlock(world, floorMaterial, 30, 21, 30, bounds);
            this.placeBlock(world, doorMaterial, 30, 20, 30, bounds);
            this.placeBlock(world, floorMaterial, 31, 20, 26, bounds);
            this.placeBlock(world, floorMaterial, 30, 21, 27, bounds);
            this.placeBlock(world, doorMaterial, 30, 20, 27, bounds);
            this.fillBlocksWithStates(world, bounds, 28, 21, 27, 29, 21, 27, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 27, 21, 28, 27, 21, 29, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 28, 21, 30, 29, 21, 30, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 30, 21, 28, 30, 21, 29, wallMaterial, wallMaterial, false);
        }
    }

    /**
     * Outermost terrace, with steps at y 1 to 4: the x 0–6 strip, its mirror at x 51–57, and the z
     * 51–57 strip joining them along x 7–50.
     */
    private void drawPillars(World world, Random random, BlockBounds bounds) {
        int i;
        if (this.checkBounds(bounds, 0, 21, 6, 58)) {
            this.fillBlocksWithStates(world, bounds, 0, 0, 21, 6, 0, 57, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 0, 1, 21, 6, 7, 57, false);
            this.fillBlocksWithStates(world, bounds, 4, 4, 21, 6, 4, 53, wallMaterial, wallMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, i, i + 1, 21, i, i + 1, 57 - i, floorMaterial, floorMaterial, false);
            }

            // Markers at z 23, 26, …, 50, then one at 52 outside the 3-block pattern.
            for (i = 23; i < 53; i += 3) {
                this.placeBlock(world, ceilingMaterial, 5, 5, i, bounds);
            }

            this.placeBlock(world, ceilingMaterial, 5, 5, 52, bounds);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, i, i + 1, 21, i, i + 1, 57 - i, floorMaterial, floorMaterial, false);
            }

            this.fillBlocksWithStates(world, bounds, 4, 1, 52, 6, 3, 52, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 5, 1, 51, 5, 3, 53, wallMaterial, wallMaterial, false);
        }

        if (this.checkBounds(bounds, 51, 21, 58, 58)) {
            this.fillBlocksWithStates(world, bounds, 51, 0, 21, 57, 0, 57, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 51, 1, 21, 57, 7, 57, false);
            this.fillBlocksWithStates(world, bounds, 51, 4, 21, 53, 4, 53, wallMaterial, wallMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 57 - i, i + 1, 21, 57 - i, i + 1, 57 - i, floorMaterial, floorMaterial, false);
            }

            for (i = 23; i < 53; i += 3) {
                this.placeBlock(world, ceilingMaterial, 52, 5, i, bounds);
            }

            this.placeBlock(world, ceilingMaterial, 52, 5, 52, bounds);
            this.fillBlocksWithStates(world, bounds, 51, 1, 52, 53, 3, 52, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 52, 1, 51, 52, 3, 53, wallMaterial, wallMaterial, false);
        }

        if (this.checkBounds(bounds, 0, 51, 57, 57)) {
            this.fillBlocksWithStates(world, bounds, 7, 0, 51, 50, 0, 57, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 7, 1, 51, 50, 10, 57, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, i + 1, i + 1, 57 - i, 56 - i, i + 1, 57 - i, floorMaterial, floorMaterial, false);
            }
        }
    }

    /**
     * Second terrace, with steps at y 5 to 8, inside the first. It covers strips x 7–13 and x
     * 44–50 along z 21–50, and the z 44–50 strip between them.
     */
    private void drawBorders(World world, Random random, BlockBounds bounds) {
        int i;
        if (this.checkBounds(bounds, 7, 21, 13, 50)) {
            this.fillBlocksWithStates(world, bounds, 7, 0, 21, 13, 0, 50, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 7, 1, 21, 13, 10, 50, false);
            this.fillBlocksWithStates(world, bounds, 11, 8, 21, 13, 8, 53, wallMaterial, wallMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, i + 7, i + 5, 21, i + 7, i + 5, 54, floorMaterial, floorMaterial, false);
            }

            for (i = 21; i <= 45; i += 3) {
                this.placeBlock(world, ceilingMaterial, 12, 9, i, bounds);
            }
        }

        if (this.checkBounds(bounds, 44, 21, 50, 54)) {
            this.fillBlocksWithStates(world, bounds, 44, 0, 21, 50, 0, 50, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 44, 1, 21, 50, 10, 50, false);
            this.fillBlocksWithStates(world, bounds, 44, 8, 21, 46, 8, 53, wallMaterial, wallMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 50 - i, i + 5, 21, 50 - i, i + 5, 54, floorMaterial, floorMaterial, false);
            }

            for (i = 21; i <= 45; i += 3) {
                this.placeBlock(world, ceilingMaterial, 45, 9, i, bounds);
            }
        }

        if (this.checkBounds(bounds, 8, 44, 49, 54)) {
            this.fillBlocksWithStates(world, bounds, 14, 0, 44, 43, 0, 50, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 14, 1, 44, 43, 10, 50, false);

            // Markers at x 12, 15, …, 45 along z 45 and 52. The six listed x values pair about x
            // 28.5 (12 ↔ 45, 18 ↔ 39, 24 ↔ 33), and each also gets a profile across z 45 to 52
            // that rises to y 12 at z 48–49.
            for (i = 12; i <= 45; i += 3) {
                this.placeBlock(world, ceilingMaterial, i, 9, 45, bounds);
                this.placeBlock(world, ceilingMaterial, i, 9, 52, bounds);
                if (i == 12 || i == 18 || i == 24 || i == 33 || i == 39 || i == 45) {
                    this.placeBlock(world, ceilingMaterial, i, 9, 47, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 9, 50, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 10, 45, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 10, 46, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 10, 51, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 10, 52, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 11, 47, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 11, 50, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 12, 48, bounds);
                    this.placeBlock(world, ceilingMaterial, i, 12, 49, bounds);
                }
            }

            // Three wall rows at z 54, each one block further in and one higher, from y 5 to y 7,
            // with a floor row at y 8 above them.
            for (i = 0; i < 3; ++i) {
                this.fillBlocksWithStates(world, bounds, 8 + i, 5 + i, 54, 49 - i, 5 + i, 54, wallMaterial, wallMaterial, false);
            }

            this.fillBlocksWithStates(world, bounds, 11, 8, 54, 46, 8, 54, floorMaterial, floorMaterial, false);
            this.fillBlocksWithStates(world, bounds, 14, 8, 44, 43, 8, 53, wallMaterial, wallMaterial, false);
        }
    }

    /**
     * Third terrace, with steps at y 9 to 12. It covers strips x 14–20 and x 37–43 along z 21–43,
     * and the z 37–43 strip joining them over x 21–36. Markers run every 3 blocks at x 19 and 38
     * and along z 38.
     */
    private void drawFloorDetails(World world, Random random, BlockBounds bounds) {
        int i;
        if (this.checkBounds(bounds, 14, 21, 20, 43)) {
            this.fillBlocksWithStates(world, bounds, 14, 0, 21, 20, 0, 43, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 14, 1, 22, 20, 14, 43, false);
            this.fillBlocksWithStates(world, bounds, 18, 12, 22, 20, 12, 39, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 18, 12, 21, 20, 12, 21, floorMaterial, floorMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, i + 14, i + 9, 21, i + 14, i + 9, 43 - i, floorMaterial, floorMaterial, false);
            }

            for (i = 23; i <= 39; i += 3) {
                this.placeBlock(world, ceilingMaterial, 19, 13, i, bounds);
            }
        }

        if (this.checkBounds(bounds, 37, 21, 43, 43)) {
            this.fillBlocksWithStates(world, bounds, 37, 0, 21, 43, 0, 43, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 37, 1, 22, 43, 14, 43, false);
            this.fillBlocksWithStates(world, bounds, 37, 12, 22, 39, 12, 39, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 37, 12, 21, 39, 12, 21, floorMaterial, floorMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 43 - i, i + 9, 21, 43 - i, i + 9, 43 - i, floorMaterial, floorMaterial, false);
            }

            for (i = 23; i <= 39; i += 3) {
                this.placeBlock(world, ceilingMaterial, 38, 13, i, bounds);
            }
        }

        if (this.checkBounds(bounds, 15, 37, 42, 43)) {
            this.fillBlocksWithStates(world, bounds, 21, 0, 37, 36, 0, 43, wallMaterial, wallMaterial, false);
            this.fillBox(world, bounds, 21, 1, 37, 36, 14, 43, false);
            this.fillBlocksWithStates(world, bounds, 21, 12, 37, 36, 12, 39, wallMaterial, wallMaterial, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocksWithStates(world, bounds, 15 + i, i + 9, 43 - i, 42 - i, i + 9, 43 - i, floorMaterial, floorMaterial, false);
            }

            for (i = 21; i <= 36; i += 3) {
                this.placeBlock(world, ceilingMaterial, i, 13, 38, bounds);
            }
        }

    }

}
