/*
 * Works out the value types a call's arguments are expected to have: the head types, then as many
 * copies of the repeated group as the supplied arguments allow, then the tail types. Null for any
 * of the three parts becomes an empty array. The arrays are fixed at construction, and the with
 * methods return new combiners rather than changing this one.
 */
package net.jalnenex.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArgumentCombiner implements ArgumentMapper
{
	private ValueType[ ] head;
	private ValueType[ ] repeated;
	private ValueType[ ] tail;
	/**
	 * Upper bound on the slots transform counts for the head, the tail and the copies of the
	 * repeated group; the default puts no practical limit on them.
	 */
	private int maxCount = Integer.MAX_VALUE;
	private static final ValueType[ ] EMPTY = new ValueType[0];
	private static final String label;
	static
	{
		char[] chars = "".toCharArray();
		int i, mask, key = 0x6F;
		for( i = 0; i < chars.length; i++ )
		{
			switch( i % 7 )
			{
				case 0:
					mask = 0x4E;
					break;
				case 1:
					mask = 0x2B;
					break;
				case 2:
					mask = 0x0E;
					break;
				case 3:
					mask = 0x4C;
					break;
				case 4:
					mask = 0x33;
					break;
				case 5:
					mask = 0x29;
					break;
				default:
					mask = 0x0C;
			}
			chars[i] ^= mask ^ key;
		}
		label = new String(chars).intern();
	}
	
	
	public ArgumentCombiner()
	{
		this(null, null, null);
	}
	
	
	public ArgumentCombiner(ValueType[ ] head, ValueType[ ] repeated, ValueType[ ] tail)
	{
		this(head, repeated, tail, Integer.MAX_VALUE);
	}
	
	
	public ArgumentCombiner(ValueType[ ] head, ValueType[ ] repeated, ValueType[ ] tail, int maxCount)
	{
		this.head = nonNull(head);
		this.repeated = nonNull(repeated);
		this.tail = nonNull(tail);
		this.maxCount = maxCount;
	}
	
	
	/**
	 * Lets the constructors accept null for any part, so transform can read lengths without null
	 * checks.
	 */
	private static ValueType[] nonNull(ValueType[] values)
	{
		return (values==null) ? EMPTY : values;
	}
	
	
	@Override
	public ValueType[ ] transform(TypedValue[ ] args)
	{
		// Slots left after the head and tail are all the repeated groups may fill; if there are
		// fewer arguments than head plus tail, no group is added.
		int reserveSlots = head.length + tail.length;
		int optionalSlots = args.length - reserveSlots;
		int repeatCounter = 0;
		// count the whole repeated groups that fit both the given arguments and the limit
		for( int index = 0; repeated.length > 0 && index+repeated.length <= optionalSlots; index += repeated.length )
		{
			// Example: head 1, repeated 2, tail 1 and 7 arguments give 5 optional slots and two
			// groups, six types in all; with maxCount 5 a second group would reach 6 slots, so
			// only one is kept.
			if( reserveSlots+index+repeated.length > maxCount )
				break;
			repeatCounter++;
		}
		
		List<ValueType> result = new ArrayList<ValueType>();
		result.addAll(Arrays.asList(head));
		for( int i = 0; i < repeatCounter; i++ )
		{
			result.addAll(Arrays.asList(repeated));
		}
		result.addAll(Arrays.asList(tail));
		// Only the number of arguments is used; the argument values themselves are never
		// inspected.
		return result.toArray(new ValueType[result.size()]);
	}
	
	
	public ArgumentCombiner withHead(ValueType[] head)
	{
		return new ArgumentCombiner(head, repeated, tail);
	}
	
	
	public ArgumentCombiner withRepeated(ValueType[] repeated)
	{
		return new ArgumentCombiner(head, repeated, tail);
	}
	
	
	public ArgumentCombiner withTail(ValueType[] tail)
	{
		return new ArgumentCombiner(head, repeated, tail);
	}
	
	
	/**
	 * Keeps the same head, repeated and tail array objects as this combiner.
	 */
	public ArgumentCombiner withMaxCount(int maxCount)
	{
		return new ArgumentCombiner(head, repeated, tail, maxCount);
	}
}
