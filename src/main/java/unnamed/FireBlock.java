/*
 * Runs a fire block that burns on scheduled updates, keeping an age from 0 to 15 in its state plus
 * five side flags that record which neighbours can burn. Two identity maps, filled by
 * registerFireInfo through setFireInfo, drive the behaviour: one decides whether a block counts as
 * burnable and how strongly fire jumps into air next to it, and the other decides how likely
 * tryCatchFire is to consume that block. onBlockAdded schedules the first update, and each
 * updateTick reschedules itself before deciding whether the fire goes out, ages, consumes
 * neighbours or lights nearby air. neighborChanged and canPlaceBlockAt apply the same support
 * rule. The static initializer has to fill the string tables before the properties are created,
 * because every property name and the game rule key come from decryptString.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

/**
 * registerFireInfo writes into the maps of the Blocks.FIRE instance, while updateTick and the
 * lookups read the maps of this instance, so the two agree only when this object is Blocks.FIRE.
 */
public class FireBlock extends Block {
	/**
	 * created in the static initializer with the range 0 to 15. updateTick never raises it past
	 * 15, and it is the only value stored in metadata.
	 */
	public static final IntegerProperty age;
	/**
	 * set by getUpdatedState to whether the block at that side passes canCatchFire; the other four
	 * flags follow the same rule, and upper checks the block above.
	 */
	public static final BooleanProperty north;
	public static final BooleanProperty east;
	public static final BooleanProperty south;
	public static final BooleanProperty west;
	public static final BooleanProperty upper;
	/**
	 * keyed by Block identity and read only through getFlammability. A positive value makes
	 * canCatchFire true, and the largest value around an air block sets how easily fire spreads
	 * into that air.
	 */
	private final Map flammabilityMap = Maps.newIdentityHashMap();
	/**
	 * keyed by Block identity and read only through getEncouragement. tryCatchFire compares it
	 * against a roll of 300 or 250, so higher values make that block burn away sooner.
	 */
	private final Map encouragementMap = Maps.newIdentityHashMap();
	/**
	 * holds seven encoded entries, built once by the static initializer and indexed by
	 * decryptString.
	 */
	private static final String[] encryptedStrings;
	/**
	 * a cache with the same length as encryptedStrings; a slot stays null until decryptString
	 * first decodes that index.
	 */
	private static final String[] decryptedStrings;

	@Override
	public BlockState getUpdatedState(BlockState state, BlockAccess world, BlockPos pos) {
		// the flags are only computed when the block below neither has a solid top nor can burn,
		// which means the fire is held up by its side or top neighbours.
		if (!world.getBlockState(pos.down()).isTopSolid() && !Blocks.FIRE.canCatchFire(world, pos.down())) {
			return state.withProperty(north, this.canCatchFire(world, pos.north()))
					.withProperty(east, this.canCatchFire(world, pos.east()))
					.withProperty(south, this.canCatchFire(world, pos.south()))
					.withProperty(west, this.canCatchFire(world, pos.west()))
					.withProperty(upper, this.canCatchFire(world, pos.up()));
		}

		return this.getBlockState();
	}

	/**
	 * the default state starts at age 0 with all five side flags false.
	 */
	protected FireBlock() {
		super(BlockBehavior.FIRE_CUBE);
		this.setDefaultState(this.blockState.getBaseState().withProperty(age, 0).withProperty(north, false).withProperty(east, false).withProperty(south, false).withProperty(west, false).withProperty(upper, false));
		this.setTickRandomly(true);
	}

