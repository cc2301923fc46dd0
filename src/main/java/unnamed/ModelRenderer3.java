/*
 * Draws a wolf's head model as a render hook. render casts the entity to Wolf and hands off to
 * renderTransformed. That method saves the matrix, applies a rotation and translation chosen by
 * the wolf's variant, then sets the head's X and Y angles from two of its arguments converted from
 * degrees. It binds the texture picked by the collar dye colour, renders the head, and restores
 * the matrix. isActive reports false.
 */
package unnamed;

class ModelRenderer3 implements ModelHook<Entity>
{
    final MobRenderer2 owner;

    private ModelRenderer3(MobRenderer2 owner)
    {
        this.owner = owner;
    }

    /**
     * Orients the head model by the entity's variant, then renders it with the entity's colour texture.
     */
    public void renderTransformed(Wolf entity, float yaw, float pitch, float roll, float xOffset, float yOffset, float partialTicks, float scale)
    {
        // Pushing here and popping at the end keeps the variant transforms from leaking into later
        // rendering. A return between the two would leave the stack unbalanced.
        GlStateManager.pushMatrix();

        // variantCases turns the variant's ordinal into a case number. Any value other than 2
        // through 6 matches no case, so the head renders with no extra transform.
        switch (ModelSwitchMap.variantCases[entity.getVariant().ordinal()])
        {
            case 2:
                GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.translate(1.0F, -1.0F, 0.0F);
                GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                break;

            case 3:
                GlStateManager.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.translate(-1.0F, -1.0F, 0.0F);
                GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                break;

            case 4:
                GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.translate(0.0F, -1.0F, -1.0F);
                break;

            case 5:
                GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.translate(0.0F, -1.0F, 1.0F);
                break;

            // This is the last case, so it ends the switch without needing a break.
            case 6:
                GlStateManager.rotate(180.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.translate(0.0F, -2.0F, 0.0F);
        }

        ModelPart rendererheadwolf = this.owner.getRenderModel().core;
        // 0.017453292 is π/180, so a yOffset of 90 gives a pitch of about 1.5708 radians. The Y
        // angle is converted the same way from partialTicks.
        rendererheadwolf.rotateAngleX = yOffset * 0.017453292F;
        rendererheadwolf.rotateAngleY = partialTicks * 0.017453292F;
        // The texture array is indexed by dye metadata, so it needs an entry for every metadata
        // value getCollarDyeColor can return.
        this.owner.bindTexture(MobRenderer2.textures[entity.getCollarDyeColor().getMetadata()]);
        rendererheadwolf.render(scale);

        GlStateManager.popMatrix();
    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    @Override
    public void render(Entity entity, float yaw, float pitch, float roll, float xOffset, float yOffset, float partialTicks, float scale)
    {
        // The cast throws ClassCastException when the entity is not a Wolf.
        renderTransformed((Wolf)entity, yaw, pitch, roll, xOffset, yOffset, partialTicks, scale);
    }

    // Package-level entry point to the private constructor
    ModelRenderer3(MobRenderer2 owner, ModelSwitchMap unused)
    {
        // The ModelSwitchMap argument is ignored; only owner is passed on to the private
        // constructor.
        this(owner);
    }
}
