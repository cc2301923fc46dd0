/*
 * Tracks a unit breaking blocks over ticks and routes its item and block use through the current
 * GameMode. setTarget(pos, side) starts a break. It either removes the block at once through
 * tryAdvance or marks it pending. update() then counts ticks and sends progress steps, and
 * setTarget(pos) is the finishing call that completes or hands over the break. All of these share
 * tick, startTick and lastStep. The resolve methods handle item use and restore the stack while
 * the mode is running.
 */
package unnamed;

public class UnitMover {
	public World level;
	public Player3 unit;
	private GameMode state = GameMode.IDLE;
	/**
	 * True while a break on target has started and is waiting for the finishing call to
	 * setTarget(pos).
	 */
	private boolean pending;
	private int startTick;
	private BlockPos2 target = BlockPos2.ZERO2;
	private int tick;
	/**
	 * Set when the finishing call came too early, so update keeps counting from lastTick and
	 * completes the break at position itself.
	 */
	private boolean moving;
	private BlockPos2 position = BlockPos2.ZERO2;
	private int lastTick;
	/**
	 * A value of -1 means no progress is shown, and a step is sent only when it differs from this
	 * one.
	 */
	private int lastStep = -1;

	public UnitMover(World level) {
		this.level = level;
	}

	/**
	 * Applies the mode's abilities, sends them to the unit, broadcasts the mode change to every
	 * player, then tells the level.
	 */
	public void applyState(GameMode mode) {
		state = mode;
		mode.applyTo(unit.abilities);
		unit.sendAbilities();
		unit.server.getPlayerList().sendToAll(new PlayerInfoPacket(EventType.UPDATE_GAME_MODE, new Player3[]{unit}));
		level.updatePlayerState();
	}

	public GameMode getState() {
		return state;
	}

	public boolean isFinished() {
		return state.isFinished();
	}

	public boolean isRunning() {
		return state.isRunning();
	}

	public void transitionTo(GameMode mode) {
		// only the first mode given is taken over
		if (state == GameMode.IDLE) {
			state = mode;
		}

		// Runs even when the state is kept, so abilities are re-sent on every call.
		applyState(state);
	}

	public void update() {
		// Each call advances the tick by one, and every elapsed count is measured against it.
		++tick;
		if (moving) {
			int elapsed = tick - lastTick;
			BlockState blockState = level.getBlockState(position);
			if (blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
				moving = false;
				return;
			}

			// The elapsed + 1 term counts the starting tick. With speed 0.05 and elapsed 9,
			// progress is 0.5 and the step is 5; at elapsed 19 it reaches 1.0 and the block is
			// broken.
			float progress = blockState.getBreakSpeed(unit, unit.world, position) * (elapsed + 1);
			int step = (int)(progress * 10.0F);
			if (step != lastStep) {
				level.sendBlockBreakProgress(unit.getEntityId(), position, step);
				lastStep = step;
			}

			if (progress >= 1.0F) {
				moving = false;
				tryAdvance(position);
			}
		} else if (pending) {
			BlockState blockState = level.getBlockState(target);
			if (blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
				// Sending -1 clears the shown progress before the pending break is dropped.
				level.sendBlockBreakProgress(unit.getEntityId(), target, -1);
				lastStep = -1;
				pending = false;
			} else {
				int elapsed = tick - startTick;
				float progress = blockState.getBreakSpeed(unit, unit.world, target) * (elapsed + 1);
				int step = (int)(progress * 10.0F);
				if (step != lastStep) {
					level.sendBlockBreakProgress(unit.getEntityId(), target, step);
					lastStep = step;
				}
			}
		}
	}

