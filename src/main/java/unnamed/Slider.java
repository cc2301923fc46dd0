/*
 * Keeps a settings option and a knob position in step: a press on the button or a drag moves the
 * knob, and moveTo writes the matching value into the game settings. The knob position and label
 * are then read back from those settings. Dragging runs from a successful press until the mouse is
 * released, and each frame drawn while dragging follows the pointer.
 */
package unnamed;

/**
 * A button that sets a slider option of the settings: a click or a drag moves its knob, and the option and the
 * label follow.
 */
public class Slider extends Button
{
    private final GameOption option;
    private final float min;
    private final float max;
    private float position;
    public boolean dragging;

    public Slider(final int id, final int x, final int y, final GameOption option, final float min, final float max)
    {
        super(id, x, y, 150, 20, "");
        this.option = option;
        this.min = min;
        this.max = max;
        final GameSettings settings = GameClient.getInstance().gameSettings;
        this.position = option.normalize(settings.getOptionFloatValue(option));
        this.label = settings.getOptionText(option);
    }

    public GameOption getOption()
    {
        return this.option;
    }

    @Override
    protected int getHoverState(final boolean mouseOver)
    {
        return 0;
    }

    @Override
    protected void drawContent(final GameClient client, final int mouseX, final int mouseY)
    {
        if (!this.visible)
        {
            return;
        }
        if (this.dragging)
        {
            this.moveTo(client, mouseX);
        }
        // The knob is 8 wide, so it travels over width - 8 pixels: at position 0.5 and width 150
        // it starts 71 pixels in.
        final int knobX = this.x + (int) (this.position * (float) (this.width - 8));
        Screen.drawRect(knobX, this.y, knobX + 8, this.y + this.height, 0xFFC0C0C0);
    }

    @Override
    public boolean mousePressed(final GameClient client, final int mouseX, final int mouseY)
    {
        if (!super.mousePressed(client, mouseX, mouseY))
        {
            return false;
        }
        this.moveTo(client, mouseX);
        this.dragging = true;
        return true;
    }

    private void moveTo(final GameClient client, final int mouseX)
    {
        // The pointer's fraction of the track, clamped to min and max: with x 0 and width 150,
        // mouseX 75 gives 71 / 142 = 0.5.
        final float place = Math.max(this.min, Math.min(this.max, (float) (mouseX - (this.x + 4)) / (float) (this.width - 8)));
        client.gameSettings.setOptionFloatValue(this.option, this.option.denormalize(place));
        // Read back from the settings, so the knob shows the value they actually hold.
        this.position = this.option.normalize(client.gameSettings.getOptionFloatValue(this.option));
        this.label = client.gameSettings.getOptionText(this.option);
    }

    @Override
    public void mouseReleased(final int mouseX, final int mouseY)
    {
        this.dragging = false;
    }
}
