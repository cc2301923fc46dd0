/*
 * A client-side player entity that glides toward positions given by setSmoothTarget instead of
 * jumping to them. setSmoothTarget stores the target and a step count. Each tickSmoothCamera call
 * moves position, yaw and pitch by 1/steps of the remaining gap and counts down, so the target is
 * reached when the count hits 0. onUpdate and tickSmoothCamera also ease render yaw, limb swing
 * and render pitch toward values taken from movement. Attacks are reported as accepted, command
 * checks always fail, and packets go out through the game client's network manager.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class SmoothCameraPlayer extends ClientPlayerEntity {
   private int smoothSteps;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double targetYaw;
   private double targetPitch;
   private static final String ENCODED_TAG = decode("");

   public SmoothCameraPlayer(World world, GameProfile profile) {
      super(world, profile);
      this.stepHeight = 1.0F;
      this.noClip = true;
      // The 0.25 offset lasts only until the first onUpdate, which sets it to 0.
      this.cameraYOffset = 0.25F;
   }

   @Override
   public boolean isWithinRange(double distance) {
      boolean flag = Flags.isActive();
      double range = getMovementInfo().getSpeed() * 10.0;
      if (flag) {
         return Double.isNaN(range);
      }

      // NaN would make the final comparison false for every distance, so a NaN speed falls back to
      // range 1.0.
      if (Double.isNaN(range)) {
         range = 1.0;
      }

      // distance is compared against the square of range. Example: speed 0.1 gives 1.0, and a view
      // distance of 2 makes it 128, so distance must be below 16384.
      range *= 64.0 * getViewDistance();
      return distance < range * range;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return true;
   }

   @Override
   public void setSmoothTarget(double x, double y, double z, float yaw, float pitch, int steps, boolean flag) {
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.targetYaw = (double)yaw;
      this.targetPitch = (double)pitch;
      this.smoothSteps = steps;
   }

   @Override
   public void onUpdate() {
      boolean flag = Flags.isEnabled();
      this.cameraYOffset = 0.0F;
      super.onUpdate();
      // Keeps last tick's render yaw before it is eased below.
      this.prevRenderYaw = this.renderYaw;
      double dx = this.posX - this.prevPosX;
      double dz = this.posZ - this.prevPosZ;
      // Horizontal distance moved this tick times 4. For example, moving 0.1 gives 0.4, and
      // anything above 1.0 is clamped to 1.0.
      float speed = MathUtil2.sqrtDouble(dx * dx + dz * dz) * 4.0F;
      if (!flag) {
         return;
      }

      if (speed > 1.0F) {
         speed = 1.0F;
      }

      // Render yaw moves 40% of the way toward the speed each tick, and the result is added to the
      // running swing total.
      this.renderYaw += (speed - this.renderYaw) * 0.4F;
      this.totalSwing += this.renderYaw;
   }

   @Override
   public void tickSmoothCamera() {
      boolean flag = Flags.isActive();
      double x = 0.0D;
      int stage;
      // With the flag clear: a positive step count starts at stage 0 (move and turn), otherwise it
      // starts at stage 1 (render state only). Both then fall through to the limb and tilt easing.
      if (flag) {
         stage = 2;
      } else if (this.smoothSteps <= 0) {
         stage = 1;
      } else {
         // Example: posX 0, targetX 10 and 4 steps give 2.5. The next call, with 3 steps left,
         // goes from 2.5 to 5.0, so the position lands on the target as the count reaches 0.
         x = this.posX + (this.targetX - this.posX) / (double)this.smoothSteps;
         stage = 0;
      }

      while (true) {
         if (stage == 0) {
            double y = this.posY + (this.targetY - this.posY) / (double)this.smoothSteps;
            double z = this.posZ + (this.targetZ - this.posZ) / (double)this.smoothSteps;
            double yawDelta = this.targetYaw - (double)this.yaw;

            // with the flag set, a yaw delta outside [-180, 180) skips this step
            if (!flag || !(yawDelta < -180.0D || yawDelta >= 180.0D)) {
               // Wraps the yaw difference into [-180, 180) so the turn takes the short way. For
               // example, target 170 from yaw -170 gives 340, which becomes -20.
               while (yawDelta < -180.0D) {
                  yawDelta += 360.0D;
               }

               while (yawDelta >= 180.0D) {
                  yawDelta -= 360.0D;
               }

               this.yaw = (float)((double)this.yaw + yawDelta / (double)this.smoothSteps);
               this.pitch = (float)((double)this.pitch + (this.targetPitch - (double)this.pitch) / (double)this.smoothSteps);
               --this.smoothSteps;
               this.setPosition(x, y, z);
            }

            this.setRotation(this.yaw, this.pitch);
            stage = 1;
         }

         if (stage == 1) {
            this.lastLimbSwingAmount = this.limbSwingAmount;
            this.updateRenderState();
            stage = 2;
         }

         float horizontalSpeed = MathUtil2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
         // Pitch tilt comes from vertical motion: atan(-motionY * 0.2) radians, then scaled by 15
         // below.
         double angle = Math.atan(-this.motionY * 0.20000000298023224D);
         if (flag) {
            x = angle;
            stage = 0;
            continue;
         }

         float tilt = (float)angle * 15.0F;
         if (horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
         }

         // Horizontal speed, capped at 0.1, feeds limb swing only while on the ground with
         // computeAngle above 0.
         if (!this.onGround || !(this.computeAngle() > 0.0F)) {
            horizontalSpeed = 0.0F;
         }

         // Tilt applies only in the air with computeAngle above 0; otherwise it eases back toward
         // 0.
         if (this.onGround || !(this.computeAngle() > 0.0F)) {
            tilt = 0.0F;
         }

         // Limb swing moves 40% and render pitch 80% of the way to their targets each call.
         this.limbSwingAmount += (horizontalSpeed - this.limbSwingAmount) * 0.4F;
         this.renderPitch += (tilt - this.renderPitch) * 0.8F;
         // The camera update is timed in its own profiler section, which must be closed right
         // after.
         this.world.profiler.startSection(ENCODED_TAG);
         this.updateCamera();
         this.world.profiler.endSection();
         return;
      }
   }

   @Override
   public void sendPacket(Expression message) {
      GameClient.getInstance().netHandler.getNetworkManager().sendPacket(message);
   }

   @Override
   public boolean canCommand(int permissionLevel, String commandName) {
      return false;
   }

   @Override
   public BlockPos getPositionVector() {
      // Offsets each coordinate by 0.5. For example, position (1.2, 64.0, -3.7) passes (1.7, 64.5,
      // -3.2) to BlockPos.
      return new BlockPos((double)0.5F + this.posX, (double)0.5F + this.posY, (double)0.5F + this.posZ);
   }

   // XORs every character with 42 and a key that repeats every seven characters
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      do {
         int key;
         // For example, index 9 gives 9 % 7 = 2 and so key 83, the same as index 2.
         switch(index % 7) {
         case 0:
            key = 97;
            break;
         case 1:
            key = 12;
            break;
         case 2:
            key = 83;
            break;
         case 3:
            key = 51;
            break;
         case 4:
            key = 6;
            break;
         case 5:
            key = 52;
            break;
         default:
            key = 33;
         }

         chars[index] ^= 42 ^ key;
         ++index;
      } while (index < chars.length);

      return (new String(chars)).intern();
   }
}
