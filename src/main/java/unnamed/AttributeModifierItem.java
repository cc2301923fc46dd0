/*
 * Item that, on construction, registers a property override under a key built once in the static
 * initializer, with a ProjectileTargetRule bound to this item.
 */
package unnamed;

public class AttributeModifierItem extends Item {
	private static final String key;

	static {
		// Decodes the key in place with a rotating XOR mask
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0: mask = 12; break;
				case 1: mask = 34; break;
				case 2: mask = 18; break;
				case 3: mask = 30; break;
				case 4: mask = 69; break;
				case 5: mask = 13; break;
				default: mask = 44; break;
			}
			// Each char is XORed with 43 XOR the mask chosen by index mod 7, so the mask pattern
			// repeats every seven characters.
			chars[index] = (char) (chars[index] ^ (43 ^ mask));
			index++;
		} while (index < chars.length);
		key = new String(chars).intern();
	}

	public AttributeModifierItem() { addPropertyOverride(new NamespacedId(key), new ProjectileTargetRule(this)); }
}
