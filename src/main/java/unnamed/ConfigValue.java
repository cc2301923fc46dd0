package unnamed;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A baked model: the quads ({@link CellData}) it is drawn with, per face, and how it is drawn.
 */
public interface ConfigValue
{
    /** The quads facing side, or those facing no side when side is null; seed picks among random variants. */
    List getEntries(@Nullable BlockState state, @Nullable Direction2 side, long seed);

    /** Whether the model is lit smoothly (ambient occlusion). */
    boolean isCustom();

    /** Whether the model is drawn as a solid object, not a flat sprite, in the hand and on the ground. */
    boolean isRepeatable();

    /** Whether a renderer of its own draws the model instead of its quads. */
    boolean isSealed();

    /** The sprite particles of the model use. */
    Sprite getSettings();

    /** The transforms the model is drawn with in each view. */
    Format getRegistry();

    /** The other models an item stack is drawn with when its properties match. */
    ChainedRules getContext();
}
