/*
 * Draws a dropped item entity as a small bobbing, spinning pile of copies of its model. render
 * seeds the shared Random from the stack, prepares the texture and GL alpha and blend state, then
 * asks renderShadowPieces to move to the bob height and rotate. renderShadowPieces gets the copy
 * count from computeTier. Each copy is drawn inside its own matrix push and pop, nested in the
 * outer push that render pops before handing off to the base render.
 */
package unnamed;

import java.util.Random;

public class ItemScatterRenderer extends ModelRenderBase<Entity2> {
   private final IconRenderer itemRenderer;
   /**
    * Reseeded from the stack at the start of each render, so the jitter of every copy repeats
    * frame to frame for the same item.
    */
   private final Random random = new Random();

   public ItemScatterRenderer(RenderContext context, IconRenderer itemRenderer) {
      super(context);
      this.itemRenderer = itemRenderer;
      // Sets the shadow size and opacity fields inherited from the base renderer.
      this.shadowSize = 0.15F;
      this.shadowOpacity = 0.75F;
   }

   // Moves to the bobbing position, turns the item and returns how many copies to draw.
   private int renderShadowPieces(DroppedItem entity, double x, double y, double z, float partialTicks, ConfigValue model) {
      boolean flag = Flags.isDisabled();
      ItemStack stack = entity.getItem();
      Item item = stack.getItem();
      // A null item returns 0 before any translate, so the matrix is left unmoved.
      if (item == null) {
         return 0;
      }

      boolean threeDimensional = model.isRepeatable();
      int count = this.computeTier(stack);
      float baseHeight = 0.25F;
      // The sine term spans -0.1 to 0.1, so bob ranges from 0 to 0.2; a sine of 1 gives 0.2.
      float bob = MathUtil2.sin(((float)entity.getAge() + partialTicks) / 10.0F + entity.rotation) * 0.1F + 0.1F;
      float scaleY = model.getRegistry().get(TransformType.GROUND).sizeVec.y;
      // With a ground Y scale of 1, the item sits a quarter block above its bob height.
      GlStateManager.translate((float)x, (float)y + bob + 0.25F * scaleY, (float)z);
      // Returns here after the translate but before any rotation or colour reset.
      if (flag) {
         return threeDimensional ? 1 : 0;
      }

      if (threeDimensional || this.context.settings != null) {
         // The angle is (age + partialTicks) / 20 radians plus the entity's rotation, converted to
         // degrees; one full turn takes about 126 ticks.
         float angle = (((float)entity.getAge() + partialTicks) / 20.0F + entity.rotation) * 57.295776F;
         GlStateManager.rotate(angle, 0.0F, 1.0F, 0.0F);
      }

      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      return count;
   }

   // Bigger stacks are drawn with more copies.
   private int computeTier(ItemStack stack) {
      boolean flag = Flags.isDisabled();
      int count = stack.getCount();
      if (flag) {
         while (true) {
         }
      }

      // A count over 48 gives 5, 33 to 48 gives 4, 17 to 32 gives 3, 2 to 16 gives 2, and anything
      // else, including 0 or negative, gives 1; for example, 20 items draw 3 copies.
      if (count > 48) {
         return 5;
      }

      if (stack.getCount() > 32) {
         return 4;
      }

      if (stack.getCount() > 16) {
         return 3;
      }

      if (stack.getCount() > 1) {
         return 2;
      }

      return 1;
   }

