package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A screen whose buttons also answer the right mouse button: a button clicked with it is handed
 * to {@link #onSlotSelected} (the shader option screens step an option back that way).
 */
public class SlotContainer extends Screen
{
    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException
    {
        // Every button press goes to the screen's usual handling first.
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (mouseButton != 1)
        {
            return;
        }
        // A copy, so onSlotSelected may change the buttons while the loop runs.
        for (final Button button : new ArrayList<>(this.buttons))
        {
            // Every button under the pointer is handed on, not just the first.
            if (button.enabled && button.visible && button.isMouseOver(mouseX, mouseY))
            {
                this.onSlotSelected(button);
            }
        }
    }

    /** Called with a button clicked with the right mouse button. */
    protected void onSlotSelected(final Button button)
    {
    }
}
