/*
 * Draws an 11 by 15 status button from one of two 12 by 15 regions of a 512 by 512 sheet. It also
 * holds the static texture array that both this class and IconPanel read to choose their hover and
 * draw paths. The static initializer clears that array and builds an interned key string, and
 * setTextures replaces the array for every instance at once. With no array set, each draw tests
 * the mouse against the button rectangle. It then draws the icon at the button's own position, at
 * u 404 in hover state 2 or at u 392 otherwise.
 */
package net.sylafen.client.ui.widget;

import org.lwjgl.opengl.GL11;

import unnamed.ErrorWrapper;
import unnamed.FontRenderer;
import unnamed.Button;
import unnamed.NamespacedId;
import unnamed.GameClient;
import unnamed.SoundHandler;
import unnamed.Entity2;

public class StatusIcon extends Button {
    private final NamespacedId texture3;
    /**
     * Shared by all instances and by IconPanel; null selects the rectangle hover test in both.
     */
    private static Entity2[] textures;
    /**
     * Built once in the static block and passed to Entity2.report from the step-0 draw while
     * textures are set.
     */
    private static final String key;

    public StatusIcon(int id, int x, int y, NamespacedId texture) {
        // The hit box stays 11 wide although the drawn region is 12 wide, so the rightmost icon
        // column lies outside the hover test.
        super(id, x, y, 11, 15, "");
        this.texture3 = texture;
    }

    @Override
    public void drawButton(GameClient mc, final int mouseX, final int mouseY, final float partialTicks) {
        final Entity2[] textures = getTextures();
        final FontRenderer font = mc.fontRenderer;
        mc.getTextureManager().bindTexture(this.texture3);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Every branch below takes the other path while shared textures are set.
        final boolean texturesSet = textures != null;
        boolean over;
        try {
            if (texturesSet) {
                over = mouseX < this.x;
            } else {
                over = mouseX >= this.x && mouseY >= this.y
                        && mouseX < this.x + this.width && mouseY < this.y + this.height;
            }
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
        // Called before the icon is drawn, so the icon is drawn after whatever drawContent
        // renders.
        this.drawContent(mc, mouseX, mouseY);
        final int hoverState = this.getHoverState(over);
        int drawX;
        int drawY;
        float u = 0.0f;
        float v = 0.0f;
        int iconWidth = 0;
        int iconHeight = 0;
        float textureWidth = 0.0f;
        float textureHeight = 0.0f;
        int step;
        this.mousePressed(mc, mouseX, mouseY);
        drawX = hoverState;
        drawY = 2;
        if (texturesSet) {
            step = 2;
        } else if (drawX != drawY) {
            step = 1;
        } else {
            drawX = this.x;
            drawY = this.y;
            u = 404.0f;
            v = 0.0f;
            iconWidth = 12;
            iconHeight = 15;
            textureWidth = 512.0f;
            textureHeight = 512.0f;
            step = 0;
        }
        // Step 0 draws the hover-state-2 icon, the default step the other one.
        while (true) {
            switch (step) {
                case 0:
                    this.drawScaledTexture(drawX, drawY, u, v, iconWidth, iconHeight, textureWidth, textureHeight);
                    if (texturesSet) {
                        Entity2.report(key);
                        step = 1;
                        continue;
                    }
                    break;
                case 1:
                    drawX = this.x;
                    drawY = this.y;
                    step = 2;
                    continue;
                default:
                    u = 392.0f;
                    v = 0.0f;
                    iconWidth = 12;
                    iconHeight = 15;
                    textureWidth = 512.0f;
                    textureHeight = 512.0f;
                    if (!texturesSet) {
                        this.drawScaledTexture(drawX, drawY, u, v, iconWidth, iconHeight, textureWidth, textureHeight);
                        break;
                    }
                    step = 0;
                    continue;
            }
            return;
        }
    }

    @Override
    public void playPressSound(SoundHandler soundHandlerIn) {
    }

    /**
     * Stores the array reference as given; passing null returns both widget classes to the
     * rectangle hover test.
     */
    public static void setTextures(final Entity2[] textures) {
        StatusIcon.textures = textures;
    }

    public static Entity2[] getTextures() {
        return StatusIcon.textures;
    }

    private static ErrorWrapper rethrow(final ErrorWrapper t) {
        return t;
    }

    static {
        // Runs before any instance can draw, so every draw starts on the no-textures path until
        // setTextures is called.
        setTextures(null);
        // Decodes the key string one character per pass.
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        boolean decode = length <= 1;
        while (true) {
            if (decode) {
                int mask;
                // The mask for each position repeats every seven characters and is XORed with 92.
                // At index 2 the mask 74 gives 92 ^ 74 = 22, which is then XORed into that
                // character.
                switch (index % 7) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 74;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 43;
                        break;
                    case 5:
                        mask = 70;
                        break;
                    default:
                        mask = 93;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (92 ^ mask));
                index++;
                decode = false;
                continue;
            }
            if (length <= index) {
                break;
            }
            decode = true;
        }
        // Interning makes the key the same String instance as any other interned string with equal
        // contents.
        key = new String(chars).intern();
    }
}
