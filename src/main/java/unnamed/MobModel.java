package unnamed;

/**
 * The riding animals' model that {@link MultiTextureLivingRenderer} draws. No file gives these animals' own parts,
 * so it is the plain four-legged model of the files, with the leg height their other four-legged models pass (12).
 */
public class MobModel extends QuadrupedModel {
    public MobModel() {
        // The second argument is 0.0F, so the boxes are not inflated.
        super(12, 0.0F);
    }
}
