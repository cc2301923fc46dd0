/*
 * Holds a client screen's buttons and drives it. setSize stores the client, its font and the size,
 * empties the buttons and calls init, where a subclass adds buttons through addButton. handleInput
 * drains the queued mouse and keyboard events and turns each into mouseClicked, mouseReleased,
 * mouseClickMove or keyPressed; a left click passes each button it hits to actionPerformed. tick
 * runs updateScreen, drawScreen draws every button, and the static helpers fill flat or shaded
 * rectangles with blending on and texturing off until they finish. An IOException from the
 * subclass hooks is rethrown as an IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A screen of the client: its buttons, the input it takes while shown and its drawing.
 */
public class Screen
{
    public GameClient minecraft;
    public int width;
    public int height;
    public List<Button> buttons = new ArrayList<>();
    protected FontRenderer fontRenderer;
    protected Button selectedButton;
    /** The same list as buttons, and the client and font, under the names some screens use. */
    protected List<Button> buttonList = this.buttons;
    public GameClient mc;
    public GameClient client;
    protected FontRenderer font;
    protected FontRenderer textRenderer;
    /**
     * The mouse button pressed last and not yet released, or -1 while none is held; only while it
     * is set do move events become drags.
     */
    private int heldButton = -1;
    private long lastClickTime;

    public void setSize(final GameClient minecraft, final int width, final int height)
    {
        // The three client fields and the three font fields get the same objects, so a screen
        // reading any of the names sees the same values.
        this.minecraft = this.mc = this.client = minecraft;
        this.fontRenderer = this.font = this.textRenderer = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        // Clearing before init means a second call to setSize rebuilds the buttons instead of
        // adding a second set.
        this.buttons.clear();
        this.init();
    }

