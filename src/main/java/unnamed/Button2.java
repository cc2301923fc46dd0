package unnamed;

/**
 * A button of the option menus, 150 wide; one made for an option keeps it, and its clicks change that option.
 */
public class Button2 extends Button
{
    private final GameOption option;

    public Button2(final int id, final int x, final int y, final String label)
    {
        this(id, x, y, null, label);
    }

    public Button2(final int id, final int x, final int y, final int width, final int height, final String label)
    {
        super(id, x, y, width, height, label);
        this.option = null;
    }

    /**
     * Option buttons are always 150 by 20; the other two constructors leave the option null.
     */
    public Button2(final int id, final int x, final int y, final GameOption option, final String label)
    {
        super(id, x, y, 150, 20, label);
        this.option = option;
    }

    public GameOption getOption()
    {
        return this.option;
    }

    /**
     * Gives the same option as getOption.
     */
    public GameOption getValue()
    {
        return this.option;
    }
}
