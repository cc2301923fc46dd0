/*
 * Provides a named tree node with an optional parent, a fixed weight and a mutable active flag.
 * Identity depends only on the label, so nodes with equal labels compare equal whatever their
 * weight, parent or concrete class.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class AbstractNamedItem implements NumericNode {
	private final NumericNode parent;
	private final String name;
	private final double weight;
	private boolean active;

	/**
	 * A null parent marks a root. The fields are assigned before the check, but a null name still
	 * makes construction throw IllegalArgumentException.
	 */
	protected AbstractNamedItem(@Nullable NumericNode parent, String name, double weight) {
		this.parent = parent;
		this.name = name;
		this.weight = weight;
		if (name == null) {
			throw new IllegalArgumentException(nullNameMessage);
		}
	}

	@Override
	public String getLabel() {
		return name;
	}

	@Override
	public double getWeight() {
		return weight;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * Returns this so calls can chain, as in node.setActive(true).getLabel().
	 */
	public AbstractNamedItem setActive(boolean newActive) {
		active = newActive;
		return this;
	}

	@Nullable
	@Override
	public NumericNode getParent() {
		return parent;
	}

	@Override
	public int hashCode() {
		// Hashing only the name matches equals, which compares only labels.
		return name.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		// Any NumericNode can be equal to this one, not only subclasses of this class. A null
		// argument fails instanceof, so the result is false.
		return object instanceof NumericNode && name.equals(((NumericNode) object).getLabel());
	}

	private static final String nullNameMessage;

	static {
		// Decodes the message with a rotating seven-entry XOR key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 42;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 40;
					break;
				case 3:
					key = 82;
					break;
				case 4:
					key = 74;
					break;
				case 5:
					key = 90;
					break;
				default:
					key = 88;
					break;
			}
			chars[i] = (char) (chars[i] ^ (69 ^ key));
		}
		nullNameMessage = new String(chars).intern();
	}
}
