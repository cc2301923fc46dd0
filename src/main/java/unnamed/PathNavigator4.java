/*
 * Runs the local player's block breaking, item use, entity interaction and inventory clicks,
 * applying each effect locally and sending the matching packet through the ClientNetHandler. Block
 * breaking is a small state machine: moveTo starts a hit and records the block and held item,
 * walkTo is called repeatedly to add break speed until progress reaches 1, canMoveTo removes the
 * block locally, and cancelPath aborts. The current GameMode gates most actions: spectator refuses
 * them, and creative breaks blocks at once with a delay between hits. Most actions first call
 * checkWorldChange, so a changed hotbar slot reaches the server before the packet that depends on
 * it.
 */
package unnamed;

import io.netty.buffer.Unpooled;

public class PathNavigator4 {
   private final GameClient client;
   private final ClientNetHandler connection;
   /**
    * Block of the current hit. canMoveTo sets its Y to -1 after a break, so the same position no
    * longer matches in isHittingPosition and the next hit starts fresh through moveTo.
    */
   private BlockPos2 currentBlock = new BlockPos2(-1, -1, -1);
   /**
    * Held item when the current hit began. isHittingPosition compares against it, so switching to
    * a different item restarts the hit.
    */
   private ItemStack currentItem = ItemStack.EMPTY;
   /**
    * Sum of per-call break speeds for the current hit; the block breaks at 1.0. The damage stage
    * sent is (int)(progress * 10) - 1, so 0.35 gives stage 2 and 0 gives -1, which clears the
    * overlay.
    */
   private float breakProgress;
   /**
    * Counts walkTo calls on the current hit; the hit sound plays when it is a multiple of four.
    */
   private float stepSoundTick;
   /**
    * Number of walkTo calls still to skip. It is set to 5 after each break, so consecutive breaks
    * are at least six calls apart.
    */
   private int blockHitDelay;
   private boolean isHittingBlock;
   private GameMode gameMode = GameMode.DEFAULT;
   /**
    * Last hotbar index sent to the server; starts at 0.
    */
   private int currentSlot;
   private static final String PAYLOAD_CHANNEL;

   public PathNavigator4(GameClient minecraft, ClientNetHandler eventQueue) {
      this.client = minecraft;
      this.connection = eventQueue;
   }

   /**
    * Tries to put out fire on the given face first; only if nothing was extinguished is the block
    * itself broken through canMoveTo. Used for creative instant breaking.
    */
   public static void tryStep(GameClient minecraft, PathNavigator4 navigator, BlockPos2 target, Direction direction) {
      boolean stepped = minecraft.world.extinguishFire(minecraft.player, target, Direction2.of(direction));
      if(!stepped) {
         navigator.canMoveTo(target);
      }
   }

   public void refreshState(EntityPlayer serverPlayer) {
      this.gameMode.applyTo(serverPlayer.abilities);
   }

   public boolean isTerminal() {
      return this.gameMode == GameMode.SPECTATOR;
   }

   public void setState(GameMode state) {
      this.gameMode = state;
      this.gameMode.applyTo(this.client.player.abilities);
   }

   public void resetYaw(EntityPlayer player) {
      player.rotationYaw = -180.0F;
   }

   public boolean isActive() {
      return this.gameMode.isFinished();
   }

