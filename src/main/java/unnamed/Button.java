package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A clickable button of a screen: its id, place, size, label and whether it takes clicks.
 */
public class Button
{
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String label;
    public boolean enabled = true;
    public boolean visible = true;
    /** Whether the mouse was over the button when it was last drawn. */
    protected boolean hovered;
    /** The texture of the buttons' backgrounds. */
    protected static final NamespacedId buttonTextures = new NamespacedId("textures/gui/button.png") /* our own path: no file names it */;
    /** The width and height under the short names some buttons read. */
    protected int w;
    protected int h;

    public Button(final int id, final int x, final int y, final String label)
    {
        // The default size is 200 x 20.
        this(id, x, y, 200, 20, label);
    }

    public Button(final int id, final int x, final int y, final int width, final int height, final String label)
    {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
        // w and h copy the size only here; later changes to width or height do not reach them.
        this.w = width;
        this.h = height;
    }

    /** Whether the mouse was over the button when it was last drawn. */
    public boolean isMouseOver()
    {
        return this.hovered;
    }

    public boolean isMouseOver(final int mouseX, final int mouseY)
    {
        // The left and top edges are inside and the right and bottom outside: at x 10, width 200
        // covers 10 to 209.
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void drawButton(final GameClient client, final int mouseX, final int mouseY)
    {
        this.drawButton(client, mouseX, mouseY, 0.0F);
    }

    public void drawButton(final GameClient client, final int mouseX, final int mouseY, final float partialTicks)
    {
        if (!this.visible)
        {
            return;
        }
        // The hover state comes from this draw. A hidden button returns above and keeps the old
        // value.
        this.hovered = this.isMouseOver(mouseX, mouseY);
        // A disabled button never shows hover, because its state is 0.
        final boolean hovered = this.getHoverState(this.hovered) == 2;
        // The outer rectangle shows as a 1-pixel border around the inner one, which is inset by 1
        // on each side.
        Screen.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, hovered ? 0xFFA0A0FF : 0xFF000000);
        Screen.drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, this.enabled ? 0xFF6F6F6F : 0xFF2F2F2F);
        this.drawContent(client, mouseX, mouseY);
        final FontRenderer font = client.fontRenderer;
        final int color = !this.enabled ? 0xA0A0A0 : (hovered ? 0xFFFFA0 : 0xE0E0E0);
        // The label is centred with integer division, for text 8 pixels high: for height 20 it
        // sits at y + 6.
        font.drawStringWithShadow(this.label, (float) (this.x + (this.width - font.getStringWidth(this.label)) / 2), (float) (this.y + (this.height - 8) / 2), color);
    }

    public boolean mousePressed(final GameClient client, final int mouseX, final int mouseY)
    {
        // The click uses the live mouse position, not the hover state from the last draw.
        return this.enabled && this.visible && this.isMouseOver(mouseX, mouseY);
    }

    /** Plays the sound of a click on the button; the plain button has none of its own. */
    public void playPressSound(final SoundHandler soundHandler)
    {
    }

    /** Called when the mouse button is let go after this button took the click. */
    public void mouseReleased(final int mouseX, final int mouseY)
    {
    }

    /** Draws what a button shows over its background, such as a slider's knob; called on each draw. */
    protected void drawContent(final GameClient client, final int mouseX, final int mouseY)
    {
    }

    protected void mouseDragged(final GameClient client, final int mouseX, final int mouseY)
    {
        // Dragging redraws the content, such as a slider's knob, at the new position.
        this.drawContent(client, mouseX, mouseY);
    }

    /** Takes the hover state from the mouse before a button draws itself. */
    protected void prepareRender(final GameClient client, final int mouseX, final int mouseY)
    {
        this.hovered = this.isMouseOver(mouseX, mouseY);
    }

    /** 0 when the button takes no clicks, 2 when the mouse is over it, else 1. */
    protected int getHoverState(final boolean mouseOver)
    {
        return !this.enabled ? 0 : (mouseOver ? 2 : 1);
    }

    public boolean isHovered()
    {
        return this.hovered;
    }

    public int getWidth()
    {
        return this.width;
    }

    protected void drawColoredRect(final int left, final int top, final int right, final int bottom, final int color)
    {
        // A colour with no alpha byte is made opaque: 0x00FF00 becomes 0xFF00FF00, so a fully
        // clear colour cannot be drawn here.
        final int argb = (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
        // The corners may come in either order.
        Screen.drawRect(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom), argb);
    }

    public void drawCenteredString(final FontRenderer fontRenderer, final String text, final int x, final int y, final int color)
    {
        // Centred on x; half the width is taken with integer division.
        fontRenderer.drawStringWithShadow(text, (float) (x - fontRenderer.getStringWidth(text) / 2), (float) y, color);
    }

    public void drawString(final FontRenderer fontRenderer, final String text, final int x, final int y, final int color)
    {
        fontRenderer.drawStringWithShadow(text, (float) x, (float) y, color);
    }

    /** Draws a part of the bound 256 x 256 texture. */
    public void drawTexturedModalRect(final int x, final int y, final int u, final int v, final int width, final int height)
    {
        // Texture coordinates here are in pixels of a 256 x 256 texture.
        drawScaledTexture(x, y, (float) u, (float) v, width, height, 256.0F, 256.0F);
    }

    /** Draws a part of the bound texture of the given size. */
    public static void drawScaledTexture(final int x, final int y, final float u, final float v, final int width, final int height, final float textureWidth, final float textureHeight)
    {
        // These turn pixels into the 0 to 1 range: 1/256 per pixel for a 256-wide texture.
        final float fu = 1.0F / textureWidth;
        final float fv = 1.0F / textureHeight;
        // The corners go bottom-left, bottom-right, top-right, top-left, with v growing down the
        // screen.
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * fu, (v + height) * fv);
        GL11.glVertex2i(x, y + height);
        GL11.glTexCoord2f((u + width) * fu, (v + height) * fv);
        GL11.glVertex2i(x + width, y + height);
        GL11.glTexCoord2f((u + width) * fu, v * fv);
        GL11.glVertex2i(x + width, y);
        GL11.glTexCoord2f(u * fu, v * fv);
        GL11.glVertex2i(x, y);
        GL11.glEnd();
    }

    public void drawTexturedRect(final int x, final int y, final int u, final int v, final int width, final int height)
    {
        this.drawTexturedModalRect(x, y, u, v, width, height);
    }

    public static void drawTexturedRect(final int x, final int y, final float u, final float v, final int width, final int height, final float textureWidth, final float textureHeight)
    {
        drawScaledTexture(x, y, u, v, width, height, textureWidth, textureHeight);
    }
}
