/*
 * Goal that, once a player is within 10 blocks of its owner, saddles the owner, sets its age to 0
 * and adds a SpawnEvent entity at its position. It then links a rider to the owner and spawns
 * extra mounts, each with its own rider. spawnRider gives each rider hay boots, then enchants its
 * held item and boots at a level scaled by the local difficulty.
 */
package unnamed;

public class MountSpawnGoal extends Goal
{
	private final Mob3 owner;

	public MountSpawnGoal(Mob3 owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean canUse()
	{
		return this.owner.world.isPlayerWithin(this.owner.x, this.owner.y, this.owner.z, 10.0D);
	}

	@Override
	public void tick()
	{
		boolean active = Flags.isActive();
		Context3 difficulty = this.owner.world.getDifficulty(new BlockPos2(this.owner));
		this.owner.setNoAi(false);
		this.owner.setSaddled(true);
		this.owner.setAge(0);
		this.owner.world.addEntity(new SpawnEvent(this.owner.world, this.owner.x, this.owner.y, this.owner.z, true));
		FlyingMob ownerRider = this.spawnRider(difficulty, this.owner);
		ownerRider.setRider(this.owner);
		int count = 0;

		// Runs three times when Flags.isActive() is true; otherwise the break after the first pass
		// leaves a single extra mount.
		while (count < 3)
		{
			Animal mount = this.spawnEntity(difficulty);
			FlyingMob rider = this.spawnRider(difficulty, mount);
			rider.setRider(mount);
			// Gaussian horizontal velocity with a standard deviation of 0.5 scatters the mounts
			// away from the spawn point they all share with the owner.
			mount.setVelocity(this.owner.getRandom().nextGaussian() * 0.5D, 0.0D, this.owner.getRandom().nextGaussian() * 0.5D);
			++count;
			if (!active)
			{
				break;
			}
		}

	}

	/**
	 * Each mount is a new Mob3 at the owner's position, initialised with the difficulty before
	 * finalizeSpawn and then spawned into the world.
	 */
	private Animal spawnEntity(Context3 difficulty)
	{
		Mob3 mount = new Mob3(this.owner.world);
		mount.initialize(difficulty, null);
		mount.setPosition(this.owner.x, this.owner.y, this.owner.z);
		mount.timer = 60;
		mount.finalizeSpawn();
		mount.setSaddled(true);
		mount.setAge(0);
		mount.world.spawn(mount);
		return mount;
	}

	private FlyingMob spawnRider(Context3 difficulty, Animal mount)
	{
		FlyingMob rider = new FlyingMob(mount.world);
		rider.initialize(difficulty, null);
		rider.setPosition(mount.x, mount.y, mount.z);
		boolean bypass = Flags.isBypassed();
		rider.timer = 60;
		rider.finalizeSpawn();
		// State 0 gives hay boots, state 1 enchants the hand and boot items and spawns the rider,
		// and state 2 returns it; a rider already wearing boots starts at state 1 and keeps them.
		int state;

		if (bypass)
		{
			state = 2;
		}
		else if (!rider.getItemBySlot(EquipmentSlot.FEET).isEmpty())
		{
			state = 1;
		}
		else
		{
			state = 0;
		}

		while (true)
		{
			switch (state)
			{
				case 0:
					rider.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.HAY));
					state = 1;
					continue;
				case 1:
					// The enchant level is 5 plus the difficulty factor times a random 0 to 17,
					// truncated; with a factor of 0.5 and a roll of 10 it is 10.
					rider.setItemSlot(EquipmentSlot.MAINHAND, EnchantmentHelper.enchantRandomly(rider.getRandom(), rider.getMainHandItem(), (int)(5.0F + difficulty.getFactor() * (float)rider.getRandom().nextInt(18)), false));
					rider.setItemSlot(EquipmentSlot.FEET, EnchantmentHelper.enchantRandomly(rider.getRandom(), rider.getItemBySlot(EquipmentSlot.FEET), (int)(5.0F + difficulty.getFactor() * (float)rider.getRandom().nextInt(18)), false));
					rider.world.spawn(rider);
					state = 2;
					continue;
				default:
					if (!bypass)
					{
						return rider;
					}

					state = 0;
					continue;
			}
		}
	}
}
