/*
 * Makes a mob chase and melee-hit its attack target. canUse needs a live target plus either a
 * navigator path to it or already being in reach; start hands that path to the navigator. tick
 * steers toward the target and attacks, and stop drops a spectator or creative player target and
 * clears the path. attackTimer and the stored target position persist across ticks to throttle
 * repathing.
 */
package unnamed;

public class ChaseGoal extends Goal 
{
	protected MobBase mob;
	
	World worldInfo;
	protected int cooldown;
	double speed;
	boolean pursue;
	NodePath path;
	private int attackTimer;
	private double targetX;
	private double targetY;
	private double targetZ;
	
	protected final int maxCooldown = 20;
	
	public ChaseGoal(MobBase mob, double moveSpeed, boolean pursue)
	{
		this.mob = mob;
		worldInfo = mob.world;
		this.speed = moveSpeed;
		this.pursue = pursue;
		this.setMutexBits(3);
	}
	
	@Override
	public boolean canUse()
	{
		Entity entityTarget = this.mob.getAttackTarget();
		if (entityTarget == null)
		{
			return false;
		}
		else if (!entityTarget.isAlive())
		{
			return false;
		}
		else
		{
			this.path = this.mob.getNavigator().getPathToEntity(entityTarget);
			
			if (path != null)
			{
				return true;
			}
			else
			{
				// With no path, the goal still starts if the target's feet are within the squared
				// reach.
				return this.getAttackReach(entityTarget) >= this.mob.getDistanceSq(entityTarget.posX, entityTarget.getBoundingBox().minY, entityTarget.posZ);
			}
		}
	}
	
	@Override
	public boolean canContinueToUse()
	{
		Entity entityTarget = this.mob.getAttackTarget();
		if (entityTarget == null)
		{
			return false;
		}
		else if (!entityTarget.isAlive())
		{
			return false;
		}
		else if (!this.pursue)
		{
			// Without pursue, the goal ends once the navigator runs out of path.
			return !this.mob.getNavigator().noPath();
		}
		else if (!this.mob.isWithinRange(new BlockPos2(entityTarget)))
		{
			return false;
		}
		else if (!(entityTarget instanceof EntityPlayer))
		{
			return true;
		}
		else if (((EntityPlayer)entityTarget).isSpectator())
		{
			return false;
		}
		else if (((EntityPlayer)entityTarget).isCreativeMode())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	public void start()
	{
		this.mob.getNavigator().setPath(this.path, this.speed);
		// Resetting to zero lets the first tick repath at once, since the timer drops to -1 before
		// the check.
		this.attackTimer = 0;
	}
	
	@Override
	public void stop()
	{
		Entity entityTarget = this.mob.getAttackTarget();
		
		if (entityTarget instanceof EntityPlayer && (((EntityPlayer)entityTarget).isSpectator() || ((EntityPlayer)entityTarget).isCreativeMode()))
		{
			this.mob.setAttackTarget((Entity)null);
		}
		
		this.mob.getNavigator().clearPath();
	}
	
	@Override
	public void tick()
	{
		Entity entityTarget = this.mob.getAttackTarget();
		this.mob.getLookHelper().lookAt(entityTarget, 30.0F, 30.0F);
		double distanceSq = this.mob.getDistanceSq(entityTarget.posX, entityTarget.getBoundingBox().minY, entityTarget.posZ); // squared distance between itself and victim.
		--this.attackTimer;
		// Stays true when pursuing, so pursuing mobs repath even without line of sight.
		boolean entitySeen = true;
		
		if (!this.pursue)
		{
			entitySeen = this.mob.getEntitySenses().canSee(entityTarget);
		}
		
		// repath when the target moved, no target position was stored yet, or by chance
		if (entitySeen && this.attackTimer <= 0
				&& (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D
					|| entityTarget.getDistanceSq(this.targetX, this.targetY, this.targetZ) >= 1.0D
					|| this.mob.getRandom().nextFloat() < 0.05F))
		{
			this.targetX = entityTarget.posX;
			this.targetY = entityTarget.getBoundingBox().minY;
			this.targetZ = entityTarget.posZ;
			// Base repath delay is 4 to 10 ticks.
			this.attackTimer = 4 + this.mob.getRandom().nextInt(7);
			
			for (int i = 0; i < 1; i++)
			{
				// Beyond 32 blocks (1024 squared) adds 10, beyond 16 (256) adds 5; e.g. distanceSq
				// 500 with base 6 gives 11. The loop runs once, so break only skips the else.
				if (distanceSq > 1024.0D)
				{
					this.attackTimer = this.attackTimer + 10;
					break;
				}
				else if (distanceSq > 256.0D)
				{
					this.attackTimer = this.attackTimer + 5;
				}
			}
			
			if (!this.mob.getNavigator().tryMoveTo(entityTarget, this.speed))
			{
				// A failed path request waits 15 more ticks before retrying.
				this.attackTimer = this.attackTimer + 15;
			}
		}
		
		// Cooldown runs down every tick, even out of reach, so a hit can land as soon as the
		// target is close.
		this.cooldown = Math.max(this.cooldown - 1, 0);
		this.attack(entityTarget, distanceSq);
		
	}
	
	protected void attack(Entity target, double dist)
	{		
		double reach = this.getAttackReach(target);
		if (dist > reach || this.cooldown > 0)
		{
			return;
		}
		
		this.cooldown = this.maxCooldown;
		this.mob.swingArm(EnumHand.MAIN_HAND);
		this.mob.attackEntity((Entity2) target);
		
	}
	
	protected double getAttackReach(Entity target)
	{
		// Reach is (2 × width)² plus the target's width, compared with squared distance; a
		// 0.6-wide mob hitting a 0.6-wide target gets 1.44 + 0.6 = 2.04.
		return mob.width * 2.0F * (mob.width * 2.0F) + target.width;
	}
}
