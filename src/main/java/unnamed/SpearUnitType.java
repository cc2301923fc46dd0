/*
 * Declares a three-level SPEAR kind of BaseMover named by the string built in the static block.
 */
package unnamed;

public class SpearUnitType extends BaseMover {
	
	private static final String value;

	static {
		// XOR-decoded when the class is loaded
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 54;
				break;
			case 1:
				mask = 68;
				break;
			case 2:
				mask = 54;
				break;
			case 3:
				mask = 104;
				break;
			case 4:
				mask = 58;
				break;
			case 5:
				mask = 27;
				break;
			default:
				mask = 18;
				break;
			}
			// Seven masks repeat by index modulo 7, each combined with 27.
			chars[index] = (char) (chars[index] ^ (27 ^ mask));
			index++;
		} while (index < chars.length);
		value = new String(chars).intern();
	}

	public SpearUnitType(Owner2 owner, EquipmentSlot[] aequipmentslot) {
		super(owner, Kind.SPEAR, aequipmentslot);
		setName(value);
	}

	@Override
	public int getMinEnchantability(int level) {
		// Levels 1 to 3 give 10, 20 and 30.
		return 10 * level;
	}

	@Override
	public int getMaxEnchantability(int level) {
		// Uses this class's minimum, so each window is 30 wide: 40, 50 and 60 for levels 1 to 3.
		return this.getMinEnchantability(level) + 30;
	}
	
	@Override
	public int getMaxLevel() {
		return 3;
	}
}
