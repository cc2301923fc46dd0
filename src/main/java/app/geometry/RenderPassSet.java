/*
 * Holds an id and an array of matchers, and answers queries over that array: whether any matcher
 * accepts a damage/id pair, which pass ids occur, and which matchers carry a given pass id. The
 * constructor stores the array reference as given, so later changes to that array show up in every
 * query.
 */
package app.geometry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Log;
import unnamed.IntArrayMatcher;

public class RenderPassSet
{
	private int id;
	private IntArrayMatcher[] passes;
	/**
	 * Computed once when the class loads, and placed in front of the id by toString.
	 */
	private static final String PREFIX = decode("");

	public RenderPassSet(int id, IntArrayMatcher[] passes)
	{
		this.id = id;
		this.passes = passes;
	}

	// Decodes an XOR-scrambled string using a key that cycles every seven characters.
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();

		for (int i = 0; i < chars.length; ++i)
		{
			int key;

			switch (i % 7)
			{
				case 0:
					key = 122;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 99;
					break;
				case 3:
					key = 38;
					break;
				case 4:
					key = 91;
					break;
				case 5:
					key = 125;
					break;
				default:
					key = 65;
					break;
			}

			chars[i] = (char) (chars[i] ^ (78 ^ key));
		}

		// Interning returns the pooled instance for equal strings.
		return new String(chars).intern();
	}

	public int getId()
	{
		return this.id;
	}

	/**
	 * Stops at the first matcher that accepts and returns true; an empty array gives false.
	 */
	public boolean matches(int currentDamage, int currentId)
	{
		for (int i = 0; i < this.passes.length; ++i)
		{
			IntArrayMatcher pass = this.passes[i];

			if (pass.matches(currentDamage, currentId))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * The set removes duplicate pass ids, so three matchers with ids 2, 2 and 5 yield two values;
	 * HashSet gives no defined order.
	 */
	public int[] distinctIds()
	{
		Set<Integer> ids = new HashSet<>();

		for (int i = 0; i < this.passes.length; ++i)
		{
			IntArrayMatcher pass = this.passes[i];
			final int passId = pass.getPassId();

			ids.add(passId);
		}

		Integer[] passes = ids.toArray(new Integer[ids.size()]);
		int[] values = Log.toIntArray(passes);

		return values;
	}

	/**
	 * Keeps the matchers in array order; if no id matches, it returns an empty array rather than
	 * null.
	 */
	public IntArrayMatcher[] filterById(int passId)
	{
		List<IntArrayMatcher> filteredPasses = new ArrayList<>();

		for (int i = 0; i < this.passes.length; ++i)
		{
			IntArrayMatcher pass = this.passes[i];
			final int id = pass.getPassId();

			if (id == passId)
			{
				filteredPasses.add(pass);
			}
		}

		IntArrayMatcher[] vks = filteredPasses.toArray(new IntArrayMatcher[filteredPasses.size()]);
		return vks;
	}

	@Override
	public String toString()
	{
		String s = Log.arrayToString(this.passes);

		// Builds PREFIX, then the id, then the matcher list text, for example PREFIX + 7 + s.
		return PREFIX + this.id + "" + s;
	}
}