   public void render(DroppedItem entity, double x, double y, double z, float entityYaw, float partialTicks) {
      ItemStack stack = entity.getItem();
      boolean flag = Flags.isReady();
      int seed;
      // When not ready, the seed is metadata plus 1 for an empty stack. When ready, an empty stack
      // seeds 187, otherwise item id plus metadata; for example, id 5 with metadata 2 gives 7.
      if (!flag) {
         seed = (stack.isEmpty() ? 1 : 0) + stack.getMetadata();
      } else if (stack.isEmpty()) {
         seed = 187;
      } else {
         seed = Item.getId(stack.getItem()) + stack.getMetadata();
      }

      this.random.setSeed((long)seed);
      boolean blurChanged = false;
      boolean pendingBlur = false;
      int alphaFunction;
      int stage;
      try {
         // The bind result picks the stage. When ready and bound, blur is switched off on the
         // block texture and pendingBlur records that it must be restored.
         alphaFunction = this.bindEntityTexture(entity) ? 1 : 0;
         if (!flag) {
            stage = 2;
         } else if (alphaFunction == 0) {
            stage = 1;
         } else {
            this.context.context.getTexture(this.getTexture(entity)).setBlur(false, false);
            pendingBlur = true;
            stage = 0;
         }
      } catch (ErrorWrapper error) {
         throw passThrough(error);
      }

      while (true) {
         if (stage == 0) {
            blurChanged = pendingBlur;
         }

         // In stages 0 and 1, the alpha function becomes 516, GL_GREATER, so fragments with alpha
         // at or below 0.1 are discarded.
         if (stage <= 1) {
            GlStateManager.enableRescaleNormal();
            alphaFunction = 516;
         }

         GlStateManager.alphaFunc(alphaFunction, 0.1F);
         GlStateManager.enableBlend();
         RenderHelper.configureLighting();
         GlStateManager.blendFuncSeparate(SourceFactor.COLOR_SOURCE, DestFactor.COLOR_DEST, SourceFactor.ALPHA_SOURCE, DestFactor.ALPHA_DEST);
         GlStateManager.pushMatrix();
         ConfigValue model = this.itemRenderer.getModel(stack, entity.world, null);
         int count = this.renderShadowPieces(entity, x, y, z, partialTicks, model);
         float scaleX = model.getRegistry().get(TransformType.GROUND).sizeVec.x;
         float scaleY = model.getRegistry().get(TransformType.GROUND).sizeVec.y;
         float scaleZ = model.getRegistry().get(TransformType.GROUND).sizeVec.z;
         boolean threeDimensional = model.isRepeatable();
         pendingBlur = threeDimensional;
         if (flag) {
            if (!threeDimensional) {
               float offsetX = -0.0F * (float)(count - 1) * 0.5F * scaleX;
               float offsetY = -0.0F * (float)(count - 1) * 0.5F * scaleY;
               // Centres a flat pile along Z: 3 copies at Z scale 1 start at -0.09375 and end at
               // +0.09375 after the per-copy steps below.
               float offsetZ = -0.09375F * (float)(count - 1) * 0.5F * scaleZ;
               GlStateManager.translate(offsetX, offsetY, offsetZ);
            }

            if (this.renderOutlines) {
               GlStateManager.enableColorMaterial();
               GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
            }

            for (int index = 0; index < count; ++index) {
               GlStateManager.pushMatrix();
               if (threeDimensional) {
                  // The first copy stays at the origin; later copies jitter up to ±0.15 on each
                  // axis.
                  if (index > 0) {
                     float shiftX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                     float shiftY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                     float shiftZ = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                     GlStateManager.translate(shiftX, shiftY, shiftZ);
                  }

                  model.getRegistry().apply(TransformType.GROUND);
                  this.itemRenderer.renderItem(stack, model);
                  GlStateManager.popMatrix();
               } else {
                  // Flat copies jitter only in X and Y, within ±0.075.
                  if (index > 0) {
                     float shiftX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                     float factor = 0.5F;
                     float scaledX = shiftX * factor;
                     float shiftY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
                     GlStateManager.translate(scaledX, shiftY, 0.0F);
                  }

                  model.getRegistry().apply(TransformType.GROUND);
                  this.itemRenderer.renderItem(stack, model);
                  GlStateManager.popMatrix();
                  float stepX = 0.0F * scaleX;
                  float stepY = 0.0F * scaleY;
                  // This step is outside the copy's push and pop, so steps add up along Z.
                  GlStateManager.translate(stepX, stepY, 0.09375F * scaleZ);
               }
            }

            if (this.renderOutlines) {
               GlStateManager.resetTexEnv();
               GlStateManager.disableColorMaterial();
            }

            GlStateManager.popMatrix();
            GlStateManager.disableRescaleNormal();
            GlStateManager.disableBlend();
            // Rebinds the entity texture before restoring its blur, only if blur was changed this
            // call.
            this.bindEntityTexture(entity);
            if (blurChanged) {
               this.context.context.getTexture(this.getTexture(entity)).restoreBlur();
            }

            super.render(entity, x, y, z, entityYaw, partialTicks);
            return;
         }

         stage = 0;
      }
   }

   /**
    * Every dropped item uses the block texture.
    */
   protected NamespacedId getTexture(DroppedItem entity) {
      return ConfigSource.BLOCKS_TEXTURE;
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      // Casting a non-DroppedItem throws ClassCastException.
      return this.getTexture((DroppedItem)entity);
   }

   @Override
   public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.render((DroppedItem)entity, x, y, z, entityYaw, partialTicks);
   }

   /**
    * Returns the same exception, so the throw rethrows it unchanged.
    */
   private static ErrorWrapper passThrough(ErrorWrapper error) {
      return error;
   }
}
