package unnamed;

/**
 * The fixed branch choices that code reads here: under the primary flag set and the secondary one clear the code
 * takes its working path.
 */
public class Registry
{
    public static boolean primaryFlag()
    {
        // Fixed true, so callers always take this branch.
        return true;
    }

    public static boolean secondaryFlag()
    {
        // Fixed false.
        return false;
    }
}