   /**
    * Removes the block locally and returns true only if it was actually replaced with air. Callers
    * send the server packet themselves; this method sends none.
    */
   public boolean canMoveTo(BlockPos2 from) {
      // With limited interactions, spectators cannot break anything, and a player who cannot edit
      // needs a held item that is allowed to destroy this block.
      if(this.gameMode.hasLimitedInteractions()) {
         if(this.gameMode == GameMode.SPECTATOR) {
            return false;
         }

         if(!this.client.player.canEdit()) {
            ItemStack held = this.client.player.getMainHandItem();
            if(held.isEmpty()) {
               return false;
            }

            if(!held.canDestroy(this.client.world.getBlockState(from).getBlock())) {
               return false;
            }
         }
      }

      if(this.gameMode.isCreative() && !this.client.player.getMainHandItem().isEmpty() && this.client.player.getMainHandItem().getItem() instanceof IdleBehavior) {
         return false;
      }

      World world = this.client.world;
      BlockState blockState = world.getBlockState(from);
      Block block = blockState.getBlock();
      if((block instanceof OperatorBlock || block instanceof RestrictedBlock) && !this.client.player.canUseCommandBlock()) {
         return false;
      }

      // The OPAQUE_SIMPLE material is treated as empty by the breaking code, so there is nothing
      // to break.
      if(blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
         return false;
      }

      // The state id comes from blockState, read before the block is replaced, so the event
      // carries the broken block.
      world.playEvent(2001, from, Block.getStateId(blockState));
      block.onBlockHarvested(world, from, blockState, this.client.player);
      boolean removed = false;
      // When the client keeps broken blocks, removed stays false, so onBlockDestroyedByPlayer is
      // skipped and the method returns false.
      if(!GameClient.getInstance().keepsBrokenBlocks()) {
         removed = world.setBlockState(from, Blocks.AIR.getDefaultState(), 11);
      }

      if(removed) {
         block.onBlockDestroyedByPlayer(world, from, blockState);
      }

      // Makes the finished position stop matching, so a further hit on the same spot goes through
      // moveTo again.
      this.currentBlock = new BlockPos2(this.currentBlock.getX(), -1, this.currentBlock.getZ());
      // Creative players take no item wear, so the held item is left untouched.
      if(this.gameMode.isCreative()) {
         return removed;
      }

      ItemStack held = this.client.player.getMainHandItem();
      if(held.isEmpty()) {
         return removed;
      }

      // The destroy callback can use up the stack; an emptied stack is replaced by ItemStack.EMPTY
      // in the main hand.
      held.onBlockDestroyed(world, blockState, from, this.client.player);
      if(held.isEmpty()) {
         this.client.player.setHeldItem(EnumHand.MAIN_HAND, ItemStack.EMPTY);
      }

      return removed;
   }

   /**
    * Starts hitting a block and returns false only when permissions or the world border refuse it.
    * Otherwise it returns true, including when the same block is already being hit with the same
    * item, in which case nothing happens.
    */
   public boolean moveTo(BlockPos2 direction, Direction worldPosition) {
      if(this.gameMode.hasLimitedInteractions()) {
         if(this.gameMode == GameMode.SPECTATOR) {
            return false;
         }

         if(!this.client.player.canEdit()) {
            ItemStack held = this.client.player.getMainHandItem();
            if(held.isEmpty()) {
               return false;
            }

            if(!held.canDestroy(this.client.world.getBlockState(direction).getBlock())) {
               return false;
            }
         }
      }

      if(!this.client.world.getWorldBorder().contains(direction)) {
         return false;
      }

      // Creative breaks at once: full progress is reported, the START packet is sent, and the
      // block is broken, with a five-call delay before walkTo acts again.
      if(this.gameMode.isCreative()) {
         this.client.getHitTracker().dispatchScaled(this.client.world, direction, this.client.world.getBlockState(direction), 1.0F);
         this.connection.sendPacket(new ContainerActionPacket(ActionType.START_DESTROY_BLOCK, direction, worldPosition));
         tryStep(this.client, this, direction, worldPosition);
         this.blockHitDelay = 5;
      } else if(!this.isHittingBlock || !this.isHittingPosition(direction)) {
         // An unfinished hit on another block, or with another item, is aborted on the server
         // before the new one starts.
         if(this.isHittingBlock) {
            this.connection.sendPacket(new ContainerActionPacket(ActionType.ABORT_DESTROY_BLOCK, this.currentBlock, worldPosition));
         }

         BlockState blockState = this.client.world.getBlockState(direction);
         this.client.getHitTracker().dispatchScaled(this.client.world, direction, blockState, 0.0F);
         this.connection.sendPacket(new ContainerActionPacket(ActionType.START_DESTROY_BLOCK, direction, worldPosition));
         boolean notAir = blockState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE;
         // The click callback fires only when no break progress is carried over.
         if(notAir && this.breakProgress == 0.0F) {
            blockState.getBlock().onBlockClicked(this.client.world, direction, this.client.player);
         }

         // A break speed of 1.0 or more finishes the block in this single hit. Otherwise the hit
         // state is recorded and walkTo continues it.
         if(notAir && blockState.getBreakSpeed(this.client.player, this.client.player.world, direction) >= 1.0F) {
            this.canMoveTo(direction);
         } else {
            this.isHittingBlock = true;
            this.currentBlock = direction;
            this.currentItem = this.client.player.getMainHandItem();
            this.breakProgress = 0.0F;
            this.stepSoundTick = 0.0F;
            // Progress is 0 here, so the stage sent is -1.
            this.client.world.sendBlockBreakProgress(this.client.player.getEntityId(), this.currentBlock, (int)(this.breakProgress * 10.0F) - 1);
         }
      }

      return true;
   }