	/**
	 * the first number goes into flammabilityMap and the second into encouragementMap. It has to
	 * run after Blocks.FIRE and every listed block exist, and registering a block again replaces
	 * its earlier pair.
	 */
	public static void registerFireInfo() {
		Blocks.FIRE.setFireInfo(Blocks.PLANKS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.DOUBLE_WOODEN_SLAB, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.WOODEN_SLAB, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.OAK_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.SPRUCE_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.BIRCH_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.JUNGLE_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.DARK_OAK_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.ACACIA_FENCE_GATE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.OAK_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.SPRUCE_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.BIRCH_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.JUNGLE_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.DARK_OAK_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.ACACIA_FENCE, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.OAK_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.BIRCH_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.SPRUCE_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.JUNGLE_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.ACACIA_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.DARK_OAK_STAIRS, 5, 20);
		Blocks.FIRE.setFireInfo(Blocks.LOG, 5, 5);
		Blocks.FIRE.setFireInfo(Blocks.LOG2, 5, 5);
		// with encouragement 60, a leaves block beside the fire is picked by tryCatchFire when
		// nextInt(300) < 60, a 1 in 5 chance on each horizontal side per update in dry air.
		Blocks.FIRE.setFireInfo(Blocks.LEAVES, 30, 60);
		Blocks.FIRE.setFireInfo(Blocks.LEAVES2, 30, 60);
		Blocks.FIRE.setFireInfo(Blocks.BOOKSHELF, 30, 20);
		Blocks.FIRE.setFireInfo(Blocks.TNT, 15, 100);
		Blocks.FIRE.setFireInfo(Blocks.TALLGRASS, 60, 100);
		Blocks.FIRE.setFireInfo(Blocks.DOUBLE_PLANT, 60, 100);
		Blocks.FIRE.setFireInfo(Blocks.YELLOW_FLOWER, 60, 100);
		Blocks.FIRE.setFireInfo(Blocks.RED_FLOWER, 60, 100);
		Blocks.FIRE.setFireInfo(Blocks.DEADBUSH, 60, 100);
		Blocks.FIRE.setFireInfo(Blocks.WOOL, 30, 60);
		Blocks.FIRE.setFireInfo(Blocks.VINE, 15, 100);
		Blocks.FIRE.setFireInfo(Blocks.COAL_BLOCK, 5, 5);
		Blocks.FIRE.setFireInfo(Blocks.HAY_BLOCK, 60, 20);
		Blocks.FIRE.setFireInfo(Blocks.CARPET, 60, 20);
	}

	/**
	 * both maps are always written together, so any registered block has both values, and an
	 * unregistered block reads as 0 in both.
	 */
	public void setFireInfo(Block block, int flammability, int encouragement) {
		this.flammabilityMap.put(block, flammability);
		this.encouragementMap.put(block, encouragement);
	}

	@Override
	@Nullable
	public BoundingBox getTileEntity(BlockState state, BlockAccess world, BlockPos pos) {
		return NULL_AABB;
	}

	@Override
	public boolean isOpaqueCube(BlockState state) {
		return false;
	}

	@Override
	public boolean isFullCube(BlockState state) {
		return false;
	}

	@Override
	public int tickRate(Random random) {
		return 0;
	}

	/**
	 * updateTick and onBlockAdded add nextInt(10) to this, so the next scheduled update comes
	 * after a delay of 30 to 39.
	 */
	@Override
	public int getFireSpreadSpeed(World world) {
		return 30;
	}

	@Override
	public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
		// when the named game rule is false, the method returns before rescheduling, so the
		// scheduled update chain stops here.
		if (!world.getGameRules().getBoolean(decryptString(-32462, 20890))) {
			return;
		}

		// the same support test as neighborChanged: a solid top below, or at least one neighbour
		// that can burn.
		if (!this.canPlaceBlockAt(world, pos)) {
			world.setBlockToAir(pos);
		}

		Block below = world.getBlockState(pos.down()).getBlock();
		// fire on netherrack or magma, or on bedrock under the WorldProviderEnd provider, skips
		// the rain check and both burn-out checks below.
		boolean infinite = below == Blocks.NETHERRACK || below == Blocks.MAGMA;
		if (world.provider instanceof WorldProviderEnd && below == Blocks.BEDROCK) {
			infinite = true;
		}

		int currentAge = (Integer) state.getValue(age);
		// the put-out chance grows with age, from 0.2 at age 0 to 0.2 + 15 × 0.03 = 0.65 at age
		// 15. canDie only looks at rain on this column and its four horizontal neighbours.
		if (!infinite && world.isRaining() && this.canDie(world, pos) && random.nextFloat() < 0.2F + currentAge * 0.03F) {
			world.setBlockToAir(pos);
			return;
		}

		if (currentAge < 15) {
			// nextInt(3) / 2 is 1 only when the roll is 2, so age rises by one with a chance of 1
			// in 3. The check for currentAge < 15 keeps the result at 15 or below. currentAge
			// keeps the old value for the rest of the tick, while state carries the new age.
			state = state.withProperty(age, currentAge + random.nextInt(3) / 2);
			world.setBlockState(pos, state, 4);
		}

