/*
 * Builds a lookup table from each Rotation constant's ordinal to a number from 1 to 4. A constant
 * that cannot be resolved throws NoSuchFieldError, which is caught, so its slot stays 0.
 */
package unnamed;

class DirectionSwitchMap {
    static final int[] ordinalIndex = new int[Rotation.values().length];

    static {
        try {
            ordinalIndex[Rotation.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Rotation.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Rotation.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Rotation.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
