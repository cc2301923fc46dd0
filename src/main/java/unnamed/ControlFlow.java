package unnamed;

/**
 * Tells the code that reads it which of its two paths to take: the standard one always runs, the alternate never.
 */
final class ControlFlow
{
    /**
     * It holds only static answers, so it is never instantiated.
     */
    private ControlFlow()
    {
    }

    static boolean isStandard()
    {
        return true;
    }

    static boolean isAlternate()
    {
        return false;
    }
}
