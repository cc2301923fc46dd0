/*
 * A list entry that takes its type, tooltip and title from a wrapped SaveEntry2, and refreshes
 * that object with GameClock.current() in prepare.
 */
package unnamed;

public class SettingsBackedEntry extends AbstractListEntry
{
    private final SaveEntry2 settings;

    public SettingsBackedEntry(final PackSelectScreen owner, final SaveEntry2 settings)
    {
        super(owner);
        this.settings = settings;
    }

    @Override
    protected void prepare()
    {
        // The clock is read at each call, so every prepare passes the time of that call.
        settings.refresh(GameClock.current());
    }

    @Override
    protected int getType()
    {
        return settings.getType();
    }

    @Override
    protected String getTooltip()
    {
        return settings.getTooltip();
    }

    @Override
    protected String getTitle()
    {
        return settings.getTitle();
    }

    public SaveEntry2 getSettings()
    {
        return settings;
    }
}
