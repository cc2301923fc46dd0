/*
 * Defines an item with two interactions. Using it on a block checks edit permission and the
 * block's POWERED property; when Flags.isEnabled is on, the server powers the block, clears it,
 * consumes one item, emits smoke and then searches for a block pattern around it. Using it in the
 * air asks the server for the nearest position under lookupKey and launches an InkSquid toward it.
 */
package unnamed;

public class BoneMealItem extends Item {

   private static final String lookupKey = decode("", 113, new int[] {53, 127, 105, 40, 45, 107, 108});

   // Reverses the per-character XOR the stored strings are kept under.
   private static String decode(String encoded, int seed, int[] keys) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         // Character i is XORed with seed XOR keys[i % keys.length], so the keys repeat in a
         // cycle.
         chars[i] = (char) (chars[i] ^ (seed ^ keys[i % keys.length]));
      }
      return new String(chars).intern();
   }

   public BoneMealItem() {
      this.setCreativeTab(CreativeTabs.MISC);
   }

   @Override
   public ActionResult useOn(
      EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ
   ) {
      BlockState iblockstate = world.getBlockState(pos);
      ItemStack itemstack = player.getItemInHand(hand);
      boolean hooked = Flags.isEnabled();
      Object checked;
      // Fails when the player may not edit the neighbouring position on the clicked face or, with
      // the flag on, when the clicked block is anything other than air.
      if (!player.mayUseItemAt(pos.step(facing), facing, itemstack) || hooked && iblockstate.getBlock() != Blocks.AIR) {
         if (hooked) {
            return ActionResult.FAIL;
         }

         return ActionResult.FAIL;
      } else {
         checked = iblockstate.get(BlockProperties.POWERED);
      }

      boolean powered = (Boolean) checked;
      if (hooked) {
         if (powered) {
            return ActionResult.FAIL;
         }

         if (world.isClientSide) {
            return ActionResult.SUCCESS;
         }

         // Server only: the state is written with POWERED set, the block is replaced by air, and
         // one item is consumed; powered is reset so the smoke count starts at zero.
         world.setBlockState(pos, iblockstate.with(BlockProperties.POWERED, true), 2);
         world.setBlock(pos, Blocks.AIR);
         itemstack.shrink(1);
         powered = false;
      }

      int particles = powered ? 1 : 0;

      // With the flag on, 16 particles are emitted and the sound plays; with it off, one particle
      // is emitted and the break skips the sound. Each particle is 0.8125 above the block base,
      // with x and z offsets of (5 + r*6)/16, so r = 0.5 gives 0.5.
      label96: {
         while (particles < 16) {
            double d0 = pos.getX() + (5.0F + random.nextFloat() * 6.0F) / 16.0F;
            double d1 = pos.getY() + 0.8125F;
            double d2 = pos.getZ() + (5.0F + random.nextFloat() * 6.0F) / 16.0F;
            double d3 = 0.0;
            double d4 = 0.0;
            double d5 = 0.0;
            world.addParticle(ParticleType.SMOKE, d0, d1, d2, 0.0, 0.0, 0.0, new int[0]);
            ++particles;
            if (!hooked) {
               break label96;
            }
         }

         world.playSound(null, pos, SoundEvents.ITEM_INSERT, SoundCategory.BLOCKS, 1.0F, 1.0F);
      }

      Match patternMatch = BlockProperties.getPattern().find(world, pos);
      if (patternMatch != null) {
         // The corner is three blocks back in x and z from the match centre; the 3x3 fill and
         // level event run only with the flag on.
         BlockPos2 blockpos1 = patternMatch.getCenter().offset(-3, 0, -3);

         fill: {
            for (int row = 0; row < 3; row++) {
               if (!hooked) {
                  break fill;
               }

               for (int col = 0; col < 3; col++) {
                  world.setBlockState(blockpos1.offset(row, 0, col), Blocks.PORTAL.defaultState(), 2);
               }
            }

            world.levelEvent(1038, blockpos1.offset(1, 0, 1), 0);
         }
      }

      return ActionResult.SUCCESS;
   }

   @Override
   public TypedPair use(World world, EntityPlayer player, EnumHand hand) {
      ItemStack stack = player.getItemInHand(hand);
      boolean hooked = Flags.isActive();
      Context traceOutcome = super.rayTrace(world, player, false);

      // With the flag off, a ray-trace hit on an air block passes; otherwise the hand swings and
      // the client stops here. With the flag on, the client gets a null target and succeeds below.
      if (!hooked) {
         if (traceOutcome != null && traceOutcome.type == HitType.BLOCK
            && world.getBlockState(traceOutcome.getBlockPos()).getBlock() == Blocks.AIR) {
            return new TypedPair(ActionResult.PASS, stack);
         }

         player.swing(hand);
         if (world.isClientSide) {
            return new TypedPair(ActionResult.SUCCESS, stack);
         }
      }

      BlockPos2 targetPos = world.isClientSide ? null : ((ServerWorld) world).getChunkSource().findNearest(world, BoneMealItem.lookupKey, new BlockPos2(player), false);
      if (targetPos == null) {
         return new TypedPair(ActionResult.SUCCESS, stack);
      }

      // Spawns at half the player's height and is aimed at the found position before being added.
      InkSquid entity = new InkSquid(world, player.posX, player.posY + player.height / 2.0F, player.posZ);
      entity.moveTowards(targetPos);
      world.addEntity(entity);
      boolean isPlayer3 = player instanceof Player3;
      if (hooked) {
         if (!player.abilities.instabuild) {
            stack.shrink(1);
         }
      } else {
         if (isPlayer3) {
            CriteriaTriggers.USED_LOCATOR.trigger((Player3) player, targetPos);
         }

         // Pitch is 0.4 / (r*0.4 + 0.8), from about 0.33 as r nears 1 up to 0.5 at r = 0.
         world.playSound(null, player.posX, player.posY, player.posZ, SoundEvents.ITEM_LAUNCH, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
         world.levelEvent(null, 1003, new BlockPos2(player), 0);
         if (!player.abilities.instabuild) {
            stack.shrink(1);
         }
      }

      player.awardStat(SoundType.getUseStat(this));
      return new TypedPair(ActionResult.SUCCESS, stack);
   }
}
