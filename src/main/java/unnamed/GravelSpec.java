package unnamed;

/** A larger kind of {@link Rideable}: ScaledLivingRenderer draws it, scaled, with the rideable's textures. */
public class GravelSpec extends Rideable {
    public GravelSpec(World world) {
        // Adds nothing to Rideable; only how it is drawn differs.
        super(world);
    }
}
