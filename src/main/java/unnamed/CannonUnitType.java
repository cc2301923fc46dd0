/*
 * Declares a single-level CANNON kind of BaseMover, named by the string built in the static block,
 * whose enchantability range is 20 to 50 at any level.
 */
package unnamed;

public class CannonUnitType extends BaseMover {
	
	private static final String value;

	static {
		// XOR-decoded when the class is loaded
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 58;
				break;
			case 1:
				mask = 92;
				break;
			case 2:
				mask = 126;
				break;
			case 3:
				mask = 35;
				break;
			case 4:
				mask = 12;
				break;
			case 5:
				mask = 99;
				break;
			default:
				mask = 42;
				break;
			}
			// The key cycles through seven masks chosen by index modulo 7, each combined with 68.
			chars[index] = (char) (chars[index] ^ (68 ^ mask));
			index++;
		} while (index < chars.length);
		value = new String(chars).intern();
	}

	public CannonUnitType(Owner2 owner, EquipmentSlot[] slotTypes) {
		super(owner, Kind.CANNON, slotTypes);
		setName(value);
	}

	@Override
	public int getMinEnchantability(int level) {
		return 20;
	}

	@Override
	public int getMaxEnchantability(int level) {
		return 50;
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}
	
	/**
	 * The result flips on Flags: when enabled, a TreasureEnchantment is rejected and anything else
	 * goes to the superclass check; when disabled, only a TreasureEnchantment is accepted.
	 */
	@Override
	public boolean isCompatibleWith(BaseMover enchantment) {
		boolean flag = Flags.isEnabled();
		boolean excluded = enchantment instanceof TreasureEnchantment;
		if (!flag) {
			return excluded;
		}
		return !excluded && super.isCompatibleWith(enchantment);
	}

}
