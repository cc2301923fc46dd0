/*
 * A fixed 10x10 button that draws one of two textures depending on an on/off flag. drawButton
 * picks and binds the texture, and drawIcon scales a 33-unit textured quad to the button width
 * inside its own matrix push/pop. Both texture ids are built once in the static initializer.
 */
package net.sylafen.client.widget;

import org.lwjgl.opengl.GL11;

import net.sylafen.render.Graphics2;
import unnamed.Button;
import unnamed.GameClient;
import unnamed.NamespacedId;
import unnamed.TextureManager;

public class ToggleIcon extends Button {

    protected static final NamespacedId activeTexture, inactiveTexture;

    private boolean enabled2;

    public ToggleIcon(int id, int x, int y, boolean enabled, String text) {
        super(id, x, y, 10, 10, text);
        this.enabled2 = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled2 = enabled;
    }

    public boolean getEnabled() {
        return this.enabled2;
    }

    @Override
    public void drawButton(GameClient gameClient, int mouseX, int mouseY, float partialTicks) {
        if (!this.visible) {
            return;
        }
        TextureManager textureManager = gameClient.getTextureManager();
        NamespacedId namespacedId = this.enabled2 ? activeTexture : inactiveTexture;
        textureManager.bindTexture(namespacedId);
        this.drawIcon(this.x, this.y, this.width, this.height);
    }

    private void drawIcon(int x, int y, int width, int height) {
        // The icon is drawn at 33x33 and scaled down to the button width
        float iconSize = 33.0f;
        float size = (float)width;
        // For the default width of 10 the scale is 10/33, about 0.303, so the 33-unit quad ends up
        // 10 pixels wide.
        double scale = size / iconSize;
        if (scale * iconSize > (double)size) {
            scale = size / iconSize;
        }
        // width / 2 is integer division, so width 10 gives 5 - 5.0 = 0 and the icon starts at x,
        // while width 11 gives 5 - 5.5 and shifts it half a pixel left.
        double drawX = x + (width / 2 - size / 2.0f);
        double drawY = y + (height / 2 - size / 2.0f);
        GL11.glPushMatrix();
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so transparent texels blend
        // with what is behind, and opaque white leaves texture colors unchanged.
        GL11.glBlendFunc(770, 771);
        GL11.glColor4d(1.0, 1.0, 1.0, 1.0);
        GL11.glTranslated(drawX, drawY, 0.0);
        GL11.glScaled(scale, scale, 1.0);
        Graphics2.drawTexture(0.0f, 0.0f, 0.0, 0.0, iconSize, iconSize);
        GL11.glScaled(1.0 / scale, 1.0 / scale, 1.0);
        // Popping restores the matrix saved by the push, so the translate and scale do not reach
        // later drawing.
        GL11.glPopMatrix();
    }

    static {
        // Decodes the obfuscated string constants
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The literal is split into chunks: the first is 32 chars long, and each later chunk's
        // length is the char just after the previous chunk. Each chunk is XORed per position with
        // 78 XOR a mask chosen by index mod 7, then stored in order.
        char chunkLength = ' ';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 78;
                        break;
                    case 1:
                        mask = 75;
                        break;
                    case 2:
                        mask = 12;
                        break;
                    case 3:
                        mask = 78;
                        break;
                    case 4:
                        mask = 24;
                        break;
                    case 5:
                        mask = 30;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (78 ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        // The second string becomes the enabled texture id and the first becomes the disabled one.
        activeTexture = new NamespacedId(decoded[1]);
        inactiveTexture = new NamespacedId(decoded[0]);
    }
}
