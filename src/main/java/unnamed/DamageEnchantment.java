/*
 * Enchantment of kind DAMAGE with three levels and an enchantability window that starts at 5 and
 * is 15 points wide. Its name is built once in the static initializer and returned through an
 * override of getName rather than set through setName.
 */
package unnamed;

public class DamageEnchantment extends BaseMover
{
	private static final String NAME;
	public DamageEnchantment(Owner2 rarityIn, EquipmentSlot[] slots)
	{
		super(rarityIn, Kind.DAMAGE, slots);
	}
	
	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		// Each level raises the minimum by 9: level 1 gives 5, level 3 gives 23.
		return 5 + (enchantmentLevel - 1) * 9;
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		// Calls this class's own minimum, so the window is always 15 wide: level 2 spans 14 to 29.
		return this.getMinEnchantability(enchantmentLevel) + 15;
	}

	@Override
	public int getMaxLevel()
	{
		return 3;
	}

	public static float getChance(int level)
    {
        // Chance grows toward 1 with level: level 1 gives 0.5, level 3 gives 0.75, level 0 gives
        // 0.
        return 1.0F - 1.0F / (float)(level + 1);
    }
	
	static 
	{
        // decodes the name by XOR with 127 and a repeating seven-value key
        char[] chars = "".toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 107;
                    break;
                case 3:
                    key = 95;
                    break;
                case 4:
                    key = 53;
                    break;
                case 5:
                    key = 105;
                    break;
                default:
                    key = 83;
                    break;
            }
            chars[i] = (char)(chars[i] ^ (127 ^ key));
            i++;
        }
        while (i < chars.length);

        // Interned so every use shares one String instance for the name.
        NAME = new String(chars).intern();
	}
	
	@Override
	public String getName()
	{
		return NAME;
	}
}
