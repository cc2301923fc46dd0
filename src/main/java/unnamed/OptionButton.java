package unnamed;

/**
 * A button for one option of the settings.
 */
public class OptionButton extends Button2
{
    public OptionButton(final int id, final int x, final int y, final String label)
    {
        super(id, x, y, label);
    }

    /**
     * This form ties the button to a GameOption; the other form has no option.
     */
    public OptionButton(final int id, final int x, final int y, final GameOption option, final String label)
    {
        super(id, x, y, option, label);
    }
}
