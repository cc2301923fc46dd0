/*
 * Hand-layer renderer that draws held items only for angry monsters, positioning them with the
 * main model's arm part for the given side.
 */
package unnamed;

class SpriteRenderer extends HeldItemRenderer5 {

    final BipedRenderer outer;

    SpriteRenderer(BipedRenderer bipedRenderer, Conf conf) {
        super(conf);
        this.outer = bipedRenderer;
    }

    @Override
    public void render(Entity3 entity, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        // The entity must be an AggressiveMonster, or this cast throws ClassCastException.
        if (((AggressiveMonster) entity).isAngry()) {
            super.render(entity, f1, f2, f3, f4, f5, f6, f7);
        }
    }

    @Override
    protected void renderLayer(HandSide handSide) {
        ((VillagerModel) this.context.getMainModel()).getPart(handSide).renderTransformed(0.0625F);
    }

}
