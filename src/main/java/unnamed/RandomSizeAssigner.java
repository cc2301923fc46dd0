package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

/**
 * The spawn data of a group of climbing mobs ({@link ForestAnimal}): the lasting effect each of
 * them gets, if any; on hard difficulty a group may roll one.
 */
public class RandomSizeAssigner implements Marker4 {
    private static final StatusEffect[] EFFECTS = {Tier.REGENERATION, Tier.RESISTANCE};
    @Nullable
    public StatusEffect value;

    public void randomize(Random random) {
        // Picks one of the two effects with equal odds; value stays null until this runs.
        this.value = EFFECTS[random.nextInt(EFFECTS.length)];
    }
}
