/*
 * Defines a translucent, slippery block that overrides the landing, bounce and walk handlers of
 * AbstractBlock, each gated by a Flags check. Landing forwards to the base handler only for a
 * sneaking entity when Flags.isDisabled() is false, and otherwise calls causeFallDamage with a
 * second argument of 0.0F. Bounce and walk return at once unless Flags.isActive() is true.
 */
package unnamed;

public class SlimeBlock extends AbstractBlock {

   public SlimeBlock() {
      super(BlockBehavior.FENCE_GATE, false, ColorPalette.COLOR_1);
      setCreativeTab(CreativeTabs.DECORATIONS);
      slipperiness = 0.8F;
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.TRANSLUCENT;
   }

   @Override
   public void onLanding(World world, BlockPos pos, Entity entity, float fallDistance) {
      boolean enabled = Flags.isDisabled();
      if (!enabled && entity.isSneaking()) {
         super.onLanding(world, pos, entity, fallDistance);
      } else {
         entity.causeFallDamage(fallDistance, 0.0F);
      }
   }

   @Override
   public void onEntityBounce(World world, Entity entity) {
      boolean active = Flags.isActive();
      if (!active) {
         return;
      }

      if (entity.isSneaking()) {
         super.onEntityBounce(world, entity);
      } else if (entity.motionY < 0.0D) {
         // Only downward motion is reversed, which turns a fall into an upward bounce of the same
         // speed; for example, motionY -0.5 becomes 0.5.
         entity.motionY = -entity.motionY;
         // Only non-living entities lose part of the bounce
         if (!(entity instanceof Entity)) {
            entity.motionY *= 0.8D;
         }
      }
   }

   @Override
   public void onEntityWalk(World world, BlockPos pos, Entity entity) {
      boolean active = Flags.isActive();
      if (!active) {
         return;
      }

      if (Math.abs(entity.motionY) < 0.1D && !entity.isSneaking()) {
         // Because |motionY| is below 0.1 here, the factor lies between 0.4 and 0.42; motionY 0.05
         // gives 0.41, which cuts horizontal speed to 41% on each call.
         double factor = 0.4D + Math.abs(entity.motionY) * 0.2D;
         entity.motionX *= factor;
         entity.motionZ *= factor;
      }

      // The base walk handler runs on every active call, after any damping.
      super.onEntityWalk(world, pos, entity);
   }
}
