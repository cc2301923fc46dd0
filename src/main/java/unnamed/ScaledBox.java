/*
 * Holds a scale that starts at 1.0 and float bounds that start at zero; the owner argument is
 * ignored.
 */
package unnamed;

class ScaledBox
{
    public double scale = 1.0D;
    public FloatBounds bounds = new FloatBounds(0.0F, 0.0F, 0.0F, 0.0F);

    private ScaledBox()
    {
    }

    ScaledBox(KindOrdinalMap owner)
    {
        this();
    }
}
