/*
 * Enchantment of kind PROTECTION with three levels that also accepts Attachable items. When
 * applied, it rolls a level-scaled chance to strike back. On a hit it hurts the attacker and wears
 * a random protection-enchanted item by 3. On a miss it wears that item by 1.
 */
package unnamed;

import java.util.Random;

public class ProtectionEnchantment extends BaseMover
{
	private static final String NAME;
	public ProtectionEnchantment(Owner2 rarityIn, EquipmentSlot[] slots)
	{
		super(rarityIn, Kind.PROTECTION, slots);
		setName(NAME);
	}

	@Override
	public int getMinEnchantability(int enchantmentLevel)
	{
		// Minimum rises by 20 per level: level 1 gives 10, level 3 gives 50.
		return 10 + 20 * (enchantmentLevel - 1);
	}

	@Override
	public int getMaxEnchantability(int enchantmentLevel)
	{
		// Upper bound is the parent's minimum plus 50, independent of the formula above.
		return super.getMinEnchantability(enchantmentLevel) + 50;
	}

	@Override
	public int getMaxLevel()
	{
		return 3;
	}

	@Override
	public boolean isAcceptable(ItemStack stack)
    {
        // Attachable items qualify regardless of the parent's rule.
        return stack.getItem() instanceof Attachable ? true : super.isAcceptable(stack);
    }

	@Override
	public void apply(Entity shieldCarrier, Entity2 attacker, int level)
    {
        Random random = shieldCarrier.getRandom();
        // Picked before the roll so both the hit and miss branches can wear the same item.
        ItemStack itemstack = EnchantmentHelper.pickRandomEnchantItem(DataKeys.PROTECTION, shieldCarrier);

        if (shouldHit(level, random))
        {
            // With no attacker the hit still wears the item by 3, but nobody is hurt.
            if (attacker != null)
            {
                // The damage source is attributed to the carrier, and the amount comes from
                // rollLevel.
                attacker.hurt(DamageSource2.fromEntity((Entity2)shieldCarrier), rollLevel(level, random));
            }

            // An empty stack means no enchanted item was found, so nothing is worn.
            if (!itemstack.isEmpty())
            {
                itemstack.damage(3, shieldCarrier);
            }
        }
        else if (!itemstack.isEmpty())
        {
            itemstack.damage(1, shieldCarrier);
        }
    }

    public static boolean shouldHit(int level, Random random)
    {
        // Zero or negative levels never hit.
        if (level <= 0)
        {
            return false;
        }
        else
        {
            // Chance is 0.15 per level: level 2 gives 0.30, and level 7 or more gives at least
            // 1.05, so nextFloat, which is below 1, always passes.
            return random.nextFloat() < 0.15F * (float)level;
        }
    }

    public static int rollLevel(int level, Random random)
    {
        // Levels above 10 give a fixed amount, for example 13 gives 3. Otherwise the amount is
        // uniform from 1 to 4.
        return level > 10 ? level - 10 : 1 + random.nextInt(4);
    }
    
    static 
    {
        // decodes the name by XOR with 122 and a repeating seven-value key
        char[] chars = "".toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 78;
                    break;
                case 4:
                    key = 63;
                    break;
                case 5:
                    key = 53;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char)(chars[i] ^ (122 ^ key));
            i++;
        }
        while (i < chars.length);

        NAME = new String(chars).intern();
    }
}
