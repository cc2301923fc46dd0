/*
 * Enchantment of kind DIGGING with five levels that also accepts the digging tool item. The
 * constructor passes the statically built name to setName. The static initializer finishes before
 * any instance exists, so NAME is already set when the constructor runs.
 */
package unnamed;

public class DiggingEnchantment extends BaseMover
{
	private static final String NAME;
	protected DiggingEnchantment(Owner2 rarityIn, EquipmentSlot[] slots)
	{
		super(rarityIn, Kind.DIGGING, slots);
		// NAME is assigned during class initialization, which completes before this constructor
		// can run.
		setName(NAME);
	}
	
	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		// Minimum rises by 10 per level: level 1 gives 1, level 5 gives 41.
		return 1 + 10 * (enchantmentLevel - 1);
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		// Adds 50 to the parent's minimum, not to the formula above, so the upper bound follows
		// BaseMover's rule.
		return super.getMinEnchantability(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel()
	{
		return 5;
	}
	
	@Override
	public boolean isAcceptable(ItemStack stack)
    {
        // The digging tool is accepted outright; any other item falls back to the parent's check.
        return stack.getItem() == Items.DIGGING_TOOL ? true : super.isAcceptable(stack);
    }
	
	static 
    {
        // decodes the name by XOR with 78 and a repeating seven-value key
        char[] chars = "".toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 94;
                    break;
                case 4:
                    key = 69;
                    break;
                case 5:
                    key = 38;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char)(chars[i] ^ (78 ^ key));
            i++;
        }
        while (i < chars.length);

        NAME = new String(chars).intern();
    }
}
