/*
 * An enchantment of kind DAMAGEABLE with up to three levels. Its required enchantability rises
 * with level and it accepts damageable items. A static helper randomly decides, from the level,
 * whether an effect goes through.
 */
package unnamed;

import java.util.Random;

public class DamageEnchantment2 extends BaseMover {

    private static final String registryName;

    protected DamageEnchantment2(Owner2 rarity, EquipmentSlot[] slots) {
        super(rarity, Kind.DAMAGEABLE, slots);
        setName(registryName);
    }

    @Override
    public int getMinEnchantability(int i) {
        // Level 1 needs 5, level 2 needs 13 and level 3 needs 21.
        return 5 + (i - 1) * 8;
    }

    @Override
    public int getMaxEnchantability(int i) {
        // Uses the superclass minimum rather than this class's formula, then adds 50.
        return super.getMinEnchantability(i) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public boolean isAcceptable(ItemStack itemStack) {
        boolean active = Flags.isActive();
        boolean damageable = itemStack.isDamageable();
        // With the active flag set, only damageability counts; otherwise damageable items pass and
        // all others fall back to the superclass check.
        if (active) {
            return damageable;
        }
        if (damageable) {
            return true;
        }

        return super.isAcceptable(itemStack);
    }

    public static boolean randomlyApply(ItemStack itemStack, int level, Random random) {
        boolean set = Flags.isEnabled();
        boolean attachable = itemStack.getItem() instanceof Attachable;
        // With the flag clear, the result is only whether the item is Attachable, with no
        // randomness.
        if (!set) {
            return attachable;
        }

        // Attachable items are refused 60% of the time before the level roll.
        if (attachable && random.nextFloat() < 0.6F) {
            return false;
        }

        // nextInt(level + 1) is zero with chance 1/(level+1), so at level 3 this returns true
        // three times in four.
        return random.nextInt(level + 1) > 0;
    }

    static {
        // XOR-decodes the stored name in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0: mask = 107; break;
                case 1: mask = 82; break;
                case 2: mask = 61; break;
                case 3: mask = 29; break;
                case 4: mask = 8; break;
                case 5: mask = 111; break;
                default: mask = 23; break;
            }
            chars[i] = (char) (chars[i] ^ (79 ^ mask));
            i++;
        } while (i < chars.length);
        registryName = new String(chars).intern();
    }
}
