/*
 * Extends the biped with an outer layer of sleeves, leg wear and a jacket, each inflated by scale
 * plus 0.25, and adds a separate flat head and body drawn through renderHead and renderBody. Which
 * arm and sleeve boxes are built depends on Flags.isFlagOne() and the slim setting. On each pose
 * update the outer parts copy angles from the limbs they cover. Render draws the parent, then the
 * outer layer inside a pushed matrix. setInvisible switches the extra parts together with the
 * parent's.
 */
package unnamed;

public class PlayerModel extends PlayerModel2 {
   public ModelPart rightSleeve;
   public ModelPart leftSleeve;
   public ModelPart leftLegwear;
   public ModelPart rightLegwear;
   public ModelPart jacketwear;
   /**
    * The flat body and head are drawn by renderBody and renderHead below, and their showModel
    * follows setInvisible.
    */
   private final ModelPart body2;
   private final ModelPart head2;
   /**
    * Kept for renderArm, which shifts slim arms by half a unit while drawing them.
    */
   private final boolean slimArms;

   public PlayerModel(float scale, boolean slim) {
      super(scale, 0.0F, 64, 64);
      boolean flag = Flags.isFlagOne();
      this.slimArms = slim;
      this.head2 = new ModelPart(this, 24, 0);
      this.head2.addInflatedBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, scale);
      this.body2 = new ModelPart(this, 0, 0);
      // body2 is given its own 64 by 32 texture size, unlike the 64 by 64 size passed to the
      // parent.
      this.body2.setTextureSize(64, 32);
      this.body2.addInflatedBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, scale);
      // Slim arms are 3 wide instead of 4 and pivoted at Y 2.5 rather than 2. The right arm is
      // rebuilt only on this path.
      if (flag && slim) {
         this.leftArm = new ModelPart(this, 32, 48);
         this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale);
         this.leftArm.setRotationPoint(5.0F, 2.5F, 0.0F);
         this.rightArm = new ModelPart(this, 40, 16);
         this.rightArm.addInflatedBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale);
         this.rightArm.setRotationPoint(-5.0F, 2.5F, 0.0F);
         this.rightSleeve = new ModelPart(this, 48, 48);
         this.rightSleeve.addInflatedBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
         this.rightSleeve.setRotationPoint(5.0F, 2.5F, 0.0F);
         this.leftSleeve = new ModelPart(this, 40, 32);
         this.leftSleeve.addInflatedBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
         this.leftSleeve.setRotationPoint(-5.0F, 2.5F, 10.0F);
      } else {
         if (flag) {
            this.leftArm = new ModelPart(this, 32, 48);
            this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
            this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.rightSleeve = new ModelPart(this, 48, 48);
            this.rightSleeve.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
            this.rightSleeve.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
         }

         this.leftSleeve.setRotationPoint(-5.0F, 2.0F, 10.0F);
      }

      // The left leg and both leg wear parts are built the same on every path, with leg wear
      // inflated by scale plus 0.25 and each pair pivoted at X ±1.9 and Y 12.
      this.leftLeg = new ModelPart(this, 16, 48);
      this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
      this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.leftLegwear = new ModelPart(this, 0, 48);
      this.leftLegwear.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
      this.leftLegwear.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.rightLegwear = new ModelPart(this, 0, 32);
      this.rightLegwear.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
      this.rightLegwear.setRotationPoint(-1.9F, 12.0F, 0.0F);
      this.jacketwear = new ModelPart(this, 16, 32);
      this.jacketwear.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale + 0.25F);
      this.jacketwear.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      boolean flag = Flags.isDisabled();
      super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      GlStateManager.pushMatrix();
      // When the flag is clear and visible is true, the outer layer is halved in size and moved by
      // 24 times scale in the already halved space, which is 1.5 at scale 0.0625.
      if (!flag && this.visible) {
         GlStateManager.scale(0.5F, 0.5F, 0.5F);
         GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
         this.leftLegwear.render(scale);
         this.rightLegwear.render(scale);
         this.rightSleeve.render(scale);
         this.leftSleeve.render(scale);
         this.jacketwear.render(scale);
      } else {
         // Otherwise the 0.2 shift depends on visible when the flag is set, and on the entity's
         // sneaking state when it is not.
         boolean lowered = flag ? this.visible : entity.isSneaking();
         if (lowered) {
            GlStateManager.translate(0.0F, 0.2F, 0.0F);
         }

         this.leftLegwear.render(scale);
         this.rightLegwear.render(scale);
         this.rightSleeve.render(scale);
         this.leftSleeve.render(scale);
         this.jacketwear.render(scale);
      }

      // Popping restores the matrix pushed above, so this scale and translate don't carry into
      // later drawing.
      GlStateManager.popMatrix();
   }

   public void renderHead(float scale) {
      // Copies the main head's angles first, then zeroes head2's X and Y pivot, so head2 turns
      // like the head but is drawn from the origin.
      copyAngles(this.head, this.head2);
      this.head2.rotationPointX = 0.0F;
      this.head2.rotationPointY = 0.0F;
      this.head2.render(scale);
   }

   public void renderBody(float scale) {
      this.body2.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      // These copies run after super so each outer part takes the angles the parent has just given
      // its limb.
      copyAngles(this.leftLeg, this.leftLegwear);
      copyAngles(this.rightLeg, this.rightLegwear);
      copyAngles(this.leftArm, this.rightSleeve);
      copyAngles(this.rightArm, this.leftSleeve);
      copyAngles(this.body, this.jacketwear);
   }

   @Override
   public void setInvisible(boolean visible) {
      // Assigns the same value to every extra part's showModel, so true shows them all and false
      // hides them all.
      super.setInvisible(visible);
      this.rightSleeve.showModel = visible;
      this.leftSleeve.showModel = visible;
      this.leftLegwear.showModel = visible;
      this.rightLegwear.showModel = visible;
      this.jacketwear.showModel = visible;
      this.body2.showModel = visible;
      this.head2.showModel = visible;
   }

   @Override
   public void renderArm(float scale, HandSide side) {
      boolean flag = Flags.isFlagOne();
      ModelPart arm = this.getArmModel(side);
      if (this.slimArms) {
         // slim arms are shifted half a unit toward the body while rendering
         float offset = 0.5F * (float)(side == HandSide.RIGHT ? 1 : -1);
         // The pivot X is shifted, the arm is drawn, and the shift is undone, so the stored pose
         // is unchanged afterwards; the right side adds 0.5 and the left subtracts it.
         arm.rotationPointX += offset;
         arm.renderTransformed(scale);
         arm.rotationPointX -= offset;
         // With the flag set, a slim arm is drawn once here. Otherwise the call below draws it a
         // second time at its normal pivot.
         if (flag) {
            return;
         }
      }

      // Non-slim arms reach this call directly and are drawn once at their own pivot.
      arm.renderTransformed(scale);
   }
}
