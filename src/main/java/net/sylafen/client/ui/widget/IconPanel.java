/*
 * Draws a small textured button from a fixed region of a 512 by 512 sheet bound from the panel's
 * own texture id. The shared StatusIcon texture array decides how hover is found. When that array
 * is null, the usual rectangle test applies and the icon is drawn at the panel's position only in
 * hover state 2. The horizontal texture coordinate depends on the width, and pressing the panel
 * plays no sound.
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

public class IconPanel extends Button {
    private final NamespacedId texture2;

    /**
     * Defaults to a 10 by 10 panel, which is the width that selects the first icon column in
     * drawButton.
     */
    public IconPanel(int id, int x, int y, NamespacedId texture) {
        this(id, x, y, texture, 10, 10);
    }

    /**
     * The label is always empty because only the texture is drawn.
     */
    public IconPanel(final int id, final int x, final int y, NamespacedId texture, int width, int height) {
        super(id, x, y, width, height, "");
        this.texture2 = texture;
    }

    @Override
    public void drawButton(GameClient mc, final int mouseX, final int mouseY, final float partialTicks) {
        final FontRenderer font = mc.fontRenderer;
        final Entity2[] textures = StatusIcon.getTextures();
        mc.getTextureManager().bindTexture(this.texture2);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Every branch below takes the other path while shared textures are set.
        final boolean texturesSet = textures != null;
        boolean over;
        try {
            if (texturesSet) {
                over = mouseX < this.x;
            } else {
                // The bounds are half-open: a panel at x 5 with width 10 counts mouseX 5 through
                // 14 as inside.
                over = mouseX >= this.x && mouseY >= this.y
                        && mouseX < this.x + this.width && mouseY < this.y + this.height;
            }
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
        this.hovered = over;
        int drawX = this.getHoverState(this.hovered);
        int drawY = 2;
        if (!texturesSet) {
            // Only drawn while the hover state is 2.
            if (drawX != drawY) {
                return;
            }
            drawX = this.x;
            drawY = this.y;
        }
        int offset = this.width;
        if (!texturesSet) {
            // Width 10 gives u (500 + 0) / 2 = 250, and any other width gives (500 + 22) / 2 =
            // 261, both at v 357.
            offset = offset == 10 ? 0 : 22;
        }
        this.drawScaledTexture(drawX, drawY, (500.0f + offset) / 2.0f, 357.0f, this.width, this.height, 512.0f, 512.0f);
    }

    @Override
    public void playPressSound(SoundHandler soundHandlerIn) {
    }

    /**
     * Returns its argument unchanged, so the catch blocks rethrow the same error they caught.
     */
    private static ErrorWrapper rethrow(final ErrorWrapper t) {
        return t;
    }
}
