package app.geometry;

import app.uniform.Int2Uniform;

/**
 * Settings of the shader path that its classes read.
 */
public class ResourceUtil {
    /** Name table of the guarded sections; stays null while the client runs normally. */
    private static String[] strings;
    /** Whether the normal and specular layers are bound on units 2 and 3 beside each texture. */
    public static boolean extraUnitsEnabled;
    public static boolean normalMapEnabled;
    public static boolean specularMapEnabled;
    /** The size of the atlas bound last; 0 where the texture bound is no atlas. */
    public static int atlasWidth;
    public static int atlasHeight;
    /** The shader's atlas-size uniform, set when the bound atlas' size changes. */
    public static Int2Uniform sizeListener = new Int2Uniform("atlasSize");
    /** GL filters the filter settings below index: nearest, and the mipmapped ones. */
    public static final int[] minFilterModes = {9728, 9984, 9986};
    public static final int[] magFilterModes = {9728, 9729};
    /**
     * These index the filter arrays above: min settings from 0 to 2 and mag settings from 0 to 1.
     */
    public static int baseMinFilter;
    public static int baseMagFilter;
    public static int normalMinFilter;
    public static int normalMagFilter;
    public static int specularMinFilter;
    public static int specularMagFilter;

    /**
     * The field is private and never assigned, so this and getFlags always return null.
     */
    public static String[] loadStrings() {
        return strings;
    }

    public static String[] getFlags() {
        return strings;
    }
}
