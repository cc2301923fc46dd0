package unnamed;

import java.util.List;

/**
 * Finds the control under the pointer among a screen's buttons.
 */
final class SlotLocator
{
    private SlotLocator()
    {
    }

    /** The first shown button of the list that the point lies on, or null. */
    static Button findSlotAt(final int x, final int y, final List<?> buttons)
    {
        for (final Object entry : buttons)
        {
            // Every entry must be a Button, or the cast throws. Disabled buttons are found too.
            final Button button = (Button) entry;
            if (button.visible && button.isMouseOver(x, y))
            {
                return button;
            }
        }
        return null;
    }
}
