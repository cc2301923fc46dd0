package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * A settings page that lists pairs of a name and a value, a pair a row ({@link ItemListWidget}); Escape
 * goes back to the page it was opened from. No file says which pairs it shows: the lists start empty.
 */
public class AccessibilityAction extends Screen
{
    final List<String> keys = new ArrayList<>();
    final List<String> values = new ArrayList<>();
    private final Screen parent;
    private ItemListWidget list;

    /**
     * The settings are not kept.
     */
    public AccessibilityAction(final Screen parent, final GameSettings settings)
    {
        this.parent = parent;
    }

    @Override
    public void init()
    {
        // The list is made in init, not the constructor, so drawScreen needs init to have run
        // first.
        this.list = new ItemListWidget(this);
    }

    @Override
    protected void keyPressed(final char typedChar, final int keyCode) throws IOException
    {
        // Other keys do nothing here, since the call is not passed on to Screen.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.minecraft.displayScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        // The background is drawn first, then the list; whatever Screen draws goes on top.
        this.drawDefaultBackground();
        this.list.drawScreen(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
