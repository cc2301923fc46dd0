/*
 * Builds one entry per valid state of a block through a subclass hook and stores them in a shared
 * insertion-ordered map. It also renders a map of named properties and their values as one string.
 * When nothing is rendered, the result falls back to a fixed suffix.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class AbstractEntryCollector implements Listener2 {
	/**
	 * The linked map keeps keys in first-insertion order, so callers iterating it see states in
	 * the order collectEntries added them.
	 */
	protected Map entries = Maps.newLinkedHashMap();

	public String join(Map entries) {
		StringBuilder sb = new StringBuilder();

		for (Object object : entries.entrySet()) {
			Map.Entry e = (Map.Entry) object;
			if (sb.length() != 0) {
				sb.append("");
			}
			// Keys must be NameLookup and values Comparable, or these casts throw
			// ClassCastException.
			NameLookup property = (NameLookup) e.getKey();
			sb.append(property.getName()).append("").append(this.formatEntry(property, (Comparable) e.getValue()));
		}

		// An empty map yields the decoded suffix instead of an empty string.
		if (sb.length() == 0) {
			sb.append(suffix);
		}

		return sb.toString();
	}

	private String formatEntry(NameLookup property, Comparable value) {
		return property.nameOf(value);
	}

	@Override
	public Map collectEntries(Block flags) {
		// A state that is already present keeps its original position while its value is replaced.
		// The same field map is returned, so repeated calls accumulate entries across blocks.
		for (BlockState blockState : flags.getBlockState().getValidStates()) {
			this.entries.put(blockState, createEntry(blockState));
		}
		return entries;
	}

	protected abstract ModelResourceLocation createEntry(BlockState blockState);

	private static final String suffix;

	static {
		// Decodes the text with a rotating seven-entry XOR key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 83;
					break;
				case 4:
					key = 75;
					break;
				case 5:
					key = 47;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (chars[i] ^ (6 ^ key));
		}
		suffix = new String(chars).intern();
	}
}
