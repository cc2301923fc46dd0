/*
 * Defines a tool enchantment of the given rarity, named from a string built when the class loads,
 * whose enchantability window rises by ten per level up to level five.
 */
package unnamed;

public class CustomEnchantment extends BaseMover
{

	private static final String name;

	static
	{
		// XOR-decoded when the class loads
		char[] chars = "".toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 7)
			{
				case 0:
					mask = 50;
					break;
				case 1:
					mask = 121;
					break;
				case 2:
					mask = 44;
					break;
				case 3:
					mask = 15;
					break;
				case 4:
					mask = 119;
					break;
				case 5:
					mask = 8;
					break;
				default:
					mask = 80;
					break;
			}
			chars[i] = (char) (chars[i] ^ (55 ^ mask));
			i++;
		}
		while (i < chars.length);
		name = new String(chars).intern();
	}

	public CustomEnchantment(Owner2 enchantmentRarity, EquipmentSlot[] ofSlots)
	{
		super(enchantmentRarity, Kind.TOOL, ofSlots);
		setName(CustomEnchantment.name);
	}

	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		// Each level adds 10: level 1 gives 1, level 3 gives 21.
		return 1 + (enchantmentLevel - 1) * 10;
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		// The window is 15 wide, so level 3 accepts 21 to 36.
		return this.getMinEnchantability(enchantmentLevel) + 15;
	}

	@Override
	public int getMaxLevel()
	{
		return 5;
	}
}
