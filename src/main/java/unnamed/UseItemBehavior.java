/*
 * An item bound to one block state that ray traces from the player on right-click and either turns
 * a targeted fluid block into a filled item or places its stored state. onItemRightClick picks the
 * path from Flags.isActive() and from whether the stored block is air. fillStack hands the
 * resulting item to the player, and canSpawnAt runs the placement checks and the world write. The
 * block and state are fixed at construction and read by all three methods.
 */
package unnamed;

import javax.annotation.Nullable;

public class UseItemBehavior extends Item {
   /**
    * Block of the stored state; comparing it with Blocks.AIR selects the pick-up path, and
    * comparing it with the fluid blocks selects sounds and effects.
    */
   private final Block mode;
   private final BlockState stateHolder;

   public UseItemBehavior(BlockState state) {
      // The stack limit defaults to 1.
      this(state, 1);
   }

   public UseItemBehavior(BlockState state, int maxStackSize) {
      this.maxStackSize = maxStackSize;
      this.mode = state.getBlock();
      this.stateHolder = state;
      this.setCreativeTab(CreativeTabs.MISC);
   }

   @Override
   public TypedPair onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
      // Read once, so every branch below sees the same value.
      boolean active = Flags.isActive();
      boolean emptyBucket = this.mode == Blocks.AIR;
      ItemStack stack = player.getHeldItem(hand);
      AiContext hit = this.rayTrace(world, player, emptyBucket);
      // Only the active mode returns early on a missing hit or a hit that is not on a block.
      if (active && hit == null) {
         return new TypedPair(ActionResult.PASS, stack);
      }
      if (active && hit.typeOfHit != HitType.BLOCK) {
         return new TypedPair(ActionResult.PASS, stack);
      }
      BlockPos2 pos = new BlockPos2(hit.getBlockPos());
      boolean allowed = world.isBlockModifiable(player, pos);
      // When active, a position the player may not modify fails at once; allowed is then reused to
      // mean the stored block is air, so a filled item falls into the else branch below.
      if (active) {
         if (!allowed) {
            return new TypedPair(ActionResult.FAIL, stack);
         }
         allowed = emptyBucket;
      }

      boolean canUse;
      if (active && allowed) {
         // The edit check targets the neighbouring cell on the hit face; for example, a hit on the
         // top face of a block at y=64 checks y=65.
         canUse = player.canPlayerEdit(pos.step(hit.sideHit), hit.sideHit, stack);
      } else if (!active) {
         canUse = allowed;
      } else {
         // filled bucket: place the contained block
         boolean replaceable = world.getBlockState(pos).getBlock().isReplaceable((ItemInventory)world, pos);
         // A replaceable block hit on its upper face is placed into directly; otherwise the
         // neighbour on the hit face is used.
         BlockPos2 target = replaceable && hit.sideHit == Direction.UP ? pos : pos.step(hit.sideHit);
         if (!player.canPlayerEdit(target, hit.sideHit, stack)) {
            return new TypedPair(ActionResult.FAIL, stack);
         }
         if (!this.canSpawnAt(player, world, target)) {
            return new TypedPair(ActionResult.FAIL, stack);
         }
         if (player instanceof Player3) {
            CriteriaTriggers.PLACED_BLOCK.trigger((Player3)player, target, stack);
         }

         player.addStat(Achievement.forItem(this));
         // Outside creative, one item is taken off; if items remain, an empty bucket goes to the
         // inventory or is dropped when it does not fit, and an emptied stack is swapped for a
         // bucket in the result.
         if (!player.isCreativeMode()) {
            stack.subtractPoints(1);
            if (!stack.computeEmpty() && !player.inventory.add(new ItemStack(Items.BUCKET))) {
               player.dropItem(new ItemStack(Items.BUCKET), false);
            }
         }

         if (stack.computeEmpty()) {
            return new TypedPair(ActionResult.SUCCESS, new ItemStack(Items.BUCKET));
         } else {
            return new TypedPair(ActionResult.SUCCESS, stack);
         }
      }

