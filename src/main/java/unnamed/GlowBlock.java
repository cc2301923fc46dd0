/*
 * Models a hot, glowing floor block: walking entities that are not fire-immune and lack aqua
 * affinity take heat damage, and random ticks remove water directly above it with a sound and
 * smoke. When Flags.flowCheck() is set, walking does nothing and random ticks skip the water check
 * and only emit smoke.
 */
package unnamed;

import java.util.Random;

public class GlowBlock extends Block {

   public GlowBlock() {
      super(BlockBehavior.GLASS_TINTED);
      this.setSoundType(SoundType.STONE);
      this.setHardness(0.2F);
      this.setRandomTicks(true);
   }

   @Override
   public ColorPalette getMapColor(BlockState state, BlockAccess world, BlockPos pos) {
      return ColorPalette.COLOR_35;
   }

   @Override
   public void onEntityWalk(World world, BlockPos pos, Entity entity) {
      // Under this flag even super.onEntityWalk is skipped.
      if(Flags.flowCheck()) {
         return;
      }

      // Only Entity3 instances are hurt, one point per walk callback.
      if(!entity.isImmuneToFire && entity instanceof Entity3 && !EnchantmentHelper.hasAquaAffinity((Entity3)entity)) {
         entity.hurt(DamageSource.HOT_FLOOR, 1.0F);
      }

      super.onEntityWalk(world, pos, entity);
   }

   public int getLightValue(BlockState state, BlockAccess world, BlockPos pos) {
      return 15728880;
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      boolean flag = Flags.flowCheck();

      BlockPos above = pos.up();
      BlockState aboveState = world.getBlockState(above);
      if(!flag) {
         // only water on top gets removed; otherwise nothing happens
         if(aboveState.getBlock() != Blocks.WATER && aboveState.getBlock() != Blocks.FLOWING_WATER) {
            return;
         }

         world.removeBlock(above);
         // Pitch is 2.6 plus the difference of two uniform floats scaled by 0.8, so it lands
         // between 1.8 and 3.4.
         world.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
         if(!(world instanceof World)) {
            return;
         }
      }

      // Eight large smoke particles appear centred a quarter block into the space above, spread
      // 0.5 horizontally and 0.25 vertically.
      world.spawnParticles(ParticleType.SMOKE_LARGE, (double)above.getX() + 0.5D, (double)above.getY() + 0.25D, (double)above.getZ() + 0.5D, 8, 0.5D, 0.25D, 0.5D, 0.0D, new int[0]);

   }

   /**
    * Mirrors the damage exemption in onEntityWalk: only fire-immune entities count as safe.
    */
   public boolean isSafeFor(BlockState state, Entity entity) {
      return entity.isImmuneToFire;
   }
}
