/*
 * Orders PlayerInfo entries by profile id through ComparisonChain. compare casts raw objects, so
 * anything else throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

final class IdComparator implements Comparator {
    public int compareIds(PlayerInfo first, PlayerInfo second) {
        return ComparisonChain.start().compare(first.getProfile().getId(), second.getProfile().getId()).result();
    }

    @Override
    public int compare(Object a, Object b) {
        return this.compareIds(((PlayerInfo)a), ((PlayerInfo)b));
    }
}
