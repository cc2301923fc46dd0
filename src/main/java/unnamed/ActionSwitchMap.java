/*
 * Maps each EventType ordinal to a case number: 1 to 5 for the five constants below, and 0 for any
 * other constant, since a new int array starts zeroed.
 */
package unnamed;

class ActionSwitchMap
{
    static final int[] byOrdinal = new int[EventType.values().length];

    static
    {
        try
        {
            // Separate try blocks keep a NoSuchFieldError for one constant from skipping the later
            // entries.
            byOrdinal[EventType.ADD_PLAYER.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            byOrdinal[EventType.UPDATE_GAME_MODE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            byOrdinal[EventType.UPDATE_LATENCY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            byOrdinal[EventType.UPDATE_DISPLAY_NAME.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            byOrdinal[EventType.REMOVE_PLAYER.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }

    }
}
