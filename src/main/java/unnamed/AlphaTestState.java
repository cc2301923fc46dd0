/*
 * Holds an alpha test's toggle, function and reference value, built only through the
 * KindOrdinalMap constructor.
 */
package unnamed;

class AlphaTestState
{
    /** Toggle the alpha test state. */
    public GlToggle handle = new GlToggle(3008);
    public int func = 519;
    public float ref = -1.0F;

    private AlphaTestState()
    {
    }

    AlphaTestState(KindOrdinalMap marker)
    {
        this();
    }
}
