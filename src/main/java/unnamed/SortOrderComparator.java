/*
 * Sorts NamedHandle entries by a key chosen from the SortSpec mode, ranked through the owner's
 * valueOrder, with raw item ids breaking ties.
 */
package unnamed;

import java.util.Comparator;

class SortOrderComparator implements Comparator
{

	final SortSpec sortSpec;
	
	final MenuScreen screen;
	
	SortOrderComparator( SortSpec spec, MenuScreen menuScreen )
	{
		super();
		sortSpec = spec;
		screen = menuScreen;
	}
	
	public int compareItems( NamedHandle a, NamedHandle b )
	{
		Descriptor key;
		Item stack;
		Item otherStack;
		int num;
		Descriptor otherKey;
		int otherNum;
		stack = a.getHandle();
		// Decides which modes pick keys and whether ranks are compared at all.
		boolean flag = Flags.isActive();
		otherStack = b.getHandle();
		num = Item.rawId(stack);
		otherNum = Item.rawId(otherStack);
		key = null;
		otherKey = null;
		if ( flag )
		{
			// Other modes leave both keys null, so pairs fall back to raw id order.
			switch ( sortSpec.mode )
			{
				case 0:
				{
					key = SoundType.nameKey(stack);
					otherKey = SoundType.nameKey(otherStack);
					break;
				}
				case 1:
				{
					key = SoundType.categoryKey(stack);
					otherKey = SoundType.categoryKey(otherStack);
					break;
				}
				case 2:
				{
					key = SoundType.typeKey(stack);
					otherKey = SoundType.typeKey(otherStack);
					break;
				}
				case 3:
				{
					key = SoundType.rarityKey(stack);
					otherKey = SoundType.rarityKey(otherStack);
					break;
				}
				case 4:
				{
					key = SoundType.tierKey(stack);
					otherKey = SoundType.tierKey(otherStack);
					break;
				}
				default:
				{
					break;
				}
			}
		}
		else if ( sortSpec.mode == 1 )
		{
			// with the flag off, only mode 1 picks keys, and it uses the tier key
			key = SoundType.tierKey(stack);
			otherKey = SoundType.tierKey(otherStack);
		}
		// With the flag on, keyless entries sort after keyed ones.
		if ( flag && key == null )
		{
			if ( otherKey == null )
			{
				return num - otherNum;
			}
			return 1;
		}
		if ( key == null || ( flag && otherKey == null ) )
		{
			return -1;
		}
		int order = sortSpec.owner.valueOrder.orderOf(key);
		int otherOrder = sortSpec.owner.valueOrder.orderOf(otherKey);
		if ( !flag )
		{
			// with the flag off, the first key's order is returned as is
			return order;
		}
		// Ties keep raw id order whatever the direction; ranks 3 and 5 with direction -1 give (3 -
		// 5) * -1 = 2, so the first sorts later.
		if ( order == otherOrder )
		{
			return num - otherNum;
		}
		return ( order - otherOrder ) * sortSpec.direction;
	}
	
	@Override
	public int compare( Object first, Object second )
	{
		// Both arguments must be NamedHandle or the cast throws ClassCastException.
		return this.compareItems((NamedHandle)first,(NamedHandle)second);
	}

}
