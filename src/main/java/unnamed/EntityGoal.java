package unnamed;

/** An AI goal of a mob; the same as {@link Goal}, under the name that some goals extend. */
public abstract class EntityGoal extends Goal {
}
