package unnamed;

class ActionSwitchMap
{
    static final int[] indices = new int[EventType.values().length];

    static
    {
        try
        {
            indices[EventType.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            indices[EventType.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            indices[EventType.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            indices[EventType.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            indices[EventType.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }

    }
}
