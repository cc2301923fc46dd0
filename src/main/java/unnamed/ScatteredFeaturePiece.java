/*
 * Adds no behavior of its own; both constructors defer to FeatureBase.
 */
package unnamed;

public abstract class ScatteredFeaturePiece extends FeatureBase
{
    public ScatteredFeaturePiece()
    {
    }

    protected ScatteredFeaturePiece(RandomizedPiece feature, int counter)
    {
        super(feature, counter);
    }
}
