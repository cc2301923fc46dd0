/*
 * Draws a tab-style button that is 14 pixels high and as wide as its label plus 6 pixels.
 * drawButton paints a dark border with a 1-pixel inset fill. When the label equals the name of the
 * current navigation entry, it adds red edges and covers the top border. The label is drawn last,
 * centred.
 */
package net.sylafen.client.widget;

import java.awt.Color;

import net.sylafen.ui.Palette;

import unnamed.Button;
import unnamed.GameClient;

public class TextButton extends Button
{
    public TextButton(final int id, final int x, final int y, final String text) {
        // The width comes from the client's font renderer when the button is built, so a 40-pixel
        // label gives a width of 46.
        super(id, x, y, GameClient.getInstance().fontRenderer.getStringWidth(text) + 6, 14, text);
    }
    
    @Override
    public void drawButton(final GameClient client, final int mouseX, final int mouseY, final float partialTicks) {
        if (!this.visible) {
            return;
        }
        // A tab counts as selected only when the names match exactly, because String.equals is
        // case-sensitive.
        final boolean selected = this.label.equals(client.navigation.getCurrent().getName());
        // The left and top edges count as inside and the right and bottom edges do not.
        this.hovered = (mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.w && mouseY < this.y + this.h);
        final Color c = new Color(35, 39, 45);
        final Color borderColor = new Color(30, 30, 30);
        // Drawing the full border rectangle and then the fill inset by 1 pixel leaves a 1-pixel
        // frame.
        this.drawColoredRect(this.x, this.y, this.x + this.w, this.y + this.h, borderColor.getRGB());
        this.drawColoredRect(this.x + 1, this.y + 1, this.x + this.w - 1, this.y + this.h - 1, c.getRGB());
        if (selected) {
            this.drawColoredRect(this.x, this.y, this.x + 1, this.y + this.h, Palette.accentRed);
            this.drawColoredRect(this.x + this.w - 1, this.y, this.x + this.w, this.y + this.h, Palette.accentRed);
            this.drawColoredRect(this.x, this.y + this.h, this.x + this.w, this.y + this.h - 1, Palette.accentRed);
            // Covers the top border so the selected tab opens upwards
            this.drawColoredRect(this.x + 1, this.y - 1, this.x + this.w - 1, this.y + 1, c.getRGB());
        }
        // With h = 14 the text is drawn at y + 3, which centres an 8-pixel-high line.
        this.drawCenteredString(client.fontRenderer, this.label, this.x + this.w / 2, this.y + (this.h - 8) / 2, new Color(225, 225, 225).getRGB());
    }
}