		// rescheduled before the burn-out checks, so an update is queued even when the fire is
		// removed just after this.
		world.scheduleUpdate(pos, this, this.getFireSpreadSpeed(world) + random.nextInt(10));
		if (!infinite) {
			// with no burnable neighbour, fire on a solid top lasts only while its age is 3 or
			// less. The method returns in both cases, so no spreading happens.
			if (!this.canNeighborCatchFire(world, pos)) {
				if (!world.getBlockState(pos.down()).isTopSolid() || currentAge > 3) {
					world.setBlockToAir(pos);
				}

				return;
			}

			// fully aged fire above a block that cannot burn goes out with a chance of 1 in 4 on
			// each update.
			if (!this.canCatchFire(world, pos.down()) && currentAge == 15 && random.nextInt(4) == 0) {
				world.setBlockToAir(pos);
				return;
			}
		}

		boolean humid = world.isBlockinHighHumidity(pos);
		int humidityBonus = 0;
		// lowering the bound makes tryCatchFire more likely to fire. For planks, with
		// encouragement 20, a side roll goes from 20/300 to 20/250.
		if (humid) {
			humidityBonus = -50;
		}

		// sides use a bound of 300 and up and down use 250, so blocks directly above and below are
		// consumed more often.
		this.tryCatchFire(world, pos.east(), 300 + humidityBonus, random, currentAge);
		this.tryCatchFire(world, pos.west(), 300 + humidityBonus, random, currentAge);
		this.tryCatchFire(world, pos.down(), 250 + humidityBonus, random, currentAge);
		this.tryCatchFire(world, pos.up(), 250 + humidityBonus, random, currentAge);
		this.tryCatchFire(world, pos.north(), 300 + humidityBonus, random, currentAge);
		this.tryCatchFire(world, pos.south(), 300 + humidityBonus, random, currentAge);

