/*
 * Draws a slider bound to a game option, with a range that defaults to 0 to 1. It uses the same
 * dark 1-pixel frame as the tab buttons. Red left and right edges appear only while the mouse is
 * over it. drawButton binds buttonTextures, calls drawContent, and then draws the white label 6
 * pixels below the top.
 */
package net.sylafen.client.widget;

import java.awt.Color;

import net.sylafen.ui.Palette;

import unnamed.GameClient;
import unnamed.GameOption;
import unnamed.Slider;

public class ToggleButton extends Slider
{
    public ToggleButton(final int id, final int x, final int y, final GameOption option) {
        this(id, x, y, option, 0.0f, 1.0f);
    }
    
    public ToggleButton(final int id, final int x, final int y, final GameOption option, final float min, final float max) {
        super(id, x, y, option, min, max);
    }
    
    @Override
    public void drawButton(final GameClient mc, final int mouseX, final int mouseY, final float partialTicks) {
        if (!this.visible) {
            return;
        }
        // The hover test includes the left and top edges and excludes the right and bottom ones,
        // and it decides whether the red edges are drawn.
        this.hovered = (mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.w && mouseY < this.y + this.h);
        final Color borderColor = new Color(30, 30, 30);
        final Color bgColor = new Color(35, 39, 45);
        this.drawColoredRect(this.x, this.y, this.x + this.w, this.y + this.h, borderColor.getRGB());
        this.drawColoredRect(this.x + 1, this.y + 1, this.x + this.w - 1, this.y + this.h - 1, bgColor.getRGB());
        if (this.hovered) {
            this.drawColoredRect(this.x, this.y, this.x + 1, this.y + this.h, Palette.accentRed);
        }
        if (this.hovered) {
            this.drawColoredRect(this.x + this.w - 1, this.y, this.x + this.w, this.y + this.h, Palette.accentRed);
        }
        // Binding here means drawContent runs with buttonTextures as the current texture.
        mc.getTextureManager().bindTexture(buttonTextures);
        this.drawContent(mc, mouseX, mouseY);
        // The label is drawn after the frame and content so it stays on top.
        this.drawCenteredString(mc.fontRenderer, this.label, this.x + this.w / 2, this.y + 6, new Color(255, 255, 255).getRGB());
    }
}
