/*
 * Enchantment of kind REMOVE with two levels. Its name comes from the static initializer and is
 * passed to setName in the constructor.
 */
package unnamed;

public class ThornsEnchantment extends BaseMover
{
	private static final String NAME;
	protected ThornsEnchantment(Owner2 rarityIn, EquipmentSlot[] slots)
	{
		// The kind passed up is REMOVE, which sets how the parent classifies this enchantment.
		super(rarityIn, Kind.REMOVE, slots);
		setName(NAME);
	}
	
	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		// Minimum rises by 20 per level: level 1 gives 5, level 2 gives 25.
		return 5 + 20 * (enchantmentLevel - 1);
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		// Uses the parent's minimum plus 50, so the upper bound does not follow the formula above.
		return super.getMinEnchantability(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel()
	{
		return 2;
	}
	
	static 
    {
        // decodes the name by XOR with 48 and a repeating seven-value key
        char[] chars = "".toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 65;
                    break;
                case 4:
                    key = 7;
                    break;
                case 5:
                    key = 11;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char)(chars[i] ^ (48 ^ key));
            i++;
        }
        while (i < chars.length);

        // Interned so the name shares a single String instance.
        NAME = new String(chars).intern();
    }
}
