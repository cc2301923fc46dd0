/*
 * Shows a title and the message wrapped into lines, with a yes button (id 0) and a no button (id
 * 1), and reports a click to the parent as true for yes and false for no together with the
 * dialog's id. A countdown set through setCountdown keeps both buttons disabled until updateScreen
 * has ticked it down to zero. Because init rebuilds the buttons and the wrapped lines, it applies
 * the current countdown to the new buttons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a yes or no question and hands the answer, with the dialog's id, to the screen that asked.
 */
public class ConfirmDialog extends Screen
{
    private final Screen parent;
    private final String title;
    private final String message;
    private final String yesLabel;
    private final String noLabel;
    private final int id;
    private final List<String> lines = new ArrayList<>();
    private int countdown;

    public ConfirmDialog(final Screen parent, final String title, final String message, final int id)
    {
        // Takes the two labels from the translation keys.
        this(parent, title, message, I18n.translate("confirm_dialog.yes", new Object[0]), I18n.translate("confirm_dialog.no", new Object[0]), id);
    }

    public ConfirmDialog(final Screen parent, final String title, final String message, final String yesLabel, final String noLabel, final int id)
    {
        this.parent = parent;
        this.title = title;
        this.message = message;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.id = id;
    }

    @Override
    public void init()
    {
        // The two 150-wide buttons sit side by side, centred, with their left edges 160 apart.
        this.buttons.add(new Button2(0, this.width / 2 - 155, this.height / 6 + 96, this.yesLabel));
        this.buttons.add(new Button2(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.noLabel));
        this.lines.clear();
        // Leaves a 25-pixel margin on each side; re-wrapping here follows any change of screen
        // width.
        this.lines.addAll(this.fontRenderer.wrapFormattedText(this.message, this.width - 50));
        // Buttons added since the last call would otherwise start enabled and ignore a countdown
        // that is still running.
        this.setCountdown(this.countdown);
    }

    @Override
    protected void actionPerformed(final Button button)
    {
        // Any button other than id 0 counts as no.
        this.parent.updateState(button.id == 0, this.id);
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        this.renderBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 0xFFFFFF);
        int y = 90;
        for (final String line : this.lines)
        {
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 0xFFFFFF);
            // Each line goes one font height below the last, starting at y 90, under the title at
            // 70.
            y += this.fontRenderer.FONT_HEIGHT;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Keeps the buttons from taking clicks for the given number of ticks. */
    public void setCountdown(final int ticks)
    {
        this.countdown = ticks;
        for (final Button button : this.buttons)
        {
            button.enabled = ticks <= 0;
        }
    }

    @Override
    public void updateScreen()
    {
        // Decrements only while the countdown is positive, so buttons are enabled once, on the
        // tick it reaches zero; setCountdown(20) enables them on the 20th call.
        if (this.countdown > 0 && --this.countdown == 0)
        {
            for (final Button button : this.buttons)
            {
                button.enabled = true;
            }
        }
    }
}
