/*
 * Orders SceneNode objects by a value computed from each node's position against playerPos, which
 * is read again on every comparison. DistanceSortedRenderer.onUpdate sorts its listeners with a
 * new instance on each update.
 */
package net.sylafen.render.sorted;

import java.util.Comparator;

import net.sylafen.key.SceneNode;

import unnamed.aV;
import unnamed.iu;
import unnamed.qu;

class DistanceComparator implements Comparator {

    private final static String logTag;
    final DistanceSortedRenderer outer;

    static {
        // XOR-decodes the obfuscated literal
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 33;
                    break;
                case 4:
                    key = 125;
                    break;
                case 5:
                    key = 116;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (8 ^ key));
            index++;
        } while (index < chars.length);
        logTag = new String(chars).intern();
    }

    DistanceComparator(DistanceSortedRenderer outer) {
        this.outer = outer;
    }

    /**
     *
     * @return 1 if the nodeA is further or -1 if nodeB is further
     */
    public int compareDistance(SceneNode nodeA, SceneNode nodeB) {
        final iu playerPos = aV.I().ax().g();
        // rendered reads the static flag shared with DistanceSortedRenderer, and qu.e is called
        // with logTag only when that flag is false.
        final boolean rendered = DistanceSortedRenderer.isSortFirst();

        double disA = playerPos.a(new iu(nodeA.position.x, nodeA.position.y, nodeA.position.z));
        double disB = playerPos.a(new iu(nodeB.position.x, nodeB.position.y, nodeB.position.z));

        // Double.compare returns a negative, zero or positive result as disA is below, equal to or
        // above disB, so a sort puts smaller values first; NaN orders after every number.
        int compareDouble = Double.compare(disA, disB);
        if (!rendered) qu.e(logTag);
        return compareDouble;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts each element, so a list holding anything other than SceneNode
        // throws ClassCastException during the sort.
        return compareDistance((SceneNode) o1, (SceneNode) o2);
    }
}
