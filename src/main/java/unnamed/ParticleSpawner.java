/*
 * Render hook that draws one emitter entity per arrow counted on the entity, each placed at a
 * random point inside a random box of the main model and oriented toward that box's centre. The
 * Random is seeded with the entity id, so the same entity gets the same points every frame.
 * isActive always returns false.
 */
package unnamed;

import java.util.Random;

public class ParticleSpawner implements ModelHook<Entity> {
   private final Conf spawnSource;

   public ParticleSpawner(Conf source) {
      this.spawnSource = source;
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, float partialTick) {
      boolean stopEarly = Flags.isDisabled();
      int particleCount = entity.getArrowShotCount();

      try {
         // A count of zero or less draws nothing and leaves the lighting untouched.
         if (particleCount <= 0) {
            return;
         }

         Entity2 subject = new ParticleEmitter(entity.world, entity.posX, entity.posY, entity.posZ);
         Random random = new Random(entity.getEntityId());
         RenderHelper.enableLights();

         int i = 0;

         while(i < particleCount) {
            // Each emitter gets its own push and pop, so the part transform and translation do not
            // accumulate across iterations.
            GlStateManager.pushMatrix();
            ModelPart modelPart = this.spawnSource.getMainModel().randomPart(random);
            TexturedBox box = modelPart.boxes.get(random.nextInt(modelPart.boxes.size()));
            modelPart.renderTransformed(0.0625F);
            float u = random.nextFloat();
            float v = random.nextFloat();
            float w = random.nextFloat();
            // Lerps each axis between the box bounds and divides by 16, matching the 0.0625 scale
            // passed to renderTransformed.
            float x = (box.minX + (box.maxX - box.minX) * u) / 16.0F;
            float y = (box.minY + (box.maxY - box.minY) * v) / 16.0F;
            float z = (box.minZ + (box.maxZ - box.minZ) * w) / 16.0F;
            GlStateManager.translate(x, y, z);
            // Maps u, v and w from 0..1 to -1..1; negating gives the direction from the point back
            // toward the box centre, e.g. u 0.75 gives dx 0.5, then -0.5.
            float dx = u * 2.0F - 1.0F;
            float dy = v * 2.0F - 1.0F;
            float dz = w * 2.0F - 1.0F;
            dx *= -1.0F;
            dy *= -1.0F;
            dz *= -1.0F;
            float horizontalDistance = MathUtil2.sqrt(dx * dx + dz * dz);
            // The factor converts radians to degrees; copying the angles into the prev fields
            // gives both the same orientation.
            subject.rotationYaw = (float)(Math.atan2((double)dx, (double)dz) * 57.2957763671875D);
            subject.rotationPitch = (float)(Math.atan2((double)dy, (double)horizontalDistance) * 57.2957763671875D);
            subject.prevRotationYaw = subject.rotationYaw;
            subject.prevRotationPitch = subject.rotationPitch;
            double d0 = 0.0D;
            double d1 = 0.0D;
            double d2 = 0.0D;
            this.spawnSource.context.doRenderEntity(subject, d0, d1, d2, 0.0F, ageInTicks, false);
            GlStateManager.popMatrix();
            ++i;
            // When the flag read at the start is set, only the first emitter is drawn and
            // configureLighting below is skipped.
            if (stopEarly) {
               return;
            }
         }

         RenderHelper.configureLighting();
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }
   }

   @Override
   public boolean isActive() {
      return false;
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