   /**
    * Aborts the current hit on the server, clears the local crack overlay with stage -1, and
    * resets the attack cooldown. It does nothing when no hit is running.
    */
   public void cancelPath() {
      if(this.isHittingBlock) {
         this.client.getHitTracker().dispatchScaled(this.client.world, this.currentBlock, this.client.world.getBlockState(this.currentBlock), -1.0F);
         this.connection.sendPacket(new ContainerActionPacket(ActionType.ABORT_DESTROY_BLOCK, this.currentBlock, Direction.DOWN));
         this.isHittingBlock = false;
         this.breakProgress = 0.0F;
         this.client.world.sendBlockBreakProgress(this.client.player.getEntityId(), this.currentBlock, -1);
         this.client.player.resetCooldown();
      }
   }

   /**
    * Continues a hit on each call and returns true while the hit goes on or is delayed. It returns
    * false only when the target block turned empty mid-hit.
    */
   public boolean walkTo(BlockPos2 from, Direction worldPosition) {
      checkWorldChange();
      // While the delay runs, calls only count down. After a break sets it to 5, the next five
      // calls count down to 0 and the sixth acts.
      if(this.blockHitDelay > 0) {
         --this.blockHitDelay;
         return true;
      }

      // In creative mode, a target inside the border is broken at once, just as in moveTo.
      if(this.gameMode.isCreative() && this.client.world.getWorldBorder().contains(from)) {
         this.blockHitDelay = 5;
         this.client.getHitTracker().dispatchScaled(this.client.world, from, this.client.world.getBlockState(from), 1.0F);
         this.connection.sendPacket(new ContainerActionPacket(ActionType.START_DESTROY_BLOCK, from, worldPosition));
         tryStep(this.client, this, from, worldPosition);
         return true;
      }

      // A different block or item means a new hit, handled by moveTo.
      if(!this.isHittingPosition(from)) {
         return this.moveTo(from, worldPosition);
      }

      BlockState blockState = this.client.world.getBlockState(from);
      Block block = blockState.getBlock();
      if(blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
         this.isHittingBlock = false;
         return false;
      }

      // Each call adds the block's break speed for this player, so a speed of 0.25 breaks the
      // block on the fourth call.
      this.breakProgress += blockState.getBreakSpeed(this.client.player, this.client.player.world, from);
      // hit sound every fourth tick
      if(this.stepSoundTick % 4.0F == 0.0F) {
         SoundType soundType = block.getSoundType();
         // The volume is (volume + 1) / 8, so a sound type with volume 1.0 plays at 0.25, and the
         // pitch is halved.
         this.client.getSoundHandler().play(new SoundEventFactory(soundType.getHitSound(), SoundCategory.NEUTRAL, (soundType.getVolume() + 1.0F) / 8.0F, soundType.getPitch() * 0.5F, from));
      }

      ++this.stepSoundTick;
      // The hit tracker receives progress clamped to 0..1, while breakProgress itself may exceed 1
      // on the final call.
      this.client.getHitTracker().dispatchScaled(this.client.world, from, blockState, MathUtil2.clampFloat(this.breakProgress, 0.0F, 1.0F));
      if(this.breakProgress >= 1.0F) {
         this.isHittingBlock = false;
         // STOP_DESTROY_BLOCK is sent before the local removal, and the hit state is then cleared
         // for the next block.
         this.connection.sendPacket(new ContainerActionPacket(ActionType.STOP_DESTROY_BLOCK, from, worldPosition));
         this.canMoveTo(from);
         this.breakProgress = 0.0F;
         this.stepSoundTick = 0.0F;
         this.blockHitDelay = 5;
      }

      // After a finished break, progress is back at 0, so this sends stage -1 and clears the
      // overlay.
      this.client.world.sendBlockBreakProgress(this.client.player.getEntityId(), this.currentBlock, (int)(this.breakProgress * 10.0F) - 1);
      return true;
   }

   public float getReachDistance() {
      // Creative reach is 5.0, otherwise 4.5.
      return this.gameMode.isCreative() ? 5.0F : 4.5F;
   }

   /**
    * Processes queued packets while the connection is open; otherwise lets the connection handle
    * its closed state.
    */
   public void update() {
      checkWorldChange();
      if(this.connection.getConnection().isOpen()) {
         this.connection.getConnection().processPackets();
      } else {
         this.connection.getConnection().checkDisconnected();
      }
   }

   /**
    * The item counts as unchanged when both stacks are empty, or when both hold the same item with
    * equal tags and either the item is damageable or the metadata matches. Durability loss while
    * hitting therefore does not restart the hit.
    */
   private boolean isHittingPosition(BlockPos2 pos) {
      ItemStack held = this.client.player.getMainHandItem();
      boolean sameItem = this.currentItem.isEmpty() && held.isEmpty();
      if(!this.currentItem.isEmpty() && !held.isEmpty()) {
         sameItem = held.getItem() == this.currentItem.getItem() && ItemStack.areTagsEqual(held, this.currentItem) && (held.isDamageable() || held.getMetadata() == this.currentItem.getMetadata());
      }

      return pos.equals(this.currentBlock) && sameItem;
   }

