/*
 * Sends a mob toward a door of the nearest village when the mainFlag check is on. canUse picks a
 * door that is not in the recent-visit history and plans a path to its origin, falling back to a
 * point found by RandomPositionFinder. start hands that path to the navigator, and
 * canContinueToUse holds while the mob is still outside its reach of the door. stop adds the door
 * to the history, which persists between runs and is trimmed at the start of each canUse. The
 * constructor requires a MobPathNavigator.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class MobPathingGoal extends Goal {

    private final MobBase mob;
    private final double speed;
    private NodePath path;
    private PositionTracker targetNode;
    private final boolean allowUnsafe;
    /**
     * Doors reached on earlier runs, oldest first. findBestNode skips any door whose origin equals
     * an entry here, until trimHistory drops that entry.
     */
    private final List recentNodes;
    private static final String errorMessage;

    public MobPathingGoal(MobBase mobbase, double d, boolean flag) {
        recentNodes = Lists.newArrayList();
        mob = mobbase;
        speed = d;
        allowUnsafe = flag;
        setFlags(1);
        // canUse casts the navigator to MobPathNavigator, so any other navigator is rejected here
        // with errorMessage.
        if (!(mobbase.getNavigator() instanceof MobPathNavigator)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    @Override
    public boolean canUse() {
        boolean flag = RuntimeFlags.mainFlag();
        // The history is trimmed before anything else, so it shrinks even on calls that return
        // early.
        trimHistory();
        // With allowUnsafe set, the goal is skipped while the world reports daytime.
        if (flag && allowUnsafe && mob.world.isDaytime()) {
            return false;
        }

        World worldserver = mob.world;
        Village2 village = worldserver.getVillages().findNearest(new BlockPos2(mob), 0);
        if (flag) {
            if (village == null) {
                return false;
            }

            targetNode = findBestNode(village);
            if (targetNode == null) {
                return false;
            }
        }

        MobPathNavigator navigator = (MobPathNavigator) mob.getNavigator();
        boolean canFloat = navigator.canFloat();
        if (!flag) {
            return canFloat;
        }

        // Door opening is switched off only for this path search, then set back to the value read
        // from canFloat.
        navigator.setCanOpenDoors(false);
        path = navigator.createPath(targetNode.getOrigin());
        navigator.setCanOpenDoors(canFloat);
        if (path != null) {
            return true;
        }

        // When there is no direct path, a point from RandomPositionFinder (given 10, 7 and the
        // door origin) becomes the path target instead. canUse fails if neither search gives a
        // path.
        Vec3 vec3 = RandomPositionFinder.findPositionNear(
                mob, 10, 7, new Vec3(
                        targetNode.getOrigin().getX(),
                        targetNode.getOrigin().getY(),
                        targetNode.getOrigin().getZ()
                )
        );
        if (vec3 == null) {
            return false;
        }

        navigator.setCanOpenDoors(false);
        path = mob.getNavigator().createPathTo(vec3.x, vec3.y, vec3.z);
        navigator.setCanOpenDoors(canFloat);
        return path != null;
    }

    @Override
    public boolean canContinueToUse() {
        boolean flag = RuntimeFlags.altFlag();
        if (!flag && mob.getNavigator().isDone()) {
            return false;
        }

        // For example, a mob of width 0.6 has a reach of 4.6 and a limit of 21.16, so the goal
        // keeps running while the squared distance to the door origin exceeds 21.16.
        float reach = mob.width + 4.0F;
        double distance = mob.distanceSq(targetNode.getOrigin());
        double limit = reach * reach;
        int comparison = distance > limit ? 1 : distance == limit ? 0 : -1;
        if (!flag) {
            return comparison > 0;
        }

        // comparison & 1 is 1 for both 1 and -1, so on this branch the goal continues unless the
        // distance equals the limit exactly.
        return (comparison & 1) != 0;
    }

    @Override
    public void start() {
        mob.getNavigator().setPath(path, speed);
    }

    @Override
    public void stop() {
        boolean flag = RuntimeFlags.mainFlag();
        boolean done = mob.getNavigator().isDone();
        if (!flag) {
            return;
        }

        // A door counts as visited when navigation finished or the mob ended within 4 blocks of
        // its origin (16 is 4 squared).
        if (done || mob.distanceSq(targetNode.getOrigin()) < 16.0) {
            recentNodes.add(targetNode);
        }
    }

    /**
     * Returns null when the village has no doors or every door is in the history. The altFlag
     * branch returns the first door without checks.
     */
    private PositionTracker findBestNode(Village2 village) {
        PositionTracker best = null;
        boolean flag = RuntimeFlags.altFlag();
        int bestDistance = Integer.MAX_VALUE;
        List list = village.getDoors();
        for (PositionTracker positiontracker : (List<PositionTracker>) list) {
            if (flag) {
                return positiontracker;
            }

            // The lowest sampleAt value at the mob's floored position wins, and because the test
            // is strict, a tie keeps the earlier door.
            int distance = positiontracker.sampleAt(MathUtil2.floor(mob.posX), MathUtil2.floor(mob.posY), MathUtil2.floor(mob.posZ));
            // nearest node that was not visited recently
            if (distance < bestDistance && !isInHistory(positiontracker)) {
                best = positiontracker;
                bestDistance = distance;
            }
        }

        return best;
    }

    private boolean isInHistory(PositionTracker positiontracker) {
        boolean flag = RuntimeFlags.mainFlag();
        Iterator iterator = recentNodes.iterator();
        while (iterator.hasNext()) {
            PositionTracker visited = (PositionTracker) iterator.next();
            boolean same = positiontracker.getOrigin().equals(visited.getOrigin());
            // Without mainFlag only the oldest entry is compared, and an empty history always
            // gives false.
            if (!flag) {
                return same;
            }

            if (same) {
                return true;
            }
        }

        return false;
    }

    private void trimHistory() {
        boolean flag = RuntimeFlags.mainFlag();
        // Drops only the oldest entry per call, and only once the history holds more than 15.
        if (flag && recentNodes.size() > 15) {
            recentNodes.remove(0);
        }
    }

    // decodes the message text in place
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decode = length <= 1;
        while (true) {
            if (decode) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 48;
                        break;
                    case 1:
                        key = 109;
                        break;
                    case 2:
                        key = 70;
                        break;
                    case 3:
                        key = 116;
                        break;
                    case 4:
                        key = 8;
                        break;
                    case 5:
                        key = 37;
                        break;
                    default:
                        key = 49;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (127 ^ key));
                index++;
                decode = false;
                continue;
            }

            if (length <= index) {
                errorMessage = new String(chars).intern();
                break;
            }

            decode = true;
        }
    }
}
