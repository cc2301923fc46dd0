/*
 * A block that turns into a primed TNT entity when ignited. Redstone power seen on a tick or
 * neighbour change, use of flint and steel or a fire charge, and a burning arrow each reach
 * activate, which spawns the entity only when the given state has POWERED set, and the caller then
 * removes the block. An explosion instead spawns primed TNT with a shortened random fuse. When
 * Flags.isDisabled returns true, several of these paths behave differently.
 */
package unnamed;

public class PoweredBlock extends Block {
public static final BooleanProperty POWERED;

public PoweredBlock() {
	super(BlockBehavior.SNOW_LAYER);
	setDefaultState(GameClock.getBaseState().withProperty(POWERED, Boolean.valueOf(false)));
	setCreativeTab(CreativeTabs.BLOCKS);
}

@Override
public void updateTick(World world, BlockPos2 pos, BlockState state) {
	boolean q;
	
	q = Flags.isDisabled();
	
	// The parent tick runs first, so its work happens even when the power check below returns
	// early.
	super.updateTick(world, pos, state);
	
	boolean powered = world.isPowered(pos);
	if ((q) || (!powered)) {
		return;
	}
	// onPlaced passes no igniter, so power-triggered TNT has no entity credited for it.
	onPlaced(world, pos, state.withProperty(POWERED, Boolean.valueOf(true)));
	
	world.removeBlock(pos);
}

@Override
public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighborBlock, BlockPos2 fromPos) {
	boolean q;
	
	q = Flags.isDisabled();
	boolean powered = world.isPowered(pos);
	if ((q) || (!powered)) {
		return;
	}
	onPlaced(world, pos, state.withProperty(POWERED, Boolean.valueOf(true)));
	
	world.removeBlock(pos);
}

@Override
public void dropItems(World world, BlockPos2 pos, Explosion explosion) {
	int y;
	
	if (world.isRemote) {
		return;
	}
	// The entity is centred on the block in X and Z but stands on the block's bottom face in Y,
	// and the explosion's source is credited as the igniter.
	PrimedTnt tnt = new PrimedTnt(world, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, explosion.getSource());
	// random fuse between 1/8 and 3/8 of the default fuse
	y=world.random.nextInt(tnt.getFuse() / 4) + tnt.getFuse() / 8;
	
	tnt.setFuse((short) y);
	
	world.spawnEntity(tnt);
}

@Override
public void onPlaced(World world, BlockPos2 pos, BlockState state) {
	activate(world, pos, state, null);
}

/**
 * POWERED on the passed state decides whether anything spawns, which is why callers set it to true
 * first.
 */
public void activate(World world, BlockPos2 pos, BlockState state, Entity igniter) {
	boolean q;
	boolean v;
	
	q=Flags.isDisabled();
	v=world.isRemote;
	
	// When the flag is set, both the remote check and the POWERED check are skipped, and v keeps
	// the value of world.isRemote.
	if (!q) {
		if (v) {
			return;
		}
		v = state.getValue(POWERED);
	}
	
	if (v) {
		PrimedTnt tnt = new PrimedTnt(world, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, igniter);
		world.spawnEntity(tnt);
		

		world.playSound(null, tnt.posX, tnt.posY, tnt.posZ, SoundEvents.FUSE, SoundCategory.BLOCKS, 1.0F, 1.0F);
	}
}

@Override
public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand,
		Direction2 facing, float hitX, float hitY, float hitZ) {
	ItemStack stack = player.getHeldItem(hand);
	boolean q;
	
	q=Flags.isDisabled();
	
	if (q) {
		if (stack.getItem() == Items.FLINT_AND_STEEL) {
			stack.damageItem(1, player);
		}
		// Under the flag the block is left in place, and the result depends only on creative mode.
		return player.isCreativeMode();
	}
	
	if (!stack.isEmpty() && (stack.getItem() == Items.FLINT_AND_STEEL || stack.getItem() == Items.FIRE_CHARGE)) {
		activate(world, pos, state.withProperty(POWERED, Boolean.valueOf(true)), player);
		// The block is replaced by air right after the TNT spawns, so it cannot be lit a second
		// time.
		world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3 | 8);
		
		// Flint and steel returns here after taking damage, so only a fire charge is consumed, and
		// only outside creative mode.
		if (stack.getItem() == Items.FLINT_AND_STEEL) {
			stack.damageItem(1, player);
			
			return true;
		}
		if (!player.isCreativeMode()) {
			stack.shrink(1);
		}
		return true;
	}
	
	return super.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
}

@Override
public void onEntityCollision(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
	boolean q;
	boolean v;
	
	q = Flags.isDisabled();
	v = world.isRemote;
	
	if (!q) {
		if (v) {
			return;
		}
		v = entity instanceof ArrowEntity;
	}
	if (!v) {
		return;
	}
	ArrowEntity arrow = (ArrowEntity) entity;
	
	if (arrow.isBurning()) {
		// The state is read again from the world rather than using the parameter, and POWERED is
		// forced on so that activate spawns the entity.
		state = world.getBlockState(pos).withProperty(POWERED, Boolean.valueOf(true));
		Entity shooter;
		
		// The shooter is credited only when it is an Entity. Otherwise the TNT has no igniter.
		if ((q) || (arrow.shootingEntity instanceof Entity)) {
			shooter = (Entity) arrow.shootingEntity;
		}
		else
			shooter = null;
		activate(world, pos, state, shooter);
		world.removeBlock(pos);
	}
}

@Override
public boolean canDropFromExplosion(Explosion explosion) {
	// Exploding this block never drops the block as an item.
	return false;
}

@Override
public BlockState getStateFromMeta(int meta) {
	// Only the lowest bit is read, so meta 3 gives powered and meta 2 gives unpowered.
	return getDefaultState().withProperty(POWERED, Boolean.valueOf((meta & 1) > 0));
}

@Override
public int getMetaFromState(BlockState state) {
	return state.getValue(POWERED).booleanValue() ? 1 : 0;
}

@Override
protected BlockStateContainer createBlockState() {
	// POWERED is the only property, so the states map one-to-one to meta values 0 and 1.
	return new BlockStateContainer(this, new NameLookup[] { POWERED });
}


static {
	String name;
	int length;
	char[] cArr;
	int I;
	char ch;
	int i;
	char c;
	
	// decodes the obfuscated property name
	name = "";
	length = name.toCharArray().length;
	cArr = name.toCharArray();
	I=0;
	
	do {
		switch (I % 7) {
		case 0:
			i = 73;
			break;
		case 1:
			i = 53;
			break;
		case 2:
			i = 76;
			break;
		case 3:
			i = 114;
			break;
		case 4:
			i = 13;
			break;
		case 5:
			i = 74;
			break;
		default:
			i = 70;
		}
		ch = cArr[I];
		c = (char) (108 ^ (i ^ ch));
		
		cArr[I] = c;
		
		++I;
	} while (length > I);
	
	name = new String(cArr).intern();
	
	// The property is built once, during class initialisation and before any constructor runs, so
	// every state method shares this single instance.
	POWERED = BooleanProperty.create(name);
}
}
