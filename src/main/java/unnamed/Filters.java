package unnamed;

/** Marks a creature as hostile: one of the monsters that the biomes spawn. */
public interface Filters {
}
