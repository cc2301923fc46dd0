package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a living entity with a model: the model is turned to the entity's body yaw, flipped to
 * model space (1/16 block per unit, y down, feet at 24 units) and posed, then drawn with the
 * entity's texture, followed by each active layer (armour, held items and the like).
 */
public abstract class Conf<T extends Entity> extends ModelRenderBase<T> {
    private static final float MODEL_SCALE = 0.0625F;
    protected ModelBase mainModel;
    protected final List<ModelHook> layers = new ArrayList<>();

    public Conf(RenderContext context, ModelBase model, float shadowSize) {
        super(context);
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(ModelHook layer) {
        return this.layers.add(layer);
    }

    public ModelBase getMainModel() {
        return this.mainModel;
    }

    @Override
    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderOverride(entity, x, y, z, entityYaw, partialTicks);
    }

    /** The entry point a subclass may take over for any entity it is handed. */
    public void renderOverride(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderEntityOverride((Entity) entity, x, y, z, entityYaw, partialTicks);
    }

    @SuppressWarnings("unchecked")
    public void renderEntityOverride(Entity e, double x, double y, double z, float entityYaw, float partialTicks) {
        // The cast is unchecked; any entity handed in is drawn as a T.
        T entity = (T) e;
        float bodyYaw = entity.bodyYaw;
        // Head yaw is relative to the body, e.g. rotationYaw 90 and bodyYaw 60 give 30.
        float netHeadYaw = entity.rotationYaw - bodyYaw;
        float headPitch = entity.rotationPitch;
        float ageInTicks = this.getInterpolatedAngle(entity, partialTicks);
        // Swing amount moves from last tick's value to this tick's as partialTicks goes from 0 to
        // 1.
        float limbSwingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
        // Swing is stepped back by the part of this tick not yet reached, e.g. limbSwing 10,
        // amount 0.8, partialTicks 0.5 give 9.6.
        float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
        GlStateManager.pushMatrix();
        // Culling, rescaled normals and the pushed matrix are all undone at the end, in reverse
        // order.
        GlStateManager.disableCullFace();
        GlStateManager.translate((float) x, (float) y, (float) z);
        this.applyRotations(entity, ageInTicks, bodyYaw, partialTicks);
        GlStateManager.enableRescaleNormal();
        // Flips x and y into model space, where y points down.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        // The subclass hook runs after the flip, so its scaling and shifts are in model units.
        this.render(entity, partialTicks);
        // Brings model y 24, the feet, to the entity's position: 24 × 0.0625 = 1.5 blocks.
        GlStateManager.translate(0.0F, -24.0F * MODEL_SCALE, 0.0F);
        // The model is posed before renderModel draws it.
        this.mainModel.renderAt(entity, limbSwing, limbSwingAmount, partialTicks);
        this.mainModel.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, MODEL_SCALE, entity);
        // While drawing outlines the model is tinted the outline colour, and the layers are left
        // out.
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
        }
        this.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, MODEL_SCALE);
        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        } else {
            // Layers draw in the order they were added, each only while active.
            for (ModelHook layer : this.layers) {
                if (layer.isActive()) {
                    layer.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, MODEL_SCALE, partialTicks);
                }
            }
        }
        GlStateManager.disableRescaleNormal();
        GlStateManager.enableCullFace();
        GlStateManager.popMatrix();
    }

    /** Binds the entity's texture and draws the posed model, unless the entity is invisible. */
    protected void renderModel(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (!entity.isInvisible() && this.bindEntityTexture(entity)) {
            this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    /** Called before the model is drawn, in model space: a kind may scale or shift its model here. */
    protected void render(T entity, float partialTicks) {
    }

    /** The entity's age in ticks at this frame, which drives idle animation. */
    protected float getInterpolatedAngle(T entity, float partialTicks) {
        // e.g. 40 ticks at partialTicks 0.5 give 40.5.
        return entity.ticksExisted + partialTicks;
    }

    /** Turns the model to face the body's yaw. */
    protected void applyRotations(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        // A body yaw of 0 turns the model a half turn about y.
        GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }

    @Override
    public boolean shouldRender(T entity, Frustum3 camera, double camX, double camY, double camZ) {
        return this.isVisibleOverride(entity, camera, camX, camY, camZ);
    }

    @SuppressWarnings("unchecked")
    public boolean isVisibleOverride(Entity2 entity, Frustum3 camera, double camX, double camY, double camZ) {
        return super.shouldRender((T) entity, camera, camX, camY, camZ);
    }

    /** Whether the entity's name is drawn above it. */
    protected boolean shouldRenderOverride(Entity2 entity) {
        return this.shouldRenderEntity((Entity) entity);
    }

    /** A name is shown for a visible entity other than the one the camera follows. */
    protected boolean shouldRenderEntity(Entity entity) {
        return !entity.isInvisible() && entity != this.context.renderViewEntity;
    }
}
