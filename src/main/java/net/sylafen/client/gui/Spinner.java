/*
 * Provides a screen whose renderOverlay hands the given button straight to the inherited
 * actionPerformed, and whose onSize does nothing. The static drawSpinner draws a textured square
 * of 70 pixels, centred in the rectangle it is given. The class also holds a static args array,
 * set through setArgs and read through getArgs, and a static font id that the static initializer
 * builds from a character array.
 */
package net.sylafen.client.gui;

import java.io.IOException;

import net.sylafen.render.Graphics2;

import org.lwjgl.opengl.GL11;

import unnamed.Button;
import unnamed.NamespacedId;
import unnamed.Screen;

public class Spinner extends Screen
{
    public static final NamespacedId font;
    private static String[] args;
    
    /**
     * Any IOException from actionPerformed is passed on to the caller, not handled here.
     */
    public void renderOverlay(final Button parent) throws IOException {
        actionPerformed(parent);
    }
    
    public void onSize(final int width, final int height) {
    }
    
    /**
     * The texture is drawn as a 1000-unit square and scaled by 70/1000 = 0.07 to reach the spinner
     * size.
     */
    public static void drawSpinner(final int x, final int y, final int width, final int height) {
        final float textureSize = 1000.0f;
        final float spinnerSize = 70.0f;
        // The texture is drawn at full size and scaled down to the spinner size
        final double scale = spinnerSize / textureSize;
        // Centres the spinner inside the given area
        final double left = x + (width / 2 - spinnerSize / 2.0f);
        final double top = y + (height / 2 - spinnerSize / 2.0f);
        // The push here and the pop at the end keep the translate and scale from changing the
        // caller's matrix.
        GL11.glPushMatrix();
        // These are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which blend the texture over the
        // screen by its alpha.
        GL11.glBlendFunc(770, 771);
        // Resetting to opaque white keeps a colour left over from earlier draws from tinting the
        // texture.
        GL11.glColor4d(1.0, 1.0, 1.0, 1.0);
        GL11.glTranslated(left, top, 0.0);
        GL11.glScaled(scale, scale, 1.0);
        Graphics2.drawTexturedRect(0.0f, 0.0f, 0.0, 0.0, textureSize, textureSize);
        GL11.glScaled(1.0 / scale, 1.0 / scale, 1.0);
        GL11.glPopMatrix();
    }
    
    public static void setArgs(final String[] args) {
        Spinner.args = args;
    }
    
    public static String[] getArgs() {
        return Spinner.args;
    }
    
    static {
        // args stays null until setArgs is called with an array.
        setArgs(null);
        final char[] charArray = "".toCharArray();
        int i = 0;
        // XOR-decodes the literal with a key that cycles every seven characters
        do {
            int key;
            switch (i % 7) {
                case 0: {
                    key = 19;
                    break;
                }
                case 1: {
                    key = 127;
                    break;
                }
                case 2: {
                    key = 68;
                    break;
                }
                case 3: {
                    key = 39;
                    break;
                }
                case 4: {
                    key = 105;
                    break;
                }
                case 5: {
                    key = 63;
                    break;
                }
                default: {
                    key = 30;
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ (68 ^ key));
            ++i;
        } while (i < charArray.length);
        font = new NamespacedId(new String(charArray).intern());
    }
}
