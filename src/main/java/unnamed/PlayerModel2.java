/*
 * Builds a seven-part humanoid model out of boxes, then poses and draws it each frame. render
 * first calls setRotationAngles. That method resets the parts, then applies walk swing, held-item
 * arm poses, the attack swing, sneaking, idle sway and bow aiming in that order, so later steps
 * can overwrite earlier ones. The arm-pose fields and isSneak are shared state that callers set
 * beforehand, and copyFrom carries them between models. getArmSide and getArmModel choose the arm
 * that the swing animation and renderArm act on.
 */
package unnamed;

import net.sylafen.curves.animation.PoseManager;

public class PlayerModel2 extends ModelBase implements ArmModel {
  public ModelPart head;
  public ModelPart headwear;
  public ModelPart body;
  public ModelPart rightArm;
  public ModelPart leftArm;
  public ModelPart rightLeg;
  public ModelPart leftLeg;
  
  /**
   * Read by setRotationAngles to pick each arm's held-item pose. They start as NONE and change
   * only through callers or copyFrom.
   */
  public ArmPose rightArmPose;
  public ArmPose leftArmPose;
  public boolean isSneak;
  
  /**
   * Uses no box inflation, no vertical offset and a 64 by 32 texture.
   */
  public PlayerModel2() {
    this(0.0F);
  }
  
  public PlayerModel2(float scaleFactor) {
    this(scaleFactor, 0.0F, 64, 32);
  }
  
