/*
 * Slider button for a BaseEntry. Pressing it sets the entry from the mouse position and starts a
 * drag, each redraw while dragging keeps updating the entry, and releasing ends the drag. After
 * every update the slider position is read back from the entry, so the thumb and label show what
 * the entry accepted.
 */
package app.geometry;

import unnamed.GameClient;
import unnamed.GlStateManager;
import unnamed.MathUtil2;

public class SpecialEntryButton extends EntryButton
{
    private float sliderPosition = 1.0F;
    public boolean dragging;
    private BaseEntry setting2 = null;

    public SpecialEntryButton(int id, int x, int y, int width, int height, BaseEntry setting, String label)
    {
        super(id, x, y, width, height, setting, label);
        this.setting2 = setting;
        this.sliderPosition = setting.getSliderValue();
        this.label = ResourceListScreen.formatEntryLabel(setting, this.width);
    }

    @Override
    protected int getHoverState(boolean mouseOver)
    {
        // Always 0, whatever the mouse does.
        return 0;
    }

    @Override
    protected void drawContent(GameClient client, int mouseX, int mouseY)
    {
        String[] strs = ResourceUtil.loadStrings();

        if (strs != null || strs != null || this.visible)
        {
            if (this.dragging)
            {
                // Maps the mouse onto the track inside a 4-pixel margin on each side: with x = 10,
                // width = 108 and mouseX = 64 the result is (64 - 14) / 100 = 0.5, before clamping
                // to 0..1.
                this.sliderPosition = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
                this.sliderPosition = MathUtil2.clampFloat(this.sliderPosition, 0.0F, 1.0F);
                this.setting2.setSliderValue(this.sliderPosition);
                // Reading the value back lets the entry adjust what was stored, and the thumb then
                // follows the adjusted value.
                this.sliderPosition = this.setting2.getSliderValue();
                this.label = ResourceListScreen.formatEntryLabel(this.setting2, this.width);
            }

            client.getTextureManager().bindTexture(buttonTextures);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The thumb is drawn as two 4-pixel halves from the left and right edges of the button
            // texture row, 8 pixels in all, which is why the track length is width - 8.
            this.drawTexturedRect(this.x + (int)(this.sliderPosition * (float)(this.width - 8)), this.y, 0, 66, 4, 20);
            this.drawTexturedRect(this.x + (int)(this.sliderPosition * (float)(this.width - 8)) + 4, this.y, 196, 66, 4, 20);
        }
    }

    @Override
    public boolean mousePressed(GameClient client, int mouseX, int mouseY)
    {
        String[] strs = ResourceUtil.loadStrings();
        boolean pressed = super.mousePressed(client, mouseX, mouseY);

        if (strs != null)
        {
            return pressed;
        }

        if (pressed)
        {
            this.sliderPosition = (float)(mouseX - (this.x + 4)) / (float)(this.width - 8);
            this.sliderPosition = MathUtil2.clampFloat(this.sliderPosition, 0.0F, 1.0F);
            this.setting2.setSliderValue(this.sliderPosition);
            this.label = ResourceListScreen.formatEntryLabel(this.setting2, this.width);
            this.dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        this.dragging = false;
    }

    @Override
    public void onPress()
    {
        // Resyncs the thumb with the entry, for when its value changed elsewhere.
        this.sliderPosition = this.setting2.getSliderValue();
    }
}
