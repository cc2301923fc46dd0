package unnamed;

/**
 * The type of the extra parameter of the constructors that only the class's own nested code calls; it is
 * never made and those callers pass null.
 */
final class AccessMarker
{
    /**
     * Nothing can call this, so no instance exists and null is the only value passed.
     */
    private AccessMarker()
    {
    }
}
