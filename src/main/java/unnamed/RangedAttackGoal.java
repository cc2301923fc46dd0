/*
 * Drives a hostile mob against its current target. Within 2 blocks it strikes on a 20-tick
 * cooldown while moving toward the target. Inside follow range it fires projectile volleys.
 * Farther out it stops navigating and moves straight toward the target. canUse needs a live
 * target, start resets the volley count, and stop clears the attacking state; cooldown drops once
 * per tick and gates both attacks.
 */
package unnamed;

public class RangedAttackGoal extends Goal {
	private final AngryMob owner;
	private int attackTime;
	private int cooldown;

	public RangedAttackGoal(AngryMob mob) {
		this.owner = mob;
		this.setFlags(3);
	}

	@Override
	public boolean canUse() {
		boolean alternate = RuntimeFlags.alternate();
		Entity target = this.owner.getTarget();
		if (target == null) {
			return false;
		}
		return target.isAlive();
	}

	@Override
	public void start() {
		this.attackTime = 0;
	}

	@Override
	public void stop() {
		this.owner.setAttacking(false);
	}

	@Override
	public void tick() {
		--this.cooldown;
		boolean alternate = RuntimeFlags.alternate();
		Entity livingentity = this.owner.getTarget();
		double d1 = this.owner
				.getDistanceSq(livingentity);
		// 4.0 is a squared distance, so melee covers 2 blocks.
		if (!alternate && d1 < 4.0D) {
			if (this.cooldown <= 0) {
				this.cooldown = 20;
				this.owner.attackEntity((Entity2) livingentity);
			}

			this.owner.getMoveControl().setWantedPosition(livingentity.posX, livingentity.posY, livingentity.posZ, 1.0D);
		} else if (alternate || d1 < getShotSpeed() * getShotSpeed()) {
			Entity aimOrigin = livingentity;
			if (alternate && !(d1 < 4.0D)) {
				this.owner.getNavigation().stop();
				aimOrigin = this.owner;
			}

			double d6 = aimOrigin.posX - this.owner.posX;
			// Aims from the owner's vertical middle to the middle of the target's bounding box.
			double d7 = livingentity.getBoundingBox().minY + livingentity.height / 2.0F - (this.owner.posY
					+ this.owner.height / 2.0F);
			double d8 = livingentity.posZ - this.owner.posZ;
			if (alternate) {
				this.owner.getLookControl().setLookAt(livingentity, 10.0F, 10.0F);
				// this path resets the cooldown and the attack count
				if (this.attackTime <= 1) {
					this.cooldown = 6;
				}
				while (true) {
					this.cooldown = 100;
					this.attackTime = 0;
					this.cooldown = 6;
					break;
				}
			}

			// Volley trace: attackTime 1 arms for 60 ticks with no shot, 2 to 4 each fire with
			// 6-tick gaps, and 5 rests for 100 ticks and resets, giving three shots.
			if (this.cooldown <= 0) {
				++this.attackTime;
				if (this.attackTime == 1) {
					this.cooldown = 60;
					this.owner.setAttacking(true);
				} else if (this.attackTime <= 4) {
					this.cooldown = 6;
				} else {
					this.cooldown = 100;
					this.attackTime = 0;
					this.owner.setAttacking(false);
				}

				if (this.attackTime > 1) {
					// f is half the distance, so at 16 blocks the X and Z aim scatter with
					// Gaussian deviation 8.
					float f = MathUtil2.sqrt(MathUtil2.abs((float) d1)) * 0.5F;
					this.owner.world.playEvent(null, 1018, new BlockPos2((int) this.owner.posX,
							(int) this.owner.posY, (int) this.owner.posZ), 0);

					for (int i = 0; i < 1; ++i) {
						Boat fireballentity = new Boat(this.owner.world, this.owner,
								d6 + this.owner.getRandom().nextGaussian() * (double) f, d7,
								d8 + this.owner.getRandom().nextGaussian() * (double) f);
						// Spawn height is half a block above the owner's middle.
						fireballentity.posY = this.owner.posY + this.owner.height / 2.0F + 0.5D;
						this.owner.world.addEntity(fireballentity);
					}
				}
			}

			this.owner.getLookControl().setLookAt(livingentity, 10.0F, 10.0F);
		} else {
			this.owner.getNavigation().stop();
			this.owner.getMoveControl().setWantedPosition(livingentity.posX, livingentity.posY, livingentity.posZ, 1.0D);
		}

		super.tick();
	}

	/**
	 * Reads the follow-range attribute; in strict mode a missing attribute falls back to 16.
	 */
	private double getShotSpeed() {
		PlayerTracker iattributeinstance = this.owner.getAttribute(Attributes2.FOLLOW_RANGE);
		if (RuntimeFlags.strict() && iattributeinstance == null) {
			return (double) 16;
		}
		return iattributeinstance.getValue();
	}
}