   /**
    * Sends the selected hotbar index only when it differs from the last one sent.
    */
   private void checkWorldChange() {
      int slot = this.client.player.inventory.getSelectedIndex();
      if(slot != this.currentSlot) {
         this.currentSlot = slot;
         this.connection.sendPacket(new ShortValuePacket(this.currentSlot));
      }
   }

   public ActionResult useItemOnBlock(LocalPlayer player, World world, BlockPos2 pos, Direction side, Vec3 hitVec, EnumHand hand) {
      checkWorldChange();
      ItemStack held = player.getHeldItem(hand);
      // Hit coordinates are made relative to the block corner: a hit at x 10.25 on a block at x 10
      // gives 0.25.
      float hitX = (float)(hitVec.x - pos.getX());
      float hitY = (float)(hitVec.y - pos.getY());
      float hitZ = (float)(hitVec.z - pos.getZ());
      boolean activated = false;
      // Outside the world border nothing is sent and the action fails.
      if(!this.client.world.getWorldBorder().contains(pos)) {
         return ActionResult.FAIL;
      }

      if(this.gameMode != GameMode.SPECTATOR) {
         BlockState blockState = world.getBlockState(pos);
         // The block's own activation runs unless the player is sneaking with something in either
         // hand.
         if((!player.isSneaking() || player.getMainHandItem().isEmpty() && player.getOffHandItem().isEmpty()) && blockState.getBlock().onActivated(world, pos, blockState, player, hand, Direction2.of(side), hitX, hitY, hitZ)) {
            activated = true;
         }

         if(!activated && held.getItem() instanceof TileHolder) {
            TileHolder blockItem = (TileHolder)held.getItem();
            // A block item that cannot be placed here fails before the packet is sent.
            if(!blockItem.canPlaceOn(world, pos, side, player, held)) {
               return ActionResult.FAIL;
            }
         }
      }

      // The packet goes out even for spectators and for already activated blocks; only the local
      // item use below is skipped.
      this.connection.sendPacket(new UseItemOnBlockPacket(pos, side, hand, hitX, hitY, hitZ));
      if(activated || this.gameMode == GameMode.SPECTATOR) {
         return ActionResult.SUCCESS;
      }

      if(held.isEmpty()) {
         return ActionResult.PASS;
      }

      if(player.getCooldownTracker().hasCooldown(held.getItem())) {
         return ActionResult.PASS;
      }

      // Without command-block permission, items that place operator or restricted blocks fail
      // locally.
      if(held.getItem() instanceof TileHolder && !player.canUseCommandBlock()) {
         Block block = ((TileHolder)held.getItem()).getBlock();
         if(block instanceof OperatorBlock || block instanceof RestrictedBlock) {
            return ActionResult.FAIL;
         }
      }

      // Creative use restores metadata and count afterwards, so placing does not consume or alter
      // the stack.
      if(this.gameMode.isCreative()) {
         int metadata = held.getMetadata();
         int count = held.getCount();
         ActionResult result = held.onItemUse(player, world, pos, hand, Direction2.of(side), hitX, hitY, hitZ);
         held.setMetadata(metadata);
         held.setCount(count);
         return result;
      }

      return held.onItemUse(player, world, pos, hand, Direction2.of(side), hitX, hitY, hitZ);
   }

   public ActionResult useItem(EntityPlayer player, World world, EnumHand hand) {
      if(this.gameMode == GameMode.SPECTATOR) {
         return ActionResult.PASS;
      }

      // Spectators return before this point, so they send no use packet.
      checkWorldChange();
      this.connection.sendPacket(new ReferenceHolder(hand));
      ItemStack held = player.getHeldItem(hand);
      if(player.getCooldownTracker().hasCooldown(held.getItem())) {
         return ActionResult.PASS;
      }

      int count = held.getCount();
      TypedPair result = held.useItem(world, player, hand);
      ItemStack resultStack = (ItemStack)result.getValue();
      // The held item is replaced when the use returned a different stack or changed the count.
      if(resultStack != held || resultStack.getCount() != count) {
         player.setHeldItem(hand, resultStack);
      }

      return result.getKey();
   }

   public LocalPlayer createPlayer(World world, PlayerStatsFile stats, RecipeBook recipeBook) {
      return new LocalPlayer(this.client, world, this.connection, stats, recipeBook);
   }

