/*
 * Declares a two-level SHIELD kind of BaseMover named by the string built in the static block.
 */
package unnamed;

public class ShieldUnitType extends BaseMover {
	
	private static final String value;

	static {
		// XOR-decoded when the class is loaded
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 45;
				break;
			case 1:
				mask = 102;
				break;
			case 2:
				mask = 94;
				break;
			case 3:
				mask = 78;
				break;
			case 4:
				mask = 91;
				break;
			case 5:
				mask = 4;
				break;
			default:
				mask = 104;
				break;
			}
			// Seven masks repeat by index modulo 7, each combined with 82.
			chars[index] = (char) (chars[index] ^ (82 ^ mask));
			index++;
		} while (index < chars.length);
		value = new String(chars).intern();
	}

	protected ShieldUnitType(Owner2 owner, EquipmentSlot[] aequipmentslot) {
		super(owner, Kind.SHIELD, aequipmentslot);
		setName(value);
	}
	
	@Override
	public int getMinEnchantability(int level) {
		// Level 1 gives 10 and level 2 gives 30.
		return 10 + 20 * (level - 1);
	}
	
	@Override
	public int getMaxEnchantability(int level) {
		// Adds 50 to BaseMover's own minimum, not to the override above, so the two bounds do not
		// depend on each other.
		return super.getMinEnchantability(level) + 50;
	}
	
	@Override
	public int getMaxLevel() {
		return 2;
	}
}
