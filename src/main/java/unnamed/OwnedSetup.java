/*
 * GlowSetup variant that keeps its owning LayerRendererBase and builds PoseAnimatedModel instances
 * at scales 0.5 and 1.0 in place of PlayerModel2.
 */
package unnamed;

class OwnedSetup extends GlowSetup {
    final LayerRendererBase owner;

    OwnedSetup(LayerRendererBase owner, Conf player) {
        super(player);
        this.owner = owner;
    }

    protected void init() {
        this.bodyModel = new PoseAnimatedModel(0.5F, true);
        this.fallbackModel = new PoseAnimatedModel(1.0F, true);
    }
}
