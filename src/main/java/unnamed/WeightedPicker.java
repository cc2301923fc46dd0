/*
 * Weighted random choice over ValueHolder lists: pickRandom sums the weights and draws a number
 * below that sum, and pickByWeight walks the list subtracting weights until the draw goes
 * negative.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WeightedPicker {
    public static int totalWeight(List<? extends ValueHolder> value) {
        boolean active = Flags.isEnabled();
        int total = 0;
        int size = value.size();

        for (int index = 0; index < size; index++) {
            ValueHolder entry = value.get(index);
            total += entry.value;
            if (!active) {
                break;
            }
        }

        return total;
    }

    /**
     * When Flags.isAltMode() is false, a non-positive bound, such as the zero total of an empty
     * list, throws IllegalArgumentException.
     */
    public static ValueHolder pickRandomBounded(Random rng, List<? extends ValueHolder> value, int weightBound) {
        boolean active = Flags.isAltMode();
        int randomWeight;
        if (!active) {
            if (weightBound <= 0) {
                throw new IllegalArgumentException();
            }

            randomWeight = rng.nextInt(weightBound);
        } else {
            randomWeight = weightBound;
        }

        int randomWeight2 = randomWeight;
        return pickByWeight(value, randomWeight2);
    }

    /**
     * Example with weights 3, 5, 2 and weight 4: 4-3=1, 1-5=-4, so the second entry is returned; a
     * weight at or above the total returns null, and zero-weight entries are never chosen.
     */
    public static ValueHolder pickByWeight(List<? extends ValueHolder> value, int weight) {
        boolean active = Flags.isEnabled();
        int size = value.size();

        for (int index = 0; index < size; index++) {
            ValueHolder entry = value.get(index);
            weight -= entry.value;
            if (!active) {
                break;
            }

            if (weight < 0) {
                return entry;
            }
        }

        return null;
    }

    public static ValueHolder pickRandom(Random rng, List<? extends ValueHolder> value) {
        return pickRandomBounded(rng, value, totalWeight(value));
    }
}