		// spread into the air blocks around, more likely sideways than far above
		for(int x = -1; x <= 1; ++x) {
			for(int z = -1; z <= 1; ++z) {
				for(int y = -1; y <= 4; ++y) {
					if (x != 0 || y != 0 || z != 0) {
						int chance = 100;
						// the bound stays 100 up to one above and then grows by 100 per level,
						// reaching 400 at four above, so distant air above catches less often.
						if (y > 1) {
							chance += (y - 1) * 100;
						}

						BlockPos target = pos.add(x, y, z);
						// returns 0 for any position that is not air, so this loop only lights
						// empty space.
						int encouragement = this.getNeighborEncouragement(world, target);
						if (encouragement > 0) {
							// for example, a best neighbour of 30 with a difficulty id of 2 at age
							// 0 gives (30 + 40 + 14) / 30 = 2. At age 15 the same case gives 84 /
							// 45 = 1, so older fire spreads less.
							int spread = (encouragement + 40 + world.getDifficulty().getId() * 7) / (currentAge + 30);
							if (humid) {
								spread /= 2;
							}

							// the spread > 0 check is needed because nextInt can return 0, and 0
							// <= 0 would otherwise light air with no real strength. Rain near the
							// target also blocks the spread.
							if (spread > 0 && random.nextInt(chance) <= spread && (!world.isRaining() || !this.canDie(world, target))) {
								// nextInt(5) / 4 is 1 only on a roll of 4, so new fire is one step
								// older than the source with a chance of 1 in 5, capped at 15.
								int newAge = currentAge + random.nextInt(5) / 4;
								if (newAge > 15) {
									newAge = 15;
								}

								world.setBlockState(target, state.withProperty(age, newAge), 3);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * ignores rain directly above or below and checks only this column and its four horizontal
	 * neighbours.
	 */
	protected boolean canDie(World world, BlockPos pos) {
		return world.isRainingAt(pos) || world.isRainingAt(pos.west()) || world.isRainingAt(pos.east()) || world.isRainingAt(pos.north()) || world.isRainingAt(pos.south());
	}

	@Override
	public boolean requiresUpdates() {
		return false;
	}

	/**
	 * an unregistered block gives 0, and since nextInt is never below 0, tryCatchFire then never
	 * triggers for it.
	 */
	private int getEncouragement(Block block) {
		Integer value = (Integer)this.encouragementMap.get(block);
		if (value == null) {
			return 0;
		}

		return value;
	}

	/**
	 * an unregistered block gives 0, which makes canCatchFire false and adds nothing to neighbour
	 * spread.
	 */
	private int getFlammability(Block block) {
		Integer value = (Integer)this.flammabilityMap.get(block);
		if (value == null) {
			return 0;
		}

		return value;
	}

	/**
	 * chance is the exclusive bound of the roll. Once the roll passes, the block is always
	 * replaced, either by young fire or by air.
	 */
	private void tryCatchFire(World world, BlockPos pos, int chance, Random random, int currentAge) {
		int encouragement = this.getEncouragement(world.getBlockState(pos).getBlock());
		if (random.nextInt(chance) < encouragement) {
			// captured before the position is overwritten, so the TNT checks below still see the
			// block that was burned.
			BlockState target = world.getBlockState(pos);
			// the fire chance is 5 / (currentAge + 10), which is 1 in 2 at age 0 and 1 in 5 at age
			// 15. Rain at the target always leaves air instead.
			if (random.nextInt(currentAge + 10) < 5 && !world.isRainingAt(pos)) {
				int newAge = currentAge + random.nextInt(5) / 4;
				if (newAge > 15) {
					newAge = 15;
				}

				world.setBlockState(pos, this.getBlockState().withProperty(age, newAge), 3);
			} else {
				world.setBlockToAir(pos);
			}

			Block block = target.getBlock();
			// the TNT callback runs on the old state with POWERED set to true, after the position
			// has already been replaced. Because block holds one value, at most one of these
			// branches runs.
			if (block == Blocks.TNT) {
				Blocks.TNT.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			}

			if (block == Blocks.TNT_VARIANT_1) {
				Blocks.TNT_VARIANT_1.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			} else if (block == Blocks.TNT_VARIANT_2) {
				Blocks.TNT_VARIANT_2.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			} else if (block == Blocks.TNT_VARIANT_3) {
				Blocks.TNT_VARIANT_3.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			} else if (block == Blocks.TNT_VARIANT_4) {
				Blocks.TNT_VARIANT_4.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			} else if (block == Blocks.TNT_VARIANT_5) {
				Blocks.TNT_VARIANT_5.onBlockDestroyedByPlayer(world, pos, target.withProperty(PoweredBlock.POWERED, true));
			}
		}
	}

	/**
	 * returns at the first direction whose block passes canCatchFire, and returns false only after
	 * every Direction value fails.
	 */
	private boolean canNeighborCatchFire(World world, BlockPos pos) {
		for(Direction direction : Direction.values()) {
			if (this.canCatchFire(world, pos.offset(direction))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * despite its name, this reads flammabilityMap. It gives the largest flammability among the
	 * blocks around an air position.
	 */
	private int getNeighborEncouragement(World world, BlockPos pos) {
		if (!world.isAirBlock(pos)) {
			return 0;
		}

		int max = 0;
		for(Direction direction : Direction.values()) {
			max = Math.max(this.getFlammability(world.getBlockState(pos.offset(direction)).getBlock()), max);
		}

		return max;
	}

	@Override
	public boolean isCollidable() {
		return false;
	}

	/**
	 * public so other code can call it through Blocks.FIRE. It is true only for blocks registered
	 * with a positive first value in setFireInfo.
	 */
	public boolean canCatchFire(BlockAccess world, BlockPos pos) {
		return this.getFlammability(world.getBlockState(pos).getBlock()) > 0;
	}

	@Override
	public boolean canPlaceBlockAt(World world, BlockPos pos) {
		// fire stands either on a solid top or beside something that can burn; updateTick,
		// neighborChanged and onBlockAdded check the same pair.
		return world.getBlockState(pos.down()).isTopSolid() || this.canNeighborCatchFire(world, pos);
	}

	@Override
	public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block block, BlockPos2 fromPos) {
		// removes the fire as soon as a neighbour change leaves it without support.
		if (!world.getBlockState(pos.down()).isTopSolid() && !this.canNeighborCatchFire(world, pos)) {
			world.setBlockToAir(pos);
		}
	}

	@Override
	public void onBlockAdded(World world, BlockPos pos, BlockState state) {
		// a portal spawn is attempted only when the dimension id is 0 or less. When it succeeds
		// nothing else happens; otherwise the fire is either removed for lacking support or gets
		// its first scheduled update, which starts the updateTick chain.
		if (world.provider.getDimensionType().getId() > 0 || !Blocks.PORTAL.trySpawnPortal(world, pos)) {
			if (!world.getBlockState(pos.down()).isTopSolid() && !this.canNeighborCatchFire(world, pos)) {
				world.setBlockToAir(pos);
			} else {
				world.scheduleUpdate(pos, this, this.getFireSpreadSpeed(world) + world.rand.nextInt(10));
			}
		}
	}

	@Override
	public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random random) {
		if (random.nextInt(24) == 0) {
			// runs on 1 in 24 calls, with a volume from 1.0 to 2.0 and a pitch from 0.3 to 1.0.
			world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, SoundEvents.BLOCK_FIRE_AMBIENT, SoundCategory.BLOCKS, 1.0F + random.nextFloat(), random.nextFloat() * 0.7F + 0.3F, false);
		}

		// uses the same hanging test as getUpdatedState. Each face that can burn gets two smoke
		// particles inside a band about 0.1 thick against that face.
		if (!world.getBlockState(pos.down()).isTopSolid() && !Blocks.FIRE.canCatchFire(world, pos.down())) {
			if (Blocks.FIRE.canCatchFire(world, pos.west())) {
				for(int i = 0; i < 2; ++i) {
					double x = pos.getX() + random.nextDouble() * 0.10000000149011612;
					double y = pos.getY() + random.nextDouble();
					double z = pos.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}

			if (Blocks.FIRE.canCatchFire(world, pos.east())) {
				for(int i = 0; i < 2; ++i) {
					double x = pos.getX() + 1 - random.nextDouble() * 0.10000000149011612;
					double y = pos.getY() + random.nextDouble();
					double z = pos.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}

			if (Blocks.FIRE.canCatchFire(world, pos.north())) {
				for(int i = 0; i < 2; ++i) {
					double x = pos.getX() + random.nextDouble();
					double y = pos.getY() + random.nextDouble();
					double z = pos.getZ() + random.nextDouble() * 0.10000000149011612;
					world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}

			if (Blocks.FIRE.canCatchFire(world, pos.south())) {
				for(int i = 0; i < 2; ++i) {
					double x = pos.getX() + random.nextDouble();
					double y = pos.getY() + random.nextDouble();
					double z = pos.getZ() + 1 - random.nextDouble() * 0.10000000149011612;
					world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}

			if (Blocks.FIRE.canCatchFire(world, pos.up())) {
				for(int i = 0; i < 2; ++i) {
					double x = pos.getX() + random.nextDouble();
					double y = pos.getY() + 1 - random.nextDouble() * 0.10000000149011612;
					double z = pos.getZ() + random.nextDouble();
					world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
				}
			}
		} else {
			// a fire held up from below instead gets three particles spread over the upper half of
			// its block space.
			for(int i = 0; i < 3; ++i) {
				double x = pos.getX() + random.nextDouble();
				double y = pos.getY() + random.nextDouble() * 0.5 + 0.5;
				double z = pos.getZ() + random.nextDouble();
				world.spawnParticle(ParticleType.SMOKE_LARGE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
			}
		}
	}

	@Override
	public ColorPalette getMapColor(BlockState state, BlockAccess world, BlockPos pos) {
		return ColorPalette.COLOR_4;
	}

	@Override
	public BlockRenderLayer getRenderLayer() {
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * only the age goes into metadata, and the five side flags are not encoded.
	 */
	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getBlockState().withProperty(age, meta);
	}

	@Override
	public int getMetaFromState(BlockState state) {
		// the age range 0 to 15 fits in four bits of metadata.
		return (Integer)state.getValue(age);
	}

	@Override
	protected BlockStateContainer createBlockState() {
		// every property passed to withProperty in this class has to be listed here.
		return new BlockStateContainer(this, new Property[]{age, north, east, south, west, upper});
	}

	@Override
	public BlockFaceShape getBlockFaceShape(ItemInventory world, BlockState state, BlockPos2 pos, Direction2 face) {
		return BlockFaceShape.UNDEFINED;
	}

	/**
	 * id is mapped to a slot with (id ^ 0xffff8131) & 0xffff, and the slot must fall in 0 to 6 to
	 * index the seven entries. The decoded result is cached, so later calls with the same slot
	 * skip the work.
	 */
	private static String decryptString(int id, int seed) {
		int index = (id ^ 0xffff8131) & 0xffff;
		if (decryptedStrings[index] == null) {
			char[] cs = encryptedStrings[index].toCharArray();
			int shift;
			// the low byte of the first stored char picks one shift value from this 256-case
			// table.
			switch(cs[0] & 0xff) {
			case 0: shift = 21; break;
			case 1: shift = 70; break;
			case 2: shift = 111; break;
			case 3: shift = 183; break;
			case 4: shift = 204; break;
			case 5: shift = 169; break;
			case 6: shift = 143; break;
			case 7: shift = 181; break;
			case 8: shift = 223; break;
			case 9: shift = 41; break;
			case 10: shift = 79; break;
			case 11: shift = 96; break;
			case 12: shift = 193; break;
			case 13: shift = 142; break;
			case 14: shift = 118; break;
			case 15: shift = 233; break;
			case 16: shift = 78; break;
			case 17: shift = 109; break;
			case 18: shift = 44; break;
			case 19: shift = 116; break;
			case 20: shift = 32; break;
			case 21: shift = 54; break;
			case 22: shift = 136; break;
			case 23: shift = 144; break;
			case 24: shift = 238; break;
			case 25: shift = 18; break;
			case 26: shift = 11; break;
			case 27: shift = 244; break;
			case 28: shift = 110; break;
			case 29: shift = 148; break;
			case 30: shift = 231; break;
			case 31: shift = 23; break;
			case 32: shift = 53; break;
			case 33: shift = 213; break;
			case 34: shift = 133; break;
			case 35: shift = 93; break;
			case 36: shift = 91; break;
			case 37: shift = 0; break;
			case 38: shift = 141; break;
			case 39: shift = 77; break;
			case 40: shift = 165; break;
			case 41: shift = 119; break;
			case 42: shift = 20; break;
			case 43: shift = 127; break;
			case 44: shift = 180; break;
			case 45: shift = 218; break;
			case 46: shift = 105; break;
			case 47: shift = 67; break;
			case 48: shift = 246; break;
			case 49: shift = 2; break;
			case 50: shift = 45; break;
			case 51: shift = 14; break;
			case 52: shift = 35; break;
			case 53: shift = 152; break;
			case 54: shift = 214; break;
			case 55: shift = 107; break;
			case 56: shift = 251; break;
			case 57: shift = 126; break;
			case 58: shift = 61; break;
			case 59: shift = 172; break;
			case 60: shift = 247; break;
			case 61: shift = 28; break;
			case 62: shift = 6; break;
			case 63: shift = 151; break;
			case 64: shift = 122; break;
			case 65: shift = 97; break;
			case 66: shift = 138; break;
			case 67: shift = 22; break;
			case 68: shift = 128; break;
			case 69: shift = 130; break;
			case 70: shift = 157; break;
			case 71: shift = 228; break;
			case 72: shift = 200; break;
			case 73: shift = 16; break;
			case 74: shift = 177; break;
			case 75: shift = 25; break;
			case 76: shift = 253; break;
			case 77: shift = 84; break;
			case 78: shift = 164; break;
			case 79: shift = 179; break;
			case 80: shift = 80; break;
			case 81: shift = 224; break;
			case 82: shift = 104; break;
			case 83: shift = 43; break;
			case 84: shift = 101; break;
			case 85: shift = 63; break;
			case 86: shift = 248; break;
			case 87: shift = 210; break;
			case 88: shift = 3; break;
			case 89: shift = 17; break;
			case 90: shift = 140; break;
			case 91: shift = 239; break;
			case 92: shift = 15; break;
			case 93: shift = 146; break;
			case 94: shift = 29; break;
			case 95: shift = 245; break;
			case 96: shift = 112; break;
			case 97: shift = 69; break;
			case 98: shift = 230; break;
			case 99: shift = 237; break;
			case 100: shift = 134; break;
			case 101: shift = 64; break;
			case 102: shift = 176; break;
			case 103: shift = 85; break;
			case 104: shift = 139; break;
			case 105: shift = 159; break;
			case 106: shift = 7; break;
			case 107: shift = 154; break;
			case 108: shift = 185; break;
			case 109: shift = 153; break;
			case 110: shift = 95; break;
			case 111: shift = 114; break;
			case 112: shift = 215; break;
			case 113: shift = 65; break;
			case 114: shift = 98; break;
			case 115: shift = 131; break;
			case 116: shift = 166; break;
			case 117: shift = 205; break;
			case 118: shift = 103; break;
			case 119: shift = 240; break;
			case 120: shift = 113; break;
			case 121: shift = 68; break;
			case 122: shift = 174; break;
			case 123: shift = 132; break;
			case 124: shift = 170; break;
			case 125: shift = 198; break;
			case 126: shift = 197; break;
			case 127: shift = 175; break;
			case 128: shift = 38; break;
			case 129: shift = 216; break;
			case 130: shift = 56; break;
			case 131: shift = 57; break;
			case 132: shift = 33; break;
			case 133: shift = 160; break;
			case 134: shift = 100; break;
			case 135: shift = 50; break;
			case 136: shift = 24; break;
			case 137: shift = 52; break;
			case 138: shift = 30; break;
			case 139: shift = 156; break;
			case 140: shift = 76; break;
			case 141: shift = 46; break;
			case 142: shift = 58; break;
			case 143: shift = 87; break;
			case 144: shift = 191; break;
			case 145: shift = 241; break;
			case 146: shift = 206; break;
			case 147: shift = 75; break;
			case 148: shift = 208; break;
			case 149: shift = 42; break;
			case 150: shift = 203; break;
			case 151: shift = 171; break;
			case 152: shift = 196; break;
			case 153: shift = 252; break;
			case 154: shift = 115; break;
			case 155: shift = 51; break;
			case 156: shift = 186; break;
			case 157: shift = 232; break;
			case 158: shift = 222; break;
			case 159: shift = 195; break;
			case 160: shift = 167; break;
			case 161: shift = 194; break;
			case 162: shift = 108; break;
			case 163: shift = 137; break;
			case 164: shift = 188; break;
			case 165: shift = 168; break;
			case 166: shift = 9; break;
			case 167: shift = 60; break;
			case 168: shift = 66; break;
			case 169: shift = 220; break;
			case 170: shift = 19; break;
			case 171: shift = 124; break;
			case 172: shift = 55; break;
			case 173: shift = 207; break;
			case 174: shift = 5; break;
			case 175: shift = 106; break;
			case 176: shift = 47; break;
			case 177: shift = 102; break;
			case 178: shift = 227; break;
			case 179: shift = 1; break;
			case 180: shift = 182; break;
			case 181: shift = 121; break;
			case 182: shift = 189; break;
			case 183: shift = 40; break;
			case 184: shift = 219; break;
			case 185: shift = 117; break;
			case 186: shift = 89; break;
			case 187: shift = 4; break;
			case 188: shift = 254; break;
			case 189: shift = 88; break;
			case 190: shift = 250; break;
			case 191: shift = 31; break;
			case 192: shift = 199; break;
			case 193: shift = 10; break;
			case 194: shift = 145; break;
			case 195: shift = 234; break;
			case 196: shift = 190; break;
			case 197: shift = 150; break;
			case 198: shift = 202; break;
			case 199: shift = 173; break;
			case 200: shift = 39; break;
			case 201: shift = 72; break;
			case 202: shift = 86; break;
			case 203: shift = 155; break;
			case 204: shift = 184; break;
			case 205: shift = 34; break;
			case 206: shift = 94; break;
			case 207: shift = 201; break;
			case 208: shift = 243; break;
			case 209: shift = 26; break;
			case 210: shift = 129; break;
			case 211: shift = 235; break;
			case 212: shift = 37; break;
			case 213: shift = 249; break;
			case 214: shift = 217; break;
			case 215: shift = 74; break;
			case 216: shift = 13; break;
			case 217: shift = 212; break;
			case 218: shift = 120; break;
			case 219: shift = 225; break;
			case 220: shift = 123; break;
			case 221: shift = 229; break;
			case 222: shift = 162; break;
			case 223: shift = 36; break;
			case 224: shift = 71; break;
			case 225: shift = 81; break;
			case 226: shift = 161; break;
			case 227: shift = 255; break;
			case 228: shift = 92; break;
			case 229: shift = 27; break;
			case 230: shift = 49; break;
			case 231: shift = 99; break;
			case 232: shift = 8; break;
			case 233: shift = 90; break;
			case 234: shift = 12; break;
			case 235: shift = 192; break;
			case 236: shift = 73; break;
			case 237: shift = 209; break;
			case 238: shift = 82; break;
			case 239: shift = 242; break;
			case 240: shift = 149; break;
			case 241: shift = 125; break;
			case 242: shift = 62; break;
			case 243: shift = 163; break;
			case 244: shift = 83; break;
			case 245: shift = 211; break;
			case 246: shift = 48; break;
			case 247: shift = 158; break;
			case 248: shift = 236; break;
			case 249: shift = 59; break;
			case 250: shift = 147; break;
			case 251: shift = 221; break;
			case 252: shift = 226; break;
			case 253: shift = 187; break;
			case 254: shift = 135; break;
			default: shift = 178;
			}

			// both keys subtract the shift from one byte of seed and wrap into 0 to 255. For
			// example, a seed low byte of 10 with a shift of 21 gives 10 − 21 = −11, which becomes
			// 245.
			int evenKey = (seed & 0xff) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((seed & 0xffff) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// even and odd positions each use their own running key. After each char, its key is
			// rotated right by 3 within 8 bits and mixed with the char just produced, so every
			// output depends on the chars before it on the same parity.
			for(int i = 0; i < cs.length; ++i) {
				if (i % 2 == 0) {
					cs[i] = (char)(cs[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cs[i]) & 0xff;
				} else {
					cs[i] = (char)(cs[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cs[i]) & 0xff;
				}
			}

			// the interned result fills the cache slot, so each index is decoded at most once.
			decryptedStrings[index] = new String(cs).intern();
		}

		return decryptedStrings[index];
	}

	static {
		// fills the seven-slot table from two data parts. Each part is read as chunks whose length
		// comes from the char just before the chunk, and the first chunk's length is preset to 4
		// for the first part and 5 for the second.
		String[] strings = new String[7];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = 4;
		int offset = -1;
		int key = 74;
		boolean lastPart = false;

		// the table is stored in two parts of length-prefixed chunks
		while(true) {
			++offset;
			char[] cs = data.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch(index % 7) {
				case 0:
					mask = 92;
					break;
				case 1:
					mask = 33;
					break;
				case 2:
					mask = 104;
					break;
				case 3:
					mask = 44;
					break;
				case 4:
					mask = 3;
					break;
				case 5:
					mask = 5;
					break;
				default:
					mask = 57;
				}

				// each char is XORed with the part's key combined with one of seven masks, chosen
				// by the char's position modulo 7.
				cs[index] = (char)(cs[index] ^ (key ^ mask));
				++index;
			} while(index < cs.length);

			strings[count++] = new String(cs).intern();
			offset += chunkLength;
			// while data remains, the char right after this chunk gives the next chunk's length,
			// and the loop reads again from there.
			if (offset < dataLength) {
				chunkLength = data.charAt(offset);
				continue;
			}

			// after the first part runs out, the second part starts with its own key of 49.
			// Running out of the second part ends the loop.
			if (lastPart) {
				break;
			}

			data = "";
			dataLength = "".length();
			chunkLength = 5;
			offset = -1;
			key = 49;
			lastPart = true;
		}

		// both tables must be assigned before the first decryptString call below, which is why the
		// properties are created last.
		encryptedStrings = strings;
		decryptedStrings = new String[7];
		age = IntegerProperty.create(decryptString(-32457, -5110), 0, 15);
		north = BooleanProperty.create(decryptString(-32461, 22358));
		east = BooleanProperty.create(decryptString(-32464, 25081));
		south = BooleanProperty.create(decryptString(-32460, -23786));
		west = BooleanProperty.create(decryptString(-32463, 5774));
		upper = BooleanProperty.create(decryptString(-32459, 21177));
	}
}