    public void init()
    {
    }

    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        for (final Button button : this.buttons)
        {
            button.drawButton(this.minecraft, mouseX, mouseY, partialTicks);
        }
    }

    public void handleInput()
    {
        try
        {
            while (Mouse.next())
            {
                final int x = Mouse.getEventX();
                // LWJGL counts mouse y up from the bottom; this flips it to count down from the
                // top, so with a height of 240 an event at y 0 becomes 239.
                final int y = this.height - Mouse.getEventY() - 1;
                if (Mouse.getEventButtonState())
                {
                    this.heldButton = Mouse.getEventButton();
                    this.lastClickTime = System.currentTimeMillis();
                    this.mouseClicked(x, y, this.heldButton);
                }
                else if (Mouse.getEventButton() != -1)
                {
                    // getEventButton gives -1 for an event that only moves the mouse or turns the
                    // wheel, so reaching here means a button was let go; a move with a button
                    // still held falls to the drag branch below.
                    this.heldButton = -1;
                    this.mouseReleased(x, y, Mouse.getEventButton());
                }
                else if (this.heldButton != -1)
                {
                    // The last argument is the milliseconds since the held button went down, from
                    // the time stored at the press.
                    this.mouseClickMove(x, y, this.heldButton, System.currentTimeMillis() - this.lastClickTime);
                }
            }
            while (Keyboard.next())
            {
                if (Keyboard.getEventKeyState())
                {
                    // Only presses are passed on; key releases are read from the queue and
                    // dropped.
                    this.keyPressed(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                }
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    protected void keyPressed(final char typedChar, final int keyCode) throws IOException
    {
        // Escape closes the screen by asking the client to show no screen at all.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.minecraft.displayScreen(null);
        }
    }

    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException
    {
        // Only the left button, number 0, reaches the buttons.
        if (mouseButton != 0)
        {
            return;
        }
        // Iterating over a copy lets actionPerformed add or remove buttons without a
        // ConcurrentModificationException; every button that reports the press gets its action,
        // not just the first.
        for (final Button button : new ArrayList<>(this.buttons))
        {
            if (button.mousePressed(this.minecraft, mouseX, mouseY))
            {
                this.selectedButton = button;
                this.actionPerformed(button);
            }
        }
    }

    protected void mouseReleased(final int mouseX, final int mouseY, final int state) throws IOException
    {
        // The release goes only to the button the last left click hit, and is then forgotten so a
        // later release does not repeat it.
        if (this.selectedButton != null && state == 0)
        {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    /** Called with the answer of a confirm dialog the screen opened, and the dialog's id. */
    public void updateState(final boolean result, final int id)
    {
    }

    /** Called when the mouse moves while a button is held, with the time since that button went down. */
    protected void mouseClickMove(final int mouseX, final int mouseY, final int clickedMouseButton, final long timeSinceLastClick)
    {
    }

    protected void actionPerformed(final Button button) throws IOException
    {
    }

    public void onClosed()
    {
    }

    /** Called twenty times a second while the screen is shown. */
    public void tick()
    {
        try
        {
            this.updateScreen();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void updateScreen() throws IOException
    {
    }

    /** Adds the button to the screen and hands it back. */
    protected <T extends Button> T addButton(final T button)
    {
        this.buttons.add(button);
        return button;
    }

    public static boolean isShiftKeyDown()
    {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public static boolean isShiftDown()
    {
        return isShiftKeyDown();
    }

    public static boolean isCtrlKeyDown()
    {
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    /** Whether the game stops while the screen is shown. */
    public boolean isPauseScreen()
    {
        return true;
    }

    /** Darkens what is behind the screen, more towards the bottom. */
    public void renderBackground()
    {
        // The colours are ARGB: the same dark grey with alpha 0xC0 (192 of 255) at the top and
        // 0xD0 (208) at the bottom.
        this.drawGradientRect(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
    }

    public void drawDefaultBackground()
    {
        this.renderBackground();
    }

    protected void drawGradientRect(final int left, final int top, final int right, final int bottom, final int startColor, final int endColor)
    {
        GlStateManager.disableTexture();
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.shadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        // The two top corners take startColor and the two bottom corners endColor, so smooth
        // shading blends the colour from top to bottom.
        color(startColor);
        GL11.glVertex2i(right, top);
        GL11.glVertex2i(left, top);
        color(endColor);
        GL11.glVertex2i(left, bottom);
        GL11.glVertex2i(right, bottom);
        GL11.glEnd();
        // Putting flat shading, blending and texturing back afterwards leaves later drawing as it
        // found it.
        GlStateManager.shadeModel(GL11.GL_FLAT);
        GlStateManager.disableBlend();
        GlStateManager.enableTexture();
    }

    public static void drawRect(final int left, final int top, final int right, final int bottom, final int color)
    {
        GlStateManager.disableTexture();
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);
        // Fills the box between the two corners with the colour just set.
        GL11.glRecti(left, top, right, bottom);
        GlStateManager.disableBlend();
        GlStateManager.enableTexture();
    }

    private static void color(final int argb)
    {
        // Splits an ARGB int into four values from 0 to 1; alpha uses the unsigned shift so a top
        // byte of 0xFF gives 255, not -1. For 0xFF808080 this gives red, green and blue near 0.502
        // and alpha 1.0.
        GlStateManager.color4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }

    public void drawString(final FontRenderer fontRenderer, final String text, final int x, final int y, final int color)
    {
        fontRenderer.drawStringWithShadow(text, (float) x, (float) y, color);
    }

    /** Draws a part of the bound 256 x 256 texture. */
    public void drawTexturedModalRect(final int x, final int y, final int u, final int v, final int width, final int height)
    {
        Button.drawScaledTexture(x, y, (float) u, (float) v, width, height, 256.0F, 256.0F);
    }

    /** Draws a part of the bound texture of the given size. */
    public void drawTexturedRect(final int x, final int y, final float u, final float v, final int width, final int height, final float textureWidth, final float textureHeight)
    {
        Button.drawScaledTexture(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void drawCenteredString(final FontRenderer fontRenderer, final String text, final int x, final int y, final int color)
    {
        // Moves x left by half the text width so the text is centred on x: a 50-pixel string at x
        // 100 starts at 75.
        fontRenderer.drawStringWithShadow(text, (float) (x - fontRenderer.getStringWidth(text) / 2), (float) y, color);
    }
}
