/*
 * Shows a screen with one return button and a live HUD preview that the user can drag to move it.
 * A left click inside the clamped HUD box starts a drag. Each drag step then shifts the stored
 * position by the mouse delta, and release ends the drag. Settings are saved when the screen
 * closes.
 */
package net.sylafen.keyhud;

import java.io.IOException;

import net.sylafen.client.widget.BaseWidget;
import unnamed.Button;
import unnamed.I18n;
import unnamed.Screen;
import unnamed.TileGrid;

public class PauseMenuScreen extends Screen {

    private static final String labelKey = "";

    private Screen parentScreen;
    private boolean dragged = false;
    private int lastX;
    private int lastY;

    public PauseMenuScreen(Screen parent) {
        this.parentScreen = parent;
    }

    @Override
    public void init() {
        // Id 200 is the id that actionPerformed checks to go back to the parent screen.
        buttonList.add(new BaseWidget(200, this.width / 2 - 50, this.height / 2, 100, 20, I18n.translate(labelKey, new Object[0])));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // The preview is drawn after the background but before super, so the button is painted on
        // top of it.
        OverlayManager.getInstance().render();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 200) {
            this.minecraft.displayScreen(parentScreen);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Only the left button is handled, so other buttons neither start a drag nor reach
        // super.mouseClicked.
        if (mouseButton == 0) {
            TileGrid grid = new TileGrid(this.minecraft);
            // posX is kept as the distance from the right edge of the screen
            int posX = grid.getGridX() - minecraft.settings.posX;
            int posY = minecraft.settings.posY;
            if (posX < 0)
                posX = 0;
            if (posY < 0)
                posY = 0;
            int right = posX + 74;
            int bottom = posY + ((minecraft.settings.stickyKeys) ? 74 : 50);
            // keep the HUD area inside the screen
            if (right > grid.getGridX()) {
                right = grid.getGridX();
                posX = right - 74;
            }
            if (bottom > grid.getGridY()) {
                bottom = grid.getGridY();
                posY = bottom - ((minecraft.settings.stickyKeys) ? 74 : 50);
            }
            // The hit test includes the edges and uses the same clamped box the HUD is drawn in.
            if (mouseX >= posX && mouseX <= right && mouseY >= posY && mouseY <= bottom) {
                this.dragged = true;
                this.lastX = mouseX;
                this.lastY = mouseY;
            }

            super.mouseClicked(mouseX, mouseY, mouseButton);

        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
        super.mouseReleased(mouseX, mouseY, state);
        // The flag is cleared here so later drag events stop moving the HUD.
        this.dragged = false;
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int button, long timeSinceClick) {
        super.mouseClickMove(mouseX, mouseY, button, timeSinceClick);
        if (!this.dragged) {
            return;
        }
        // posX counts from the right edge, so moving the mouse from 100 to 90 adds 10 and shifts
        // the HUD 10 pixels left. posY grows downward, matching screen y.
        minecraft.settings.posX += lastX - mouseX;
        minecraft.settings.posY += mouseY - lastY;
        this.lastX = mouseX;
        this.lastY = mouseY;
    }

    @Override
    public void onClosed() {
        // This saves the posX and posY values changed by dragging.
        minecraft.settings.save();
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