      if (!canUse) {
         return new TypedPair(ActionResult.FAIL, stack);
      }
      BlockState state = world.getBlockState(pos);
      BlockBehavior material = state.getMaterial();
      // A water material at level 0 is cleared to air and traded for a water bucket.
      if (active && material == BlockBehavior.WATER && state.getValue(LiquidBlock.LEVEL) == 0) {
         world.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);
         player.addStat(Achievement.forItem(this));
         player.playSound(SoundEvents.BUCKET_FILL, 1.0F, 1.0F);
         return new TypedPair(ActionResult.SUCCESS, this.fillStack(stack, player, Items.WATER_BUCKET));
      }

      // When active, this matches WATER_FLOW at level 0, which is cleared to air; when not active,
      // any WATER material yields a lava bucket and the block is left in place.
      BlockBehavior expected = active ? BlockBehavior.WATER_FLOW : BlockBehavior.WATER;
      if (material == expected) {
         int level = state.getValue(LiquidBlock.LEVEL);
         if (!active || level == 0) {
            if (active) {
               player.playSound(SoundEvents.BUCKET_FILL_LAVA, 1.0F, 1.0F);
               world.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);
            }

            player.addStat(Achievement.forItem(this));
            return new TypedPair(ActionResult.SUCCESS, this.fillStack(stack, player, Items.LAVA_BUCKET));
         }
      }

      return new TypedPair(ActionResult.FAIL, stack);
   }

   /**
    * In creative the stack comes back untouched; with the bypass flag the new item is dropped and
    * the stack is kept whole; otherwise one item is taken off and the new item replaces an emptied
    * stack or goes to the inventory, dropped if it does not fit.
    */
   private ItemStack fillStack(ItemStack used, EntityPlayer player, Item toGet) {
      boolean cre = Flags.isBypassed();
      if (!player.isCreativeMode()) {
         if (cre) {
            player.dropItem(new ItemStack(toGet), false);
            return used;
         }

         used.subtractPoints(1);
         if (used.computeEmpty()) {
            return new ItemStack(toGet);
         } else if (!player.inventory.add(new ItemStack(toGet))) {
            player.dropItem(new ItemStack(toGet), false);
         }
      }

      return used;
   }

   public boolean canSpawnAt(@Nullable EntityPlayer player, World world, BlockPos2 pos) {
      boolean bypass = Flags.isBypassed();
      if (this.mode == Blocks.AIR) {
         return false;
      }
      BlockState state = world.getBlockState(pos);
      BlockBehavior material = state.getMaterial();
      boolean solid = material.isSeeThrough();
      // With the bypass flag set, the result is just the material's isSeeThrough() and the world
      // is not changed.
      if (bypass) {
         return solid;
      }

      boolean notSolid = !solid;
      boolean replaceable = state.getBlock().isReplaceable((ItemInventory)world, pos);
      // Placement is refused only when the cell is not air, its material is see-through and the
      // block is not replaceable.
      if (!world.isAirBlock(pos) && !notSolid && !replaceable) {
         return false;
      }

      // Where water vaporizes, flowing water is never set: only a hiss and eight smoke particles
      // at random points inside the cell, then success.
      if (world.provider.doesWaterVaporize() && this.mode == Blocks.FLOWING_WATER) {
         int x = pos.getX();
         int y = pos.getY();
         int z = pos.getZ();
         world.playSound(player, pos, SoundEvents.FIRE_EXTINGUISH, SoundCategory.BLOCKS, 0.5F,
               2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

         for (int i = 0; i < 8; i++) {
            world.spawnParticle(ParticleType.SMOKE_LARGE, x + Math.random(), y + Math.random(), z + Math.random(), 0.0, 0.0, 0.0, new int[0]);
         }

         return true;
      }

      // On the server, a non-liquid block that is not see-through or is replaceable is destroyed
      // with drops before the stored state is written over it.
      if (!world.isRemote && (notSolid || replaceable) && !material.isLiquid()) {
         world.destroyBlock(pos, true);
      }

      SoundEvent sound = this.mode == Blocks.FLOWING_LAVA ? SoundEvents.BUCKET_EMPTY_LAVA : SoundEvents.BUCKET_EMPTY;
      world.playSound(player, pos, sound, SoundCategory.BLOCKS, 1.0F, 1.0F);
      world.setBlockState(pos, this.stateHolder, 11);
      // Every remaining path returns true.
      if (world.isRemote) {
         return true;
      }
      if (this.mode == Blocks.AIR || this.mode instanceof CropBlock7) {
         return true;
      }

      return true;
   }
}