	public void setTarget(BlockPos2 pos, Direction2 side) {
		// While running, no gradual break happens: the block is removed at once unless
		// extinguishFire returns true.
		if (isRunning()) {
			if (!level.extinguishFire(null, pos, side)) {
				tryAdvance(pos);
			}

			return;
		}

		BlockState blockState = level.getBlockState(pos);
		Block block = blockState.getBlock();
		// In limited modes STOPPED never breaks, and without mayBuild the main-hand item must be
		// able to destroy the block.
		if (state.hasLimitedInteractions()) {
			if (state == GameMode.STOPPED) {
				return;
			}

			if (!unit.abilities.mayBuild) {
				ItemStack held = unit.getMainHandItem();
				if (held.isEmpty()) {
					return;
				}

				if (!held.canDestroy(block)) {
					return;
				}
			}
		}

		level.extinguishFire(null, pos, side);
		startTick = tick;
		float speed = 1.0F;
		// For OPAQUE_SIMPLE material, speed stays 1.0 but the check below still routes the break
		// to the pending path.
		if (blockState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
			block.onBlockClicked(level, pos, unit);
			speed = blockState.getBreakSpeed(unit, unit.world, pos);
		}

		// A speed of at least 1.0 breaks on the first tick. Speed 0.25 instead marks the break
		// pending with step 2.
		if (blockState.getMaterial() != BlockBehavior.OPAQUE_SIMPLE && speed >= 1.0F) {
			tryAdvance(pos);
		} else {
			pending = true;
			target = pos;
			int step = (int)(speed * 10.0F);
			level.sendBlockBreakProgress(unit.getEntityId(), pos, step);
			lastStep = step;
		}
	}

	public void setTarget(BlockPos2 pos) {
		// Finishing calls for any position other than the pending target are ignored.
		if (!pos.equals(this.target)) {
			return;
		}

		int elapsed = tick - this.startTick;
		BlockState blockState = this.level.getBlockState(pos);
		if (blockState.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
			return;
		}

		float progress = blockState.getBreakSpeed(this.unit, this.unit.world, pos) * (elapsed + 1);
		// Progress of 0.7 is enough, so speed 0.1 completes at elapsed 6. Below that, the break
		// moves to the moving state, and update finishes it once progress reaches 1.0 counted from
		// startTick.
		if (progress >= 0.7F) {
			this.pending = false;
			this.level.sendBlockBreakProgress(this.unit.getEntityId(), pos, -1);
			this.tryAdvance(pos);
		} else if (!this.moving) {
			this.pending = false;
			this.moving = true;
			this.position = pos;
			this.lastTick = this.startTick;
		}
	}

	/**
	 * Only the pending break is cleared; a break already in the moving state keeps running.
	 */
	public void cancelMove() {
		pending = false;
		level.sendBlockBreakProgress(unit.getEntityId(), target, -1);
	}

	private boolean tryStart(BlockPos2 pos) {
		BlockState blockState = level.getBlockState(pos);
		// onBlockHarvested runs before removal, and onBlockDestroyedByPlayer runs only if the
		// removal succeeded.
		blockState.getBlock().onBlockHarvested(level, pos, blockState, unit);
		boolean removed = level.removeBlock(pos);
		if (removed) {
			blockState.getBlock().onBlockDestroyedByPlayer(level, pos, blockState);
		}

		return removed;
	}

	public boolean tryAdvance(BlockPos2 pos) {
		// In running mode, holding an IdleBehavior item prevents breaking entirely.
		if (state.isRunning() && !unit.getMainHandItem().isEmpty() && unit.getMainHandItem().getItem() instanceof IdleBehavior) {
			return false;
		}

		BlockState blockState = this.level.getBlockState(pos);
		TileEntity tileEntity = this.level.getTileEntity(pos);
		Block block = blockState.getBlock();
		if ((block instanceof MobileBehavior || block instanceof StaticBehavior) && !unit.canUseCommandBlock()) {
			// Notifies an update with the unchanged state before refusing.
			this.level.notifyBlockUpdate(pos, blockState, blockState, 3);
			return false;
		}

		if (state.hasLimitedInteractions()) {
			if (state == GameMode.STOPPED) {
				return false;
			}

			if (!unit.abilities.mayBuild) {
				ItemStack held = unit.getMainHandItem();
				if (held.isEmpty()) {
					return false;
				}

				if (!held.canDestroy(block)) {
					return false;
				}
			}
		}

		this.level.playEvent(this.unit, 2001, pos, Block.getStateId(blockState));
		boolean removed = tryStart(pos);
		// Running mode skips item wear and drops and sends StoredData for the position to the
		// unit's connection.
		if (isRunning()) {
			unit.connection.sendPacket(new StoredData(this.level, pos));
			return removed;
		}

		ItemStack held = unit.getMainHandItem();
		// The copy and canHarvest are taken before onBlockDestroyed, so harvestBlock receives the
		// stack as it was before use.
		ItemStack heldCopy = held.isEmpty() ? ItemStack.EMPTY : held.copy();
		boolean canHarvest = unit.canHarvest(blockState);
		if (!held.isEmpty()) {
			held.onBlockDestroyed(this.level, blockState, pos, unit);
		}

		if (removed && canHarvest) {
			blockState.getBlock().harvestBlock(this.level, unit, pos, blockState, tileEntity, heldCopy);
		}

		return removed;
	}

