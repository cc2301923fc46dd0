/*
 * Player-targeting goal for a teleporting mob with two stages. canUse stores the nearest
 * attackable player accepted by OwnerFilter in target. When enabled, tick counts down five ticks
 * while the player passes isPlayerLookingAt, then moves it into the inherited target2 and starts
 * the parent goal. After that, the owner teleports randomly if the player looks at it from close
 * by, or teleports to a far player after repeated ticks.
 */
package unnamed;

class PathWalker extends NearestTargetGoal2 {
	private final TeleportingMob owner;
	private EntityPlayer target;
	/**
	 * Countdown before the pending target is handed to the parent; start resets it to 5.
	 */
	private int ticks;
	/**
	 * Counts ticks beyond 16 blocks while the player is not looking at the owner.
	 */
	private int attempts;

	public PathWalker(final TeleportingMob mob) {
		super(mob, EntityPlayer.class, false);
		this.owner = mob;
	}

	@Override
	public boolean canUse() {
		final double range = this.targetRange();
		this.target = this.owner.world.getNearestAttackablePlayer(this.owner.posX, this.owner.posY, this.owner.posZ, range, range, null, new OwnerFilter(
			this));
		return this.target != null;
	}

	@Override
	public void start() {
		this.ticks = 5;
		this.attempts = 0;
	}

	@Override
	public void stop() {
		this.target = null;
		super.stop();
	}

	@Override
	public boolean canContinueToUse() {
		if (!Flags.enabled()) {
			if (this.target != null)
				return this.target.isAlive();
			return super.canContinueToUse();
		}
		if (this.target != null) {
			if (!this.owner.isPlayerLookingAt(this.target))
				return false;
			// Keeps the owner facing the pending target while the look check holds.
			this.owner.lookAt(this.target, 10.0F, 10.0F);
			return true;
		}
		return this.target2 != null && ((EntityPlayer) this.target2).isAlive() || super.canContinueToUse();
	}

	@Override
	public void tick() {
		if (!Flags.disabled()) {
			if (this.target != null) {
				if (--this.ticks <= 0) {
					this.target2 = this.target;
					this.target = null;
					super.start();
				}
				return;
			}
			if (this.target2 != null) {
				if (this.owner.isPlayerLookingAt((EntityPlayer) this.target2)) {
					// Squared distances: 16.0 is 4 blocks and 256.0 is 16 blocks.
					if (((EntityPlayer) this.target2).distanceSqTo(this.owner) < 16.0)
						this.owner.teleportRandomly();
					this.attempts = 0;
				} else if (((EntityPlayer) this.target2).distanceSqTo(this.owner) > 256.0 && this.attempts++ >= 30
						&& this.owner.teleportToEntity(this.target2)) {
					// attempts++ compares the old value, so the first try comes on the 31st far
					// tick. A failed teleport keeps the count climbing, so it retries every tick
					// after that.
					this.attempts = 0;
				}
			}
		} else {
			// waits, one tick at a time, until the current target passes the check
			if (this.target2 != null && !this.owner.isPlayerLookingAt((EntityPlayer) this.target2)) {
				return;
			}
		}
		super.tick();
	}

	static TeleportingMob getOwner(final PathWalker a) {
		return a.owner;
	}
}
