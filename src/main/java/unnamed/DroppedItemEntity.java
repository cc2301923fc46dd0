/*
 * Drives a short-lived coloured particle whose look and lifetime depend on the given material.
 * Wood-slab particles are blue and lit normally; all others start red-orange at a fixed brightness
 * and fade as age3 counts down. Each tick applies gravity, drag and collision handling, then
 * removes the particle once maxAge runs out or it ends up under the surface of a liquid or solid
 * block.
 */
package unnamed;

public class DroppedItemEntity extends Particle {
   private final BlockBehavior state;
   private int age3;

   protected DroppedItemEntity(World world, double x, double y, double z, BlockBehavior state) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      boolean flag = Flags.isAltMode();
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
      if(flag) {
         // the colour setup never finishes in this mode
         while(true) {
            this.blue = 0.0F;
            this.red = 1.0F;
            this.green = 0.0F;
         }
      }

      if(state == BlockBehavior.SLAB_WOOD) {
         this.red = 0.0F;
         this.green = 0.0F;
         this.blue = 1.0F;
      } else {
         this.red = 1.0F;
         this.green = 0.0F;
         this.blue = 0.0F;
      }

      this.setTextureIndex(113);
      this.setSize(0.01F, 0.01F);
      this.gravity = 0.06F;
      this.state = state;
      this.age3 = 40;
      // The divisor lies in [0.2, 1.0), so the lifetime is between 64 and 320 ticks.
      this.maxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      boolean flag = Flags.isAltMode();
      // Any material other than wood slab gets the fixed value 257 instead of the lighting at its
      // position, except in alt mode.
      return (this.state == BlockBehavior.SLAB_WOOD || flag)?super.getBrightnessForRender(partialTicks):257;
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      boolean flag = Flags.isNormalMode();
      this.prevPosZ = this.posZ;
      if(!flag) {
         // the colour update never finishes in this mode
         while(true) {
            this.blue = 4.0F / (float)(40 - this.age3 + 8);
            this.red = 1.0F;
            this.green = 16.0F / (float)(40 - this.age3 + 16);
         }
      }

      if(this.state == BlockBehavior.SLAB_WOOD) {
         this.red = 0.2F;
         this.green = 0.3F;
         this.blue = 1.0F;
      } else {
         this.red = 1.0F;
         // 40 - age3 starts at 0, giving green 1.0 and blue 0.5; at age3 = 0 they drop to 16/56 ≈
         // 0.29 and 4/48 ≈ 0.08, and they keep falling because age3 goes on counting below zero.
         this.green = 16.0F / (float)(40 - this.age3 + 16);
         this.blue = 4.0F / (float)(40 - this.age3 + 8);
      }

      this.motionY -= (double)this.gravity;
      // For the first 40 ticks motion is cut to 2% each tick, so the fall is only 0.06 × 0.02 =
      // 0.0012 per tick; after that the particle falls freely and switches texture.
      if(this.age3-- > 0) {
         this.motionX *= 0.02D;
         this.motionY *= 0.02D;
         this.motionZ *= 0.02D;
         this.setTextureIndex(113);
      } else {
         this.setTextureIndex(112);
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      if(this.maxAge-- <= 0) {
         this.setDead();
      }

      // On hitting something a wood-slab particle dies with a splash, while any other keeps going
      // on texture 114; both lose 30% of horizontal speed.
      if(this.collided) {
         if(this.state == BlockBehavior.SLAB_WOOD) {
            this.setDead();
            this.world.spawnParticle(ParticleType.SPLASH, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
         } else {
            this.setTextureIndex(114);
         }

         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

      BlockPos2 pos = new BlockPos2(this.posX, this.posY, this.posZ);
      BlockState blockState = this.world.getBlockState(pos);
      BlockBehavior material = blockState.getMaterial();
      if(material.isLiquid() || material.isSolidBlock()) {
         double height = 0.0D;
         if(blockState.getBlock() instanceof LiquidBlock) {
            int level = blockState.getValue(LiquidBlock.LEVEL);
            height = LiquidBlock.getHeightPercent(level);
         }

         // The surface is the top of the block minus the liquid's height fraction; a solid block
         // counts as full, so at y = 10.3 top is 11 and the particle dies.
         double top = (double)(MathUtil2.floor(this.posY) + 1) - height;
         if(this.posY < top) {
            this.setDead();
         }
      }
   }
}
