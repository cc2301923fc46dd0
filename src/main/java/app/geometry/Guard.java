package app.geometry;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.opengl.GL11;

/**
 * State of the shader path that the renderers consult: whether a shader pack draws, the face
 * shades it uses, and a nesting count of the special sections (lines, beams) that renderers mark
 * with enter and exit. With no pack, the shades equal the plain ones and every switch is off.
 */
public final class Guard {
    /** Whether a shader pack is drawing. */
    public static boolean active;
    /** Whether entity effects such as the glint are left to the pack. */
    public static boolean skipEffects;
    public static boolean overlayVariants;
    public static boolean underlayVariants;
    /** Brightness of bottom faces, of north and south faces, and of east and west faces. */
    public static float darkShade = 0.5F;
    public static float mediumShade = 0.8F;
    public static float dimShade = 0.6F;
    private static int sections;

    /** Name table of the guarded sections; stays null while the client runs normally. */
    private static String[] names;

    private Guard() {
    }

    public static String[] getNames() {
        return names;
    }

    /** Logs a GL error left by the named upload. */
    public static void check(String name) {
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            LogManager.getLogger().error("GL error {} after {}", error, name);
        }
    }

    public static void enter() {
        ++sections;
    }

    public static void exit() {
        if (sections > 0) {
            --sections;
        }
    }

    /** Depth is written only outside a marked section. */
    public static boolean shouldWriteDepth() {
        return sections == 0;
    }
}
