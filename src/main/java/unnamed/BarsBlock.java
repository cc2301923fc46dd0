/*
 * Defines a block with six boolean connection properties, one per direction. Its actual state,
 * selection box and collision boxes depend on which neighbours are this same block or, while the
 * flag from Flags.isOn is set, iron bars or glass. getActualState derives the connections from the
 * neighbours, and getBoundingBox and addCollisionBoxToList read them back to extend a central cube
 * toward each connected side. Survival goes through canConnectTo: canPlaceBlockAt checks it when
 * the block is placed, neighborChanged schedules a tick when it fails, and updateTick then
 * destroys the block.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class BarsBlock extends Block
{
	//Defines whether or not the bars connect toward a direction
	public static final BooleanProperty north;
	public static final BooleanProperty east;
	public static final BooleanProperty south;
	public static final BooleanProperty west;
	public static final BooleanProperty up;
	public static final BooleanProperty down;
	
	/**
	 * Fills the six name slots in order from two encoded tables, decoding the first table's parts
	 * with key 90 and the second's with key 22. The index starts at -1 so the first increment
	 * lands on the first part. After each part, the char at the new index gives the next part's
	 * length, and the next increment steps past it.
	 */
	static
	{
		String[] names = new String[6];
		int count = 0;
		// Each table holds XOR-encoded parts, every part after the first prefixed by its length
		String data = "";
		int length = data.length();
		int partLength = 5;
		int index = -1;
		while (true)
		{
			index++;
			names[count++] = decode(data.substring(index, index + partLength), 90);
			if ((index += partLength) >= length)
			{
				break;
			}
			partLength = data.charAt(index);
		}
		data = "";
		length = data.length();
		partLength = 4;
		index = -1;
		while (true)
		{
			index++;
			names[count++] = decode(data.substring(index, index + partLength), 22);
			if ((index += partLength) >= length)
			{
				break;
			}
			partLength = data.charAt(index);
		}
		// Names are assigned to directions by slot position, not in slot order, so reordering a
		// table's parts changes which property gets which name.
		north = BooleanProperty.create(names[0]);
		east = BooleanProperty.create(names[4]);
		south = BooleanProperty.create(names[2]);
		west = BooleanProperty.create(names[3]);
		up = BooleanProperty.create(names[1]);
		down = BooleanProperty.create(names[5]);
	}
	
	/**
	 * XORs each char with key ^ mask, where the mask cycles through seven fixed values by position
	 * modulo 7. The do-while reads chars[0] before checking the length, so an empty part throws.
	 * The result is interned, so equal names share one instance.
	 */
	private static String decode(String part, int key)
	{
		char[] chars = part.toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 7)
			{
			case 0:
				mask = 38;
				break;
			case 1:
				mask = 105;
				break;
			case 2:
				mask = 2;
				break;
			case 3:
				mask = 42;
				break;
			case 4:
				mask = 55;
				break;
			case 5:
				mask = 64;
				break;
			default:
				mask = 91;
				break;
			}
			chars[i] = (char) (chars[i] ^ (key ^ mask));
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}
	
	protected BarsBlock()
	{
		super(BlockBehavior.WATER_FLOW, ColorPalette.COLOR_24);
		this.setCreativeTab(CreativeTabs.defaultTab);
		// Default state has no connection in any direction.
		BlockState defaultState = BlockBuilder.builder().with(north, false).with(east, false).with(south, false);
		defaultState = defaultState.with(west, false).with(up, false);
		this.setDefaultState(defaultState.with(down, false));
	}
	
	@Override
    public BlockState getActualState(BlockState state, ItemInventory access, BlockPos2 pos)
    {
        Block downBlock = access.getSlot(pos.down()).getBlock();
		boolean on = Flags.isOn();
        Block upBlock = access.getSlot(pos.up()).getBlock();
        Block northBlock = access.getSlot(pos.north()).getBlock();
        Block eastBlock = access.getSlot(pos.east()).getBlock();
        Block southBlock = access.getSlot(pos.south()).getBlock();
        Block westBlock = access.getSlot(pos.west()).getBlock();
        // Every side connects to another block of this type. While the flag is on, every side also
        // connects to iron bars, and the bottom side alone also connects to glass.
        BooleanProperty property = down;
        boolean connected = on ? downBlock == this || downBlock == Blocks.IRON_BARS || downBlock == Blocks.GLASS : downBlock == this;
        state = state.with(property, connected);
        property = up;
        connected = on ? upBlock == this || upBlock == Blocks.IRON_BARS : upBlock == this;
        state = state.with(property, connected);
        property = north;
        connected = on ? northBlock == this || northBlock == Blocks.IRON_BARS : northBlock == this;
        state = state.with(property, connected);
        property = east;
        connected = on ? eastBlock == this || eastBlock == Blocks.IRON_BARS : eastBlock == this;
        state = state.with(property, connected);
        property = south;
        connected = on ? southBlock == this || southBlock == Blocks.IRON_BARS : southBlock == this;
        state = state.with(property, connected);
        property = west;
        connected = on ? westBlock == this || westBlock == Blocks.IRON_BARS : westBlock == this;
        return state.with(property, connected);
    }
	
	@Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory access, BlockPos2 pos)
    {
        // Connections are resolved first so the box follows the neighbours. Each connected side
        // reaches the block edge (0 or 1); otherwise it stays inset by 0.1875. With only west and
        // up connected, the box is x 0 to 0.8125, y 0.1875 to 1, z 0.1875 to 0.8125.
        state = state.getActualState(access, pos);
        float inset = 0.1875F;
        float minX = state.get(west).booleanValue() ? 0.0F : 0.1875F;
        float minY = state.get(down).booleanValue() ? 0.0F : 0.1875F;
        float minZ = state.get(north).booleanValue() ? 0.0F : 0.1875F;
        float maxX = state.get(east).booleanValue() ? 1.0F : 0.8125F;
        float maxY = state.get(up).booleanValue() ? 1.0F : 0.8125F;
        float maxZ = state.get(south).booleanValue() ? 1.0F : 0.8125F;
        return new BoundingBox((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ);
    }
	
	@Override
    public void addCollisionBoxToList(BlockState state, World world, BlockPos2 pos, BoundingBox box, List list, @Nullable Entity2 entity, boolean useBaseState)
    {
		boolean on = Flags.isOn();
        // When useBaseState is set, the passed state's connection values are used as given.
        if (!useBaseState)
        {
            state = state.getActualState(world, pos);
        }
        float inset = 0.1875F;
        float outset = 0.8125F;
        // The core cube is always added. The west, east, up, down and north arms are added only
        // while the flag is on, but the south arm below is added whenever south is connected.
        addCollisionBoxToList(pos, box, list, new BoundingBox(0.1875, 0.1875, 0.1875, 0.8125, 0.8125, 0.8125));
        if (on)
        {
            if (state.get(west).booleanValue())
            {
                addCollisionBoxToList(pos, box, list, new BoundingBox(0.0, 0.1875, 0.1875, 0.1875, 0.8125, 0.8125));
            }
            if (state.get(east).booleanValue())
            {
                addCollisionBoxToList(pos, box, list, new BoundingBox(0.8125, 0.1875, 0.1875, 1.0, 0.8125, 0.8125));
            }
            if (state.get(up).booleanValue())
            {
                addCollisionBoxToList(pos, box, list, new BoundingBox(0.1875, 0.8125, 0.1875, 0.8125, 1.0, 0.8125));
            }
            if (state.get(down).booleanValue())
            {
                addCollisionBoxToList(pos, box, list, new BoundingBox(0.1875, 0.0, 0.1875, 0.8125, 0.1875, 0.8125));
            }
            if (state.get(north).booleanValue())
            {
                addCollisionBoxToList(pos, box, list, new BoundingBox(0.1875, 0.1875, 0.0, 0.8125, 0.8125, 0.1875));
            }
        }
        if (state.get(south).booleanValue())
        {
            addCollisionBoxToList(pos, box, list, new BoundingBox(0.1875, 0.1875, 0.8125, 0.8125, 0.8125, 1.0));
        }
    }
	
	@Override
    public int getMetaFromState(BlockState state)
    {
        // 5 & ~5 is 0, so every state maps to metadata 0.
        return 5 & ~5;
    }
	
	@Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
		boolean on = Flags.isOn();
        boolean canStay = this.canConnectTo(world, pos);
        // The block is removed only while the flag is on; with the flag off, a scheduled tick
        // leaves it in place.
        if (on && !canStay)
        {
            world.destroyBlock(pos, true);
        }
    }
	
	@Override
    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        return Items.IRON_BARS;
    }
	
	@Override
    public int quantityDropped(Random random)
    {
        // nextInt(2) yields 0 or 1, so a break drops at most one item.
        return random.nextInt(3 - 1);
    }
	
	@Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }
	
	@Override
    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }
	
	@Override
    public boolean canPlaceBlockAt(World world, BlockPos2 pos)
    {
		boolean on = Flags.isOn();
		boolean canPlace = super.canPlaceBlockAt(world, pos);
        // With the flag off, only the base placement rule applies.
        if (!on)
        {
        	return canPlace;
        }
        return canPlace && this.canConnectTo(world, pos);
    }
	
	@Override
    public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block blockIn, BlockPos2 fromPos)
    {
        if (!this.canConnectTo(world, pos))
        {
            // Removal is deferred to updateTick one tick later instead of happening inside the
            // neighbour update.
            world.scheduleUpdate(pos, this, 1);
        }
    }
	
	/**
	 * With the flag off, the loop takes the first horizontal neighbour and the result is whether
	 * that neighbour is this block. With the flag on, the loop scans every horizontal neighbour.
	 * The first same-type neighbour either fails at once, when neither the block above nor the
	 * block below is a normal cube, or succeeds if the block under that neighbour is this block or
	 * glass. If the scan finishes without a result, the block below decides.
	 */
	public boolean canConnectTo(World world, BlockPos2 pos)
    {
        boolean solidAbove = world.isBlockNormalCube(pos.up(), false);
        boolean on = Flags.isOn();
        boolean solidBelow = world.isBlockNormalCube(pos.down(), false);
        Block block;
        Iterator iterator = Directions.HORIZONTAL.iterator();
        while (true)
        {
        	if (!iterator.hasNext())
        	{
        		// This is reached only after every horizontal direction has been checked, or when
        		// the direction list is empty.
        		block = world.getBlockState(pos.down()).getBlock();
        		break;
        	}
        	Direction2 direction = (Direction2)iterator.next();
        	BlockPos2 neighborPos = pos.step(direction);
        	Block neighbor = world.getBlockState(neighborPos).getBlock();
        	if (!on)
        	{
        		block = neighbor;
        		break;
        	}
        	if (neighbor == this)
	    	{
        		// Same-type neighbours count only when this position has a normal cube above or
        		// below; without one, the check fails outright.
        		if (!solidAbove && !solidBelow)
        		{
        			return false;
        		}
        		Block neighborBelow = world.getBlockState(neighborPos.down()).getBlock();
        		if (neighborBelow == this || neighborBelow == Blocks.GLASS)
        		{
        			return true;
        		}
	    	}
        }
        // The fallback block counts if it is this block, or glass while the flag is on.
        return on ? block == this || block == Blocks.GLASS : block == this;
    }
	
	@Override
    public BlockRenderLayer getRenderType()
    {
        return BlockRenderLayer.CUTOUT;
    }
	
	@Override
    public BlockFaceShape getBlockFaceShape(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 face)
    {
        // Every face reports solid, whatever its connections.
        return BlockFaceShape.SOLID;
    }
	
	@Override
    public boolean isPassable(ItemInventory access, BlockPos2 pos)
    {
        return false;
    }
	
	@Override
    public boolean shouldSideBeRendered(BlockState state, ItemInventory blockAccess, BlockPos2 pos, Direction2 side)
    {
		// Faces against another block of this type are always hidden. Faces against iron bars are
		// hidden unless the alternate flag is on, and the bottom face is hidden when it rests on
		// glass.
		boolean alt = Flags.isOnAlt();
        Block neighbor = blockAccess.getSlot(pos.step(side)).getBlock();
        if (neighbor == this)
        {
        	return false;
        }
        if (!alt && neighbor == Blocks.IRON_BARS)
        {
        	return false;
        }
        return side != Direction2.DOWN || neighbor != Blocks.GLASS;
    }
	
	@Override
    protected BlockStateContainer createBlockState()
    {
        // Registers the six connection properties that the constructor and getActualState set.
        return new BlockStateContainer(this, new Property2[] {north, east, south, west, up, down});
    }
}
