/*
 * A four-legged model built from boxes on eight ModelPart fields: the constructor lays out head,
 * body, mane, legs and tail with their pivot points, renderAt poses them from entity state,
 * setRotationAngles turns head yaw and pitch into radians, and render applies those angles and
 * then draws the parts. Entity state drives the tail wag, a standing or sitting layout and a roll
 * for each part. Pose values stay in the parts' fields between frames, so each pose branch sets
 * again the pivots it depends on.
 */
package unnamed;

@SuppressWarnings("unused")
public class ModelWolf extends ModelBase
{
    /** main box for the wolf head */
    public ModelPart head;
    /** The wolf's body */
    public ModelPart body;
    /** Wolf'se first leg */
    public ModelPart rightHindLeg;
    /** Wolf's second leg */
    public ModelPart leftHindLeg;
    /** Wolf's third leg */
    public ModelPart rightFrontLeg;
    /** Wolf's fourth leg */
    public ModelPart leftFrontLeg;
    /** The wolf's tail */
    ModelPart tail;
    /** The wolf's mane */
    ModelPart mane;

    public ModelWolf()
    {
        float f = 0.0F;
        float f1 = 13.5F;
        // The last argument f is 0 for every box, so no box is inflated past its given size.
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-2.0F, -3.0F, -2.0F, 6, 6, 4, f);
        this.head.setRotationPoint(-1.0F, 13.5F, -7.0F);
        this.body = new ModelPart(this, 18, 14);
        this.body.addInflatedBox(-3.0F, -2.0F, -3.0F, 6, 9, 6, f);
        this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
        this.mane = new ModelPart(this, 21, 0);
        this.mane.addInflatedBox(-3.0F, -3.0F, -3.0F, 8, 6, 7, f);
        this.mane.setRotationPoint(-1.0F, 14.0F, 2.0F);
        // All four legs share texture coordinates 0,18 and the same box arguments; only their
        // pivots differ, left and right 3 apart on x, front and hind 11 apart on z.
        this.rightHindLeg = new ModelPart(this, 0, 18);
        this.rightHindLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, f);
        this.rightHindLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
        this.leftHindLeg = new ModelPart(this, 0, 18);
        this.leftHindLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, f);
        this.leftHindLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
        this.rightFrontLeg = new ModelPart(this, 0, 18);
        this.rightFrontLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, f);
        this.rightFrontLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
        this.leftFrontLeg = new ModelPart(this, 0, 18);
        this.leftFrontLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, f);
        this.leftFrontLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
        this.tail = new ModelPart(this, 9, 18);
        this.tail.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, f);
        this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
        // These three boxes join the head part itself after a texture offset change, so they
        // follow every head rotation: two 2 by 2 by 1 boxes side by side at y -5, and a 3 by 3 by
        // 4 box at z -5.
        this.head.setTextureOffset(16, 14).addInflatedBox(-2.0F, -5.0F, 0.0F, 2, 2, 1, f);
        this.head.setTextureOffset(16, 14).addInflatedBox(2.0F, -5.0F, 0.0F, 2, 2, 1, f);
        this.head.setTextureOffset(0, 10).addInflatedBox(-0.5F, 0.0F, -5.0F, 3, 3, 4, f);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity2 entitiyIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        super.render(entitiyIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        float v = 2.0F;

        try
        {
            // Angles are set before any part is drawn, so this frame's head yaw, pitch and tail
            // value take effect.
            this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entitiyIn);

            // When visible, the head and the other parts get separate matrix pushes, each popped
            // at once so the translate and scale never reach later drawing.
            if (this.visible)
            {
                GlStateManager.pushMatrix();
                GlStateManager.translate(0.0F, 5.0F * scale, 2.0F * scale);
                this.head.renderFlipped(scale);
                GlStateManager.popMatrix();
                GlStateManager.pushMatrix();
                // Scale comes before translate, so the 24*scale shift is itself halved and moves
                // the parts by 12*scale in outer units.
                GlStateManager.scale(0.5F, 0.5F, 0.5F);
                GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
                this.body.render(scale);
                this.rightHindLeg.render(scale);
                this.leftHindLeg.render(scale);
                this.rightFrontLeg.render(scale);
                this.leftFrontLeg.render(scale);
                this.tail.renderFlipped(scale);
                this.mane.render(scale);
                GlStateManager.popMatrix();
            }
            else
            {
                // Otherwise every part is drawn at full size with no extra transform.
                this.head.renderFlipped(scale);
                this.body.render(scale);
                this.rightHindLeg.render(scale);
                this.leftHindLeg.render(scale);
                this.rightFrontLeg.render(scale);
                this.leftFrontLeg.render(scale);
                this.tail.renderFlipped(scale);
                this.mane.render(scale);
            }
        }
        catch (ErrorWrapper wrapper)
        {
            // rethrow returns the same wrapper, so the caught exception is thrown again unchanged.
            throw rethrow(wrapper);
        }
    }

    @Override
    public void renderAt(Entity par1EntityLiving, float par2, float par3, float par4)
    {
        // The cast throws ClassCastException for any entity that is not a GazerEntity.
        GazerEntity entitywolf = (GazerEntity)par1EntityLiving;
        boolean flag = !entitywolf.isFlagSet();

        if (flag)
        {
            // With par2 0 and par3 0.5, cos(0) is 1, so the tail angle is 1.4*0.5 = 0.7; a par3 of
            // 0 stops the wag.
            this.tail.rotateAngleX = MathUtil2.cos(par2 * 0.6662F) * 1.4F * par3;
        }
        else
        {
            this.tail.rotateAngleX = 0.0F;
        }

        boolean flag1 = !entitywolf.isSitting();

        if (flag1)
        {
            // Standing restores each pivot the sitting branch moves, because positions persist
            // from the previous call.
            body.setRotationPoint(0.0F, 14.0F, 2.0F);
            body.rotateAngleY = ((float)Math.PI / 2F);
            mane.setRotationPoint(-1.0F, 14.0F, -3.0F);
            mane.rotateAngleY = body.rotateAngleY;
            tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
            this.rightHindLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
            this.leftHindLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
            this.rightFrontLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
            this.leftFrontLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
            // Right hind and left front share a phase while the other two are shifted by PI, so
            // the diagonal pairs swing opposite to each other.
            this.rightHindLeg.rotateAngleY = MathUtil2.cos(par2 * 0.6662F) * 1.4F * par3;
            this.leftHindLeg.rotateAngleY = MathUtil2.cos(par2 * 0.6662F + (float)Math.PI) * 1.4F * par3;
            this.rightFrontLeg.rotateAngleY = MathUtil2.cos(par2 * 0.6662F + (float)Math.PI) * 1.4F * par3;
            this.leftFrontLeg.rotateAngleY = MathUtil2.cos(par2 * 0.6662F) * 1.4F * par3;
        }
        else
        {
            // Sitting uses fixed pivots and angles that lower body, tail and hind legs; no leg
            // swing is applied here.
            mane.setRotationPoint(-1.0F, 16.0F, -3.0F);
            mane.rotateAngleY = 1.2566371F;
            mane.rotateAngleX = 0.0F;
            body.setRotationPoint(0.0F, 18.0F, 0.0F);
            body.rotateAngleY = ((float)Math.PI / 4F);
            tail.setRotationPoint(-1.0F, 21.0F, 6.0F);
            rightHindLeg.setRotationPoint(-2.5F, 22.0F, 2.0F);
            rightHindLeg.rotateAngleY = ((float)Math.PI * 3F / 2F);
            leftHindLeg.setRotationPoint(0.5F, 22.0F, 2.0F);
            leftHindLeg.rotateAngleY = rightHindLeg.rotateAngleY;
            rightFrontLeg.rotateAngleY = 5.811947F;
            rightFrontLeg.setRotationPoint(-2.49F, 17.0F, -4.0F);
            leftFrontLeg.rotateAngleY = 5.811947F;
            leftFrontLeg.setRotationPoint(0.51F, 17.0F, -4.0F);
        }

        // Each part's roll comes from getBobOffset with its own second argument, from 0 for the
        // head down to -0.2 for the tail; the head also adds getInterpolatedSwing.
        this.head.rotateAngleZ = entitywolf.getInterpolatedSwing(par4) + entitywolf.getBobOffset(par4, 0.0F);
        this.mane.rotateAngleZ = entitywolf.getBobOffset(par4, -0.08F);
        this.body.rotateAngleZ = entitywolf.getBobOffset(par4, -0.16F);
        this.tail.rotateAngleZ = entitywolf.getBobOffset(par4, -0.2F);
    }

    /**
     * Sets the model's various rotation angles. For bipeds, par1 and par2 are used for animating the movement of arms
     * and legs, where par1 represents the time(so that arms and legs swing back and forth) and par2 represents how
     * "far" arms and legs can swing at most.
     */
    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity)
    {
        super.setRotationAngles(par1, par2, par3, par4, par5, par6, par7Entity);

        // 0.017453292 is PI/180, so par4 and par5 are read as degrees; a par4 of 90 gives about
        // 1.5708 radians.
        this.head.rotateAngleY = par4 *  0.017453292F;
        this.head.rotateAngleX = par5 *  0.017453292F;

        // par3 becomes the tail yaw as given, with no conversion.
        this.tail.rotateAngleY = par3;
    }

    private static ErrorWrapper rethrow(ErrorWrapper wrapper)
    {
        return wrapper;
    }
}