	public ActionResult resolveStep(EntityPlayer player, World level, ItemStack stack, EnumHand hand) {
		if (this.state == GameMode.STOPPED) {
			return ActionResult.PASS;
		}

		if (player.getCooldownTracker().hasCooldown(stack.getItem())) {
			return ActionResult.PASS;
		}

		int count = stack.getCount();
		int meta = stack.getMetadata();
		TypedPair outcome = stack.useItem(level, player, hand);
		ItemStack result = (ItemStack) outcome.getValue();
		// If the use left the same stack with the same count and metadata and no use duration, the
		// hand is not touched.
		if (result == stack && result.getCount() == count && result.getMaxUseDuration() <= 0 && result.getMetadata() == meta) {
			return outcome.getKey();
		}

		ActionResult type = outcome.getKey();
		// A FAIL result with a use duration while the hand is not active returns without replacing
		// the held item.
		if (type == ActionResult.FAIL && result.getMaxUseDuration() > 0 && !player.isHandActive()) {
			return outcome.getKey();
		}

		player.setHeldItem(hand, result);
		// In running mode, the count and, for damageable items, the metadata are restored, so
		// using the item costs nothing.
		if (isRunning()) {
			result.setCount(count);
			if (result.isDamageable()) {
				result.setMetadata(meta);
			}
		}

		if (result.isEmpty()) {
			player.setHeldItem(hand, ItemStack.EMPTY);
		}

		// The inventory is re-sent unless the hand is still in use; the cast requires the player
		// to be a Player3.
		if (!player.isHandActive()) {
			((Player3) player).sendContainerToPlayer(player.inventory);
		}

		return outcome.getKey();
	}

	public ActionResult resolveAction(EntityPlayer player, World world, ItemStack stack,
			EnumHand hand, BlockPos2 pos, Direction2 side, float hitX, float hitY, float hitZ) {
		if (this.state == GameMode.STOPPED) {
			// only containers can be opened in this mode
			TileEntity te = world.getTileEntity(pos);
			if (te instanceof Container) {
				Block block = world.getBlockState(pos).getBlock();
				Container container = (Container) te;
				// For a chest whose block is Interactable, the lockable container is opened
				// instead, and a null result falls through to PASS.
				if (container instanceof ChestTileEntity && block instanceof Interactable) {
					container = ((Interactable) block).getLockableContainer(world, pos);
				}

				if (container != null) {
					player.openInventory(container);
					return ActionResult.SUCCESS;
				}
			} else if (te instanceof Container) {
				player.openInventory((Container) te);
				return ActionResult.SUCCESS;
			}

			return ActionResult.PASS;
		}

		// Block activation is tried first unless the player is sneaking while holding an item in
		// either hand.
		if (!player.isSneaking() || (player.getMainHandItem().isEmpty() && player.getOffHandItem().isEmpty())) {
			BlockState bs = world.getBlockState(pos);
			if (bs.getBlock().onActivated(world, pos, bs, player, hand, side, hitX, hitY, hitZ)) {
				return ActionResult.SUCCESS;
			}
		}

		if (stack.isEmpty()) {
			return ActionResult.PASS;
		}

		if (player.getCooldownTracker().hasCooldown(stack.getItem())) {
			return ActionResult.PASS;
		}

		// Without command-block permission, placing a TileHolder whose block is MobileBehavior or
		// StaticBehavior fails.
		if (stack.getItem() instanceof TileHolder && !player.canUseCommandBlock()) {
			Block block = ((TileHolder) stack.getItem()).getBlock();
			if (block instanceof MobileBehavior || block instanceof StaticBehavior) {
				return ActionResult.FAIL;
			}
		}

		if (!isRunning()) {
			return stack.onItemUse(player, world, pos, hand, side, hitX, hitY, hitZ);
		}

		// using an item in this mode leaves the stack unchanged
		int meta = stack.getMetadata();
		int count = stack.getCount();
		ActionResult result = stack.onItemUse(player, world, pos, hand, side, hitX, hitY, hitZ);
		stack.setMetadata(meta);
		stack.setCount(count);
		return result;
	}

	/**
	 * Replaces the level used for every lookup and progress message; tick counts and targets stay
	 * as they are.
	 */
	public void setBoard(ServerWorld world) {
		level = world;
	}
}
