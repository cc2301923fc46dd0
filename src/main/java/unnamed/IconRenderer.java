package unnamed;

import javax.annotation.Nullable;

/**
 * Draws item stacks from their baked models: on the ground, in a hand and on a head.
 */
public class IconRenderer
{
    private final TextureManager textureManager;
    private final ModelMesher mesher;

    public IconRenderer(TextureManager textureManager, ModelMesher mesher)
    {
        this.textureManager = textureManager;
        this.mesher = mesher;
    }

    public ModelMesher getModelMesher()
    {
        return this.mesher;
    }

    /** The stack's model, or the model its first matching override names. */
    public ConfigValue getModel(ItemStack stack, @Nullable World world, @Nullable Entity entity)
    {
        ConfigValue model = this.mesher.resolve(stack);
        NamespacedId override = model.getContext().firstMatch(stack, world, entity);
        // A null override means none matched, and the stack's own model is kept.
        return override == null ? model : this.mesher.getModel(override);
    }

    /** Draws the model's quads in the block from -0.5 to 0.5 around the matrix's origin; a model drawn by a renderer of its own is left out. */
    public void renderItem(ItemStack stack, ConfigValue model)
    {
        if (stack.isEmpty() || model.isSealed())
        {
            return;
        }
        GlStateManager.pushMatrix();
        // Shifting by half centres the model on the origin, so transforms applied before this act
        // about its middle.
        GlStateManager.translate(-0.5F, -0.5F, -0.5F);
        this.renderModel(model, -1);
        GlStateManager.popMatrix();
    }

    /** Draws the model's quads at the matrix's origin in the colour (ARGB), or in their own with -1. */
    public void renderModel(ConfigValue model, int color)
    {
        BufferHolder holder = BufferHolder.getShared();
        BufferBuilder buffer = holder.getBuffer();
        buffer.begin(7, DrawMode.STANDARD);
        for (Direction2 side : Direction2.VALUES)
        {
            // Quads facing each of the six sides, then the quads with no side; an item has no
            // neighbours to hide faces, so all are drawn.
            BlockModelRenderer.putQuads(buffer, model.getEntries(null, side, 0L), -1, 1.0F, color);
        }
        BlockModelRenderer.putQuads(buffer, model.getEntries(null, null, 0L), -1, 1.0F, color);
        // Every getShared and begin here is paired with this release.
        holder.release();
    }

    /** Draws the stack as a 16 by 16 icon whose top left corner is at x, y on the screen. */
    public void renderItemIntoGui(ItemStack stack, int x, int y)
    {
        if (stack.isEmpty())
        {
            return;
        }
        ConfigValue model = this.getModel(stack, null, null);
        GlStateManager.pushMatrix();
        this.textureManager.bindTexture(ConfigSource.BLOCKS_TEXTURE);
        GlStateManager.enableRescaleNormal();
        GlStateManager.alphaFunc(516, 0.1F);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Moves to the icon's centre (8 is half of 16), e.g. x 20, y 30 gives 28, 38, and forward
        // to depth 100 in front of the slot.
        GlStateManager.translate((float) x + 8.0F, (float) y + 8.0F, 100.0F);
        // Negative y flips the model upright, since screen y grows downward; 16 makes one model
        // unit span the whole icon.
        GlStateManager.scale(16.0F, -16.0F, 16.0F);
        // a solid model is lit as in the world; a flat sprite is drawn unlit
        if (model.isRepeatable())
        {
            GlStateManager.enableLighting();
        }
        else
        {
            GlStateManager.disableLighting();
        }
        // A failure while drawing becomes a crash report naming the stack, so the log shows which
        // item broke the frame.
        try
        {
            this.renderItem(stack, model);
        }
        catch (final Throwable t)
        {
            final ErrorReport report = ErrorReport.create(t, "Drawing an item stack");
            final ReportCategory details = report.makeCategory("Item stack drawn");
            details.addDetail("Item metadata", new ValueCallable(this, stack));
            details.addDetail("Item tag", new DescriptionCallable(this, stack));
            throw new ErrorWrapper(report);
        }
        // Undoes the state set above so later screen drawing starts unlit, unblended and at the
        // outer matrix.
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
        GlStateManager.disableLighting();
        GlStateManager.popMatrix();
    }

    /** Writes the stack's count at the lower right of its icon at x, y, as menus show it (AbstractContainerScreen). */
    public void drawIconOverlay(FontRenderer font, ItemStack stack, int x, int y)
    {
        // A single item shows no number.
        if (stack.getCount() > 1)
        {
            final String count = String.valueOf(stack.getCount());
            // Right-aligns the count so it ends at x + 17, one past the 16-wide icon; e.g. text 12
            // wide at x 0 starts at 5.
            font.drawStringWithShadow(count, (float) (x + 17 - font.getStringWidth(count)), (float) (y + 9), 0xFFFFFF);
        }
    }

    /** Draws the stack the entity wears or holds, with the model's transform for the view. */
    public void renderItem(Entity entity, ItemStack stack, TransformType transformType)
    {
        this.renderItemSide(entity, stack, transformType, false);
    }

    /** As renderItem; a stack in the left hand has its transform mirrored. */
    public void renderItemSide(Entity entity, ItemStack stack, TransformType transformType, boolean leftHanded)
    {
        if (stack.isEmpty() || entity == null)
        {
            return;
        }
        // Passing the holder and its world lets overrides depend on who carries the stack.
        this.renderTransformed(stack, this.getModel(stack, entity.world, entity), transformType, leftHanded);
    }

    /** Draws a stack that no entity holds (a thrown item), with the model's transform for the view. */
    public void renderItem(ItemStack stack, TransformType transformType)
    {
        if (stack.isEmpty())
        {
            return;
        }
        this.renderTransformed(stack, this.getModel(stack, null, null), transformType, false);
    }

    private void renderTransformed(ItemStack stack, ConfigValue model, TransformType transformType, boolean leftHanded)
    {
        // Unlike the screen path, lighting is left as the caller set it.
        this.textureManager.bindTexture(ConfigSource.BLOCKS_TEXTURE);
        GlStateManager.enableRescaleNormal();
        GlStateManager.alphaFunc(516, 0.1F);
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(SourceFactor.COLOR_SOURCE, DestFactor.COLOR_DEST, SourceFactor.ALPHA_SOURCE, DestFactor.ALPHA_DEST);
        GlStateManager.pushMatrix();
        // The view's transform, mirrored for the left hand, is applied inside its own matrix so it
        // does not leak to the caller.
        Format.applyTransform(model.getRegistry().get(transformType), leftHanded);
        this.renderItem(stack, model);
        GlStateManager.popMatrix();
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
    }
}
