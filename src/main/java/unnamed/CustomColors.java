package unnamed;

/**
 * Colours that a resource pack may set in place of the built-in ones; for now the experience drop's
 * colour cycle. No pack table is read yet (Log.isCustomColors() stays off): the cycle keeps its
 * plain time and no colour is set.
 */
public final class CustomColors {
    private CustomColors() {
    }

    /** The time on the drop's colour cycle. */
    public static float getOrbTimer(float time) {
        return time;
    }

    /** The pack's colour for that time on the cycle as 0xRRGGBB, or -1 when the pack sets none. */
    public static int getOrbColor(float time) {
        return -1;
    }

    /** The pack's colour for a collar of that dye (red, green, blue, 0 to 1), or the given one when the pack sets none. */
    public static float[] getCollarColor(BlockKind dye, float[] color) {
        return color;
    }
}