   public void attackEntity(EntityPlayer player, Entity target) {
      checkWorldChange();
      // The attack packet is sent even for spectators, who skip only the local attack.
      this.connection.sendPacket(new Entity4(target));
      if(this.gameMode == GameMode.SPECTATOR) {
         return;
      }

      player.attack(target);
      player.resetCooldown();
   }

   public ActionResult interactWithEntity(EntityPlayer player, Entity target, EnumHand hand) {
      checkWorldChange();
      this.connection.sendPacket(new Entity4(target, hand));
      if(this.gameMode == GameMode.SPECTATOR) {
         return ActionResult.PASS;
      }

      return player.interactOn(target, hand);
   }

   public ActionResult interactWithEntityAt(EntityPlayer player, Entity target, AiContext hit, EnumHand hand) {
      checkWorldChange();
      // The hit point is made relative to the entity's position before it is sent and used.
      Vec3 localHit = new Vec3(hit.hitVec.x - target.posX, hit.hitVec.y - target.posY, hit.hitVec.z - target.posZ);
      this.connection.sendPacket(new Entity4(target, hand, localHit));
      if(this.gameMode == GameMode.SPECTATOR) {
         return ActionResult.PASS;
      }

      return target.interactAt(player, localHit, hand);
   }

   public ItemStack clickSlot(int windowId, int slot, int button, ClickType type, EntityPlayer player) {
      // The transaction id is taken before the local click, and the stack returned by the local
      // click is included in the packet.
      short transactionId = player.openContainer.nextTransactionId(player.inventory);
      ItemStack stack = player.openContainer.slotClick(slot, button, type, player);
      this.connection.sendPacket(new ClickWindowPacket(windowId, slot, button, type, stack, transactionId));
      return stack;
   }

   public void placeRecipe(int windowId, PlacementRule recipe, boolean placeAll, EntityPlayer player) {
      this.connection.sendPacket(new PlaceRecipePacket(windowId, recipe, placeAll));
   }

   public void sendEnchantChoice(int windowId, int button) {
      this.connection.sendPacket(new BytePairPacket(windowId, button));
   }

   public void sendCreativeSlot(ItemStack stack, int slot) {
      if(!this.gameMode.isCreative()) {
         return;
      }

      this.connection.sendPacket(new SlotMessage(slot, stack));
   }

   public void sendCreativeDrop(ItemStack stack) {
      if(this.gameMode.isCreative() && !stack.isEmpty()) {
         // Slot -1 marks a creative drop; empty stacks are not sent.
         this.connection.sendPacket(new SlotMessage(-1, stack));
      }
   }

   public void releaseUsingItem(EntityPlayer player) {
      checkWorldChange();
      // Tells the server the item use ended before stopping it locally.
      this.connection.sendPacket(new ContainerActionPacket(ActionType.RELEASE_USE_ITEM, BlockPos.ORIGIN, Direction.DOWN));
      player.stopUsingItem();
   }

   public boolean hasSurvivalRules() {
      return this.gameMode.isFinished();
   }

   public boolean isNotCreative() {
      return !this.gameMode.isCreative();
   }

   public boolean isCreative() {
      return this.gameMode.isCreative();
   }

   public boolean hasExtendedReach() {
      return this.gameMode.isCreative();
   }

   public boolean isRidingHorse() {
      return this.client.player.isRiding() && this.client.player.getRidingEntity() instanceof TameableMount;
   }

   public boolean isSpectator() {
      return this.gameMode == GameMode.SPECTATOR;
   }

   public GameMode getGameMode() {
      return this.gameMode;
   }

   public void sendSlotPayload(int slot) {
      // Writes the slot as a VarInt into a fresh unpooled Netty buffer and sends it on the channel
      // decoded in the static block.
      this.connection.sendPacket(new BufferedStringPacket(PAYLOAD_CHANNEL, new PacketBuffer(Unpooled.buffer()).writeVarInt(slot)));
   }

   static {
      // decodes the payload channel name
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         // The key repeats every seven characters, and each character is XORed with 11 ^ key, so
         // running the same loop again restores the input.
         switch(index % 7) {
            case 0:
               key = 13;
               break;
            case 1:
               key = 57;
               break;
            case 2:
               key = 60;
               break;
            case 3:
               key = 7;
               break;
            case 4:
               key = 113;
               break;
            case 5:
               key = 68;
               break;
            default:
               key = 122;
               break;
         }

         chars[index] = (char)(chars[index] ^ (11 ^ key));
         ++index;
      } while(index < chars.length);

      PAYLOAD_CHANNEL = (new String(chars)).intern();
   }
}
