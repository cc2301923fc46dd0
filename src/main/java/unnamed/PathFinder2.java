/*
 * Finds a path with an A*-style search over nodes produced by a TerrainGenerator. Both public
 * findPath overloads reduce their target to coordinates and go through findPathTo. findPathTo sets
 * the provider up with the world and entity, gets start and end nodes from it, runs searchPath,
 * then resets the provider. searchPath pulls the cheapest node from a min-heap, asks the provider
 * to fill the shared neighbor buffer, and updates each neighbor's costs and parent links. It stops
 * at the target or after a fixed number of iterations, and returns a path to the target or to the
 * closest node it reached. The heap, set and buffer are instance fields reused on every call.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;

public class PathFinder2 {

    private final NodeMinHeap openHeap = new NodeMinHeap();
    private final Set closedSet = Sets.newHashSet();
    /**
     * Scratch buffer that provider.connect fills; only the first j entries, where j is the count
     * connect returns, are read each iteration.
     */
    private final PathNode[] neighbors = new PathNode[32];
    private final TerrainGenerator provider;

    public PathFinder2(TerrainGenerator provider) {
        this.provider = provider;
    }

    @Nullable
    public NodePath findPath(ItemInventory world, Entity3 entity, Entity2 target, float maxDistance) {
        // Aims at the target's feet, using its horizontal position and the bottom of its bounding
        // box as the height.
        return this.findPathTo(world, entity, target.posX, target.getBoundingBox().minY, target.posZ, maxDistance);
    }

    @Nullable
    public NodePath findPath(ItemInventory world, Entity3 entity, BlockPos2 pos, float maxDistance) {
        // Adds 0.5 to each coordinate to aim at the block's centre, so block (3, 64, -2) becomes
        // (3.5, 64.5, -1.5).
        return this.findPathTo(world, entity, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, maxDistance);
    }

    @Nullable
    private NodePath findPathTo(ItemInventory world, Entity3 entity, double x, double y, double z, float maxDistance) {
        this.openHeap.clear();
        // setup must run before createRoot and createAt, because the provider builds both nodes
        // from the world and entity given here.
        this.provider.setup(world, entity);
        PathNode pathpoint = this.provider.createRoot();
        PathNode pathpoint1 = this.provider.createAt(x, y, z);
        NodePath path = this.searchPath(pathpoint, pathpoint1, maxDistance);
        // Reset runs after the search so that provider state tied to this world and entity does
        // not carry into the next call.
        this.provider.reset();
        return path;
    }

    @Nullable
    private NodePath searchPath(PathNode start, PathNode target, float maxDistance) {
        start.gCost = 0.0F;
        boolean flag = Flags.isDisabled();
        // The heuristic is Manhattan distance to the target; with gCost at 0, the start's fCost
        // equals its hCost.
        start.hCost = start.manhattanDistanceTo(target);
        start.fCost = start.hCost;
        this.openHeap.clear();
        this.closedSet.clear();
        this.openHeap.add(start);
        // Holds the node nearest the target found so far, which becomes the path's end if the
        // target itself is never polled.
        PathNode pathpoint1 = start;
        int i = 0;

        while (!this.openHeap.isEmpty()) {
            i++;
            if (flag) {
                return this.reconstructPath(start, pathpoint1);
            }
            // Since i is incremented before this check, the 200th pass breaks before polling, so
            // at most 199 nodes are expanded.
            if (i >= 200) {
                break;
            }
            PathNode pathpoint = this.openHeap.poll();

            if (pathpoint.equals(target)) {
                pathpoint1 = target;
                break;
            }

            // A strict comparison, so on a tie the earlier nearest node is kept.
            if (pathpoint.manhattanDistanceTo(target) < pathpoint1.manhattanDistanceTo(target)) {
                pathpoint1 = pathpoint;
            }

            pathpoint.closed = true;
            int j = this.provider.connect(this.neighbors, pathpoint, target, maxDistance);

            for(int k = 0; k < j; ++k) {
                PathNode pathpoint2 = this.neighbors[k];
                float f = pathpoint.manhattanDistanceTo(pathpoint2);
                // distance accumulates the path length from the start, and speed is this step's
                // cost, the step length plus the neighbor's weight; a step of 1 into a node of
                // weight 2 costs 3.
                pathpoint2.distance = pathpoint.distance + f;
                pathpoint2.speed = f + pathpoint2.weight;
                float f1 = pathpoint.gCost + pathpoint2.speed;

                // A neighbor is taken only while its path length stays under maxDistance, and only
                // if it is new or this route gives it a lower gCost.
                if ((pathpoint2.distance < maxDistance) && (!pathpoint2.isVisited() || f1 < pathpoint2.gCost)) {
                    pathpoint2.parent = pathpoint;
                    pathpoint2.gCost = f1;
                    // The neighbor's weight is added to its heuristic as well as to its step cost.
                    pathpoint2.hCost = pathpoint2.manhattanDistanceTo(target) + pathpoint2.weight;

                    // An already-seen node is moved in the heap to its new, lower total, while a
                    // new node gets its fCost set and is inserted.
                    if (pathpoint2.isVisited()) {
                        this.openHeap.decreaseKey(pathpoint2, pathpoint2.gCost + pathpoint2.hCost);
                    } else {
                        pathpoint2.fCost = pathpoint2.gCost + pathpoint2.hCost;
                        this.openHeap.add(pathpoint2);
                    }
                }
            }
        }

        // Null means no node got closer than the start, otherwise the path ends at the target or
        // at the nearest node reached.
        return pathpoint1 == start ? null : this.reconstructPath(start, pathpoint1);
    }

    private NodePath reconstructPath(PathNode start, PathNode end) {
        int i = 1;
        boolean flag = Flags.isFlagB();

        // Counts the nodes by walking parent links back from end; i starts at 1 to count end
        // itself.
        for(PathNode pathpoint = end; pathpoint.parent != null; pathpoint = pathpoint.parent) {
            ++i;
            if (!flag) {
                break;
            }
        }

        PathNode[] nodes = new PathNode[i];
        PathNode pathpoint1 = end;
        --i;
        // Fills the array from the back, so with every parent link followed, a chain end→B→start
        // gives nodes = [start, B, end].
        nodes[i] = end;

        while (pathpoint1.parent != null) {
            pathpoint1 = pathpoint1.parent;
            --i;
            nodes[i] = pathpoint1;
            if (!flag) {
                break;
            }
        }

        return new NodePath(nodes);
    }
}