  /**
   * scaleFactor grows every box outward by the same amount, and offsetY shifts every pivot
   * vertically. Texture size is set first, before any part that takes this model is created.
   */
  public PlayerModel2(float scaleFactor, float offsetY, int texWidth, int texHeight) {
    this.rightArmPose = ArmPose.NONE;
    this.leftArmPose = ArmPose.NONE;
    this.textureWidth = texWidth;
    this.textureHeight = texHeight;
    
    this.head = new ModelPart(this, 0, 0);
    this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor);
    this.head.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
    this.headwear = new ModelPart(this, 32, 0);
    // Same box as the head but inflated 0.5 more, so it sits just outside the head. Its texture
    // starts at u 32.
    this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor + 0.5F);
    this.headwear.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
    this.body = new ModelPart(this, 16, 16);
    this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scaleFactor);
    this.body.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
    this
      .rightArm = new ModelPart(this, 40, 16);
    // The box spans x -3 to 1 around a pivot at -5, so it extends away from the body. The left arm
    // uses -1 to 3 at +5, its mirror.
    this.rightArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scaleFactor);
    this.rightArm.setRotationPoint(-5.0F, 2.0F + offsetY, 0.0F);
    this
      .leftArm = new ModelPart(this, 40, 16);
    // The left limbs reuse the right limbs' texture regions, drawn flipped.
    this.leftArm.mirrored = true;
    this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scaleFactor);
    this.leftArm.setRotationPoint(5.0F, 2.0F + offsetY, 0.0F);
    this
      .rightLeg = new ModelPart(this, 0, 16);
    this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scaleFactor);
    // Legs pivot at y 12, the bottom of the 12-tall body, 1.9 to each side of center.
    this.rightLeg.setRotationPoint(-1.9F, 12.0F + offsetY, 0.0F);
    this
      .leftLeg = new ModelPart(this, 0, 16);
    this.leftLeg.mirrored = true;
    this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scaleFactor);
    this.leftLeg.setRotationPoint(1.9F, 12.0F + offsetY, 0.0F);
  }
  
  @Override
  public void render(Entity2 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
    // Posing runs before drawing so every part uses this frame's angles.
    setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
    GlStateManager.pushMatrix();
    // Child models draw the head at 0.75 scale and the rest at 0.5, each in its own matrix; the
    // translations keep the shrunken parts on the ground.
    if (this.visible) {
      GlStateManager.scale(0.75F, 0.75F, 0.75F);
      GlStateManager.translate(0.0F, 16.0F * scaleFactor, 0.0F);
      this.head.render(scaleFactor);
      // Popping after the head and pushing again keeps the 0.75 scale from stacking with the 0.5
      // scale.
      GlStateManager.popMatrix();
      GlStateManager.pushMatrix();
      GlStateManager.scale(0.5F, 0.5F, 0.5F);
      GlStateManager.translate(0.0F, 24.0F * scaleFactor, 0.0F);
      this.body.render(scaleFactor);
      this.rightArm.render(scaleFactor);
      this.leftArm.render(scaleFactor);
      this.rightLeg.render(scaleFactor);
      this.leftLeg.render(scaleFactor);
      this.headwear.render(scaleFactor);
    }
    else {
      // When sneaking, the whole model shifts 0.2 on Y inside the pushed matrix.
      if (entityIn.isSneaking()) {
        GlStateManager.translate(0.0F, 0.2F, 0.0F);
      }
      this.head.render(scaleFactor);
      this.body.render(scaleFactor);
      this.rightArm.render(scaleFactor);
      this.leftArm.render(scaleFactor);
      this.rightLeg.render(scaleFactor);
      this.leftLeg.render(scaleFactor);
      this.headwear.render(scaleFactor);
    }
    // Closes the last push in either branch, so the matrix stack ends as it was found.
    GlStateManager.popMatrix();
  }
  
  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entityIn) {
    // Flying for more than 4 ticks tilts the head back and slows the limb swing
    boolean flying = false;
    if ((entityIn instanceof Entity) && 
      (((Entity)entityIn).getTicksElytraFlying() > 4))
    {
      flying = true;
    }
    
    // 0.017453292 is pi over 180 and turns degrees into radians. Yaw goes to X and pitch to Y, and
    // flying fixes Y at minus a quarter pi.
    this.head.rotateAngleX = (netHeadYaw * 0.017453292F);
    if (flying) {
      this.head.rotateAngleY = -0.7853982F;
    }
    else {
      this.head.rotateAngleY = (headPitch * 0.017453292F);
    }
    // Pivots and body angle are reset on every call because the swing step below moves them, and
    // they would otherwise accumulate across frames.
    this.body.rotateAngleX = 0.0F;
    this.rightArm.rotationPointZ = 0.0F;
    this.rightArm.rotationPointX = -5.0F;
    this.leftArm.rotationPointZ = 0.0F;
    this
      .leftArm.rotationPointX = 5.0F;
    float speedFactor = 1.0F;
    float swingDivisor;
    if (flying)
    {
      // The divisor is squared speed divided by 0.2, then cubed. For example, motion (0.5, 0, 0)
      // gives 0.25 / 0.2 = 1.25, which cubed is about 1.95, roughly halving the swing. Values
      // below 1 clamp to 1, so slow flight never amplifies the swing.
      speedFactor = (float)(entityIn.motionX * entityIn.motionX + entityIn.motionY * entityIn.motionY + entityIn.motionZ * entityIn.motionZ);
      speedFactor /= 0.2F;
      swingDivisor = speedFactor * speedFactor * speedFactor;
      if (swingDivisor < 1.0F) {
        swingDivisor = 1.0F;
      }
    }
    else {
      // When not flying, speedFactor stays 1, so the divisor is 1.
      swingDivisor = speedFactor * speedFactor * speedFactor;
    }
    // Adding pi puts the right arm and left leg half a cycle out of phase with the left arm and
    // right leg. Arm amplitude equals limbSwingAmount, and leg amplitude is 1.4 times it.
    this.rightArm.rotateAngleY = (MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F / swingDivisor);
    this.leftArm.rotateAngleY = (MathUtil2.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / swingDivisor);
    this.rightArm.rotateAngleZ = 0.0F;
    this.leftArm.rotateAngleZ = 0.0F;
    this.rightLeg.rotateAngleY = (MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / swingDivisor);
    this.leftLeg.rotateAngleY = (MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount / swingDivisor);
    this.rightLeg.rotateAngleX = 0.0F;
    this.leftLeg.rotateAngleX = 0.0F;
    this.rightLeg.rotateAngleZ = 0.0F;
    this.leftLeg.rotateAngleZ = 0.0F;
    // Child models add a fixed arm offset and replace the leg angles with a fixed pose, which
    // discards the walk swing on the legs.
    if (this.child) {
      this.rightArm.rotateAngleY += -0.62831855F;
      this.leftArm.rotateAngleY += -0.62831855F;
      this.rightLeg.rotateAngleY = -1.4137167F;
      this.rightLeg.rotateAngleX = 0.31415927F;
      this.rightLeg.rotateAngleZ = 0.07853982F;
      this.leftLeg.rotateAngleY = -1.4137167F;
      this.leftLeg.rotateAngleX = -0.31415927F;
      this.leftLeg.rotateAngleZ = -0.07853982F;
    }
    this.rightArm.rotateAngleX = 0.0F;
    this.rightArm.rotateAngleZ = 0.0F;
    // The pose's ordinal is looked up in EnumOrdinalMap5.ordinalMap. Cases 2 to 4 halve the
    // current Y swing and subtract an offset, and any value outside 1 to 4 leaves the arm
    // unchanged.
    switch (EnumOrdinalMap5.ordinalMap[this.leftArmPose.ordinal()]) {
    case 1: 
      this.leftArm.rotateAngleX = 0.0F;
      break;
    case 2: 
      this.leftArm.rotateAngleY = (this.leftArm.rotateAngleY * 0.5F - 0.9424779F);
      this.leftArm.rotateAngleX = 0.5235988F;
      break;
    case 3: 
      this.leftArm.rotateAngleY = (this.leftArm.rotateAngleY * 0.5F - 0.9424778F);
      this.leftArm.rotateAngleX = 0.0F;
      break;
    case 4: 
      this.leftArm.rotateAngleY = (this.leftArm.rotateAngleY * 0.5F - 0.31415927F);
      this.leftArm.rotateAngleX = 0.0F;
    }
    switch (EnumOrdinalMap5.ordinalMap[this.rightArmPose.ordinal()]) {
    case 1: 
      this.rightArm.rotateAngleX = 0.0F;
      break;
    case 2: 
      this.rightArm.rotateAngleY = (this.rightArm.rotateAngleY * 0.5F - 0.9424779F);
      this.rightArm.rotateAngleX = -0.5235988F;
      break;
    case 3: 
      this.rightArm.rotateAngleY = (this.rightArm.rotateAngleY * 0.5F - 0.9424778F);
      this.rightArm.rotateAngleX = 0.0F;
      break;
    case 4: 
      this.rightArm.rotateAngleY = (this.rightArm.rotateAngleY * 0.5F - 0.31415927F);
      this.rightArm.rotateAngleX = 0.0F;
    }
    
    // Swing animation of the arm on the swinging side
    if (this.scale > 0.0F) {
      HandSide handSide = getArmSide(entityIn);
      ModelPart swingArm = getArmModel(handSide);
      float swing = this.scale;
      // this.scale serves as swing progress. The body twist peaks at 0.2 when sqrt(progress) is
      // 0.25 (progress 0.0625) and returns to 0 at progress 0.25 and 1. A left-side swing flips
      // the sign.
      this.body.rotateAngleX = MathUtil2.sin(MathUtil2.sqrt(swing) * 6.2831855F) * 0.2F;
      if (handSide == HandSide.LEFT) {
        this.body.rotateAngleX *= -1.0F;
      }
      // Arm pivots sit on a circle of radius 5 turned by the body angle. At angle 0 they return to
      // x ±5, z 0, as set above.
      this.rightArm.rotationPointZ = MathUtil2.sin(this.body.rotateAngleX) * 5.0F;
      this.rightArm.rotationPointX = -MathUtil2.cos(this.body.rotateAngleX) * 5.0F;
      this.leftArm.rotationPointZ = -MathUtil2.sin(this.body.rotateAngleX) * 5.0F;
      this.leftArm.rotationPointX = MathUtil2.cos(this.body.rotateAngleX) * 5.0F;
      this.rightArm.rotateAngleX += this.body.rotateAngleX;
      this.leftArm.rotateAngleX += this.body.rotateAngleX;
      this.leftArm.rotateAngleY += this.body.rotateAngleX;
      // Skipped while either arm holds a bow, since bow aiming is handled below. Progress is eased
      // as 1 - (1 - s)^4; for example, s 0.5 gives 0.9375, so lift is sin(0.9375 pi), about 0.20.
      if (this.rightArmPose != ArmPose.BOW_AND_ARROW && this.leftArmPose != ArmPose.BOW_AND_ARROW) {
        swing = 1.0F - this.scale;
        swing *= swing;
        swing *= swing;
        swing = 1.0F - swing;
        float lift = MathUtil2.sin(swing * 3.1415927F);
        // headTilt grows with the distance of the head's Y angle from 0.7 and peaks mid-swing.
        float headTilt = MathUtil2.sin(this.scale * 3.1415927F) * -(this.head.rotateAngleY - 0.7F) * 0.75F;
        swingArm.rotateAngleY = (float)(swingArm.rotateAngleY - (lift * 1.2 + headTilt));
        swingArm.rotateAngleX += this.body.rotateAngleX * 2.0F;
        swingArm.rotateAngleZ += MathUtil2.sin(this.scale * 3.1415927F) * -0.4F;
      }
    }
    // Both branches assign the same set of pivots and body angle, so switching isSneak never
    // leaves a stale value behind.
    if (this.isSneak) {
      this.body.rotateAngleY = 0.5F;
      this.rightArm.rotateAngleY += 0.4F;
      this.leftArm.rotateAngleY += 0.4F;
      
      this.rightLeg.rotationPointZ = 4.0F;
      this.leftLeg.rotationPointZ = 4.0F;
      this.rightLeg.rotationPointY = 9.0F;
      this.leftLeg.rotationPointY = 9.0F;
      this.head.rotationPointY = 1.0F;
    }
    else {
      this.body.rotateAngleY = 0.0F;
      this.rightLeg.rotationPointZ = 0.1F;
      this.leftLeg.rotationPointZ = 0.1F;
      this.rightLeg.rotationPointY = 12.0F;
      this.leftLeg.rotationPointY = 12.0F;
      this.head.rotationPointY = 0.0F;
    }
    // Idle sway from ageInTicks is applied in opposite directions to the two arms. The Z term
    // ranges from 0 to 0.1.
    this.rightArm.rotateAngleZ += MathUtil2.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
    this.leftArm.rotateAngleZ -= MathUtil2.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
    this.rightArm.rotateAngleY += MathUtil2.sin(ageInTicks * 0.067F) * 0.05F;
    this.leftArm.rotateAngleY -= MathUtil2.sin(ageInTicks * 0.067F) * 0.05F;
    // Bow aiming overwrites X and Y on both arms, discarding the walk, pose, swing and sway added
    // on those axes; only the Z sway remains. The right-hand case wins when both hands hold bows.
    if (this.rightArmPose == ArmPose.BOW_AND_ARROW) {
      this.rightArm.rotateAngleX = (-0.1F + this.head.rotateAngleX);
      this.leftArm.rotateAngleX = (0.1F + this.head.rotateAngleX + 0.4F);
      this.rightArm.rotateAngleY = (-1.5707964F + this.head.rotateAngleY);
      this.leftArm.rotateAngleY = (-1.5707964F + this.head.rotateAngleY);
    }
    else if (this.leftArmPose == ArmPose.BOW_AND_ARROW) {
      this.rightArm.rotateAngleX = (-0.1F + this.head.rotateAngleX - 0.4F);
      this.leftArm.rotateAngleX = (0.1F + this.head.rotateAngleX);
      this.rightArm.rotateAngleY = (-1.5707964F + this.head.rotateAngleY);
      this.leftArm.rotateAngleY = (-1.5707964F + this.head.rotateAngleY);
    }
    // copyAngles receives head and headwear only after every head change above and after
    // PoseManager.detachController.
    PoseManager.detachController(this, entityIn);
    copyAngles(this.head, this.headwear);
  }
  
  @Override
  public void copyFrom(ModelBase modelBase) {
    super.copyFrom(modelBase);
    // Arm poses and sneak are copied only from another PlayerModel2; any other model passes just
    // the base state.
    if (modelBase instanceof PlayerModel2)
    {
      PlayerModel2 modelplayer = (PlayerModel2)modelBase;
      this.leftArmPose = modelplayer.leftArmPose;
      this.rightArmPose = modelplayer.rightArmPose;
      this.isSneak = modelplayer.isSneak;
    }
  }
  
  public void setInvisible(boolean invisible) {
    this.head.showModel = invisible;
    this.headwear.showModel = invisible;
    this.body.showModel = invisible;
    this.rightArm.showModel = invisible;
    this.leftArm.showModel = invisible;
    this.rightLeg.showModel = invisible;
    this.leftLeg.showModel = invisible;
  }
  
  /**
   * Draws one arm, chosen by getArmModel, through renderTransformed. Unlike render, it does not
   * pose the model first.
   */
  public void renderArm(float scale, HandSide side) {
    ModelPart modelrenderer = getArmModel(side);
    
    modelrenderer.renderTransformed(scale);
  }
  
  protected ModelPart getArmModel(HandSide side) {
    return side == HandSide.LEFT ? this.leftArm : this.rightArm;
  }
  
  /**
   * A main-hand swing gives the primary hand's side, and an off-hand swing gives the opposite
   * side. Inputs that are not an Entity default to RIGHT.
   */
  protected HandSide getArmSide(Entity2 entityIn) {
    if (entityIn instanceof Entity) {
      Entity living = (Entity)entityIn;
      HandSide handside = living.getPrimaryHand();
      return living.swingingHand == EnumHand.MAIN_HAND ? handside : handside.opposite();
    }
    return HandSide.RIGHT;
  }
}
